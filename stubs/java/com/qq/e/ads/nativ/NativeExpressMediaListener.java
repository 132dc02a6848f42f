/* Stand-in for the GDT (Tencent) ad SDK (com.qq.e): only the members the app calls. */
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
}
