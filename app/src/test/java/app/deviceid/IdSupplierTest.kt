/*
 * Exercises two device-id suppliers under Robolectric, recording every callback result as a string
 * in got so each test can compare the exact sequence. The first supplier reports itself supported
 * only once its service package is installed; it then binds the service, makes one Binder call and
 * unbinds, and its reply arrives only after the main looper idles. A refused binding reaches the
 * caller through onIdFailed. The second supplier reaches its provider by reflection, stores the
 * OAID in DeviceInfoUtils, reports it, and reports a failure once miAppId is cleared.
 */
package app.deviceid

import ad.util.DeviceInfoUtils
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import com.alliance.ssp.ad.manager.TouchListener.IdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdSupplierTest {
    private val app = RuntimeEnvironment.getApplication()
    private val got = mutableListOf<String>()
    private val callback = object : IdCallback {
        override fun onIdReceived(id: String) { got += id }
        // Failures get a "failed: " prefix, so assertions can tell them apart from ids by the text
        // alone.
        override fun onIdFailed(e: Exception) { got += "failed: ${e.message}" }
    }

    // the Samsung id service is bound, asked for the id, and unbound
    @Test
    fun samsungServiceIdReachesTheCallback() {
        val supplier = SamsungIdSupplier(app)
        assertFalse(supplier.isSupported)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.samsung.android.deviceidservice" })
        assertTrue(supplier.isSupported)
        // Answers every transaction code the same way: it checks the interface token the caller
        // wrote, then replies with no exception followed by the string, so the supplier's read of
        // the reply yields "sam-id".
        val service = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface("com.samsung.android.deviceidservice.IDeviceIdService")
                reply!!.writeNoException()
                reply.writeString("sam-id")
                return true
            }
        }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("com.samsung.android.deviceidservice",
            "com.samsung.android.deviceidservice.DeviceIdService"), service)
        supplier.requestOaid(callback)
        // The bind and its connection callback run through the main looper, so without idling got
        // would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("sam-id"), got)
        // One unbound connection shows that the supplier releases the service after reading the
        // id.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun failedBindingIsReported() {
        // Declaring the null action unbindable makes bindService fail for intents without an
        // action, so the failure is asserted with no looper idle.
        shadowOf(app).declareActionUnbindable(null)
        SamsungIdSupplier(app).requestOaid(callback)
        assertTrue(got.single(), got.single().startsWith("failed: service binding failed"))
    }

    // the provider class is found by reflection, its OAID kept for the ad request and handed on;
    // without the provider the caller hears of the failure
    @Test
    fun xiaomiProviderOaidIsKept() {
        val supplier = XiaomiIdSupplier(app)
        assertTrue(supplier.isSupported)
        supplier.requestOaid(callback)
        assertEquals("mi-oaid", DeviceInfoUtils.oaid)
        assertEquals(listOf("mi-oaid"), got)
        // Clearing miAppId is enough to turn the next request into a failure, which is appended
        // after the first result, at index 1.
        supplier.miAppId = null
        supplier.requestOaid(callback)
        assertEquals("failed: Xiaomi IdProvider not exists", got[1])
    }
}
