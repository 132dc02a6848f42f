package adprovider

import com.qq.e.ads.nativ.NativeExpressMediaListener

/** The media listener a video native express ad gets; it reacts to nothing. */
class TypeParameterChecks : NativeExpressMediaListener
