/*
 * Checks the device-id providers and binder proxies by handing them an in-process Binder in place
 * of a system service. Service rejects calls whose interface token differs from its descriptor and
 * writes a success header. Each test's answer lambda then builds the reply from the code and
 * arguments, so the assertions reveal which code and arguments each client sent.
 */
package app.deviceid

import android.content.pm.Signature
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import app.device.DeviceIdManager
import app.oaid.OpenDeviceIdentifier
import java.security.MessageDigest
import oaid.IdException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    /** An in-process service: checks the caller's token and answers with what [answer] makes of the call. */
    private class Service(val descriptor: String, val answer: (Int, Parcel, Parcel) -> Unit) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws SecurityException if the client wrote another token.
            data.enforceInterface(descriptor)
            // Written before the answer, so the proxy's exception check passes before it reads the
            // values.
            reply!!.writeNoException()
            answer(code, data, reply)
            return true
        }
    }

    // package name and signing-cert SHA-1 go to the service, its id comes back
    @Test
    fun signatureProviderNamesTheAppByPackageAndCertHash() {
        val app = RuntimeEnvironment.getApplication()
        val cert = byteArrayOf(1, 2, 3, 10)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature(cert))
        val service = Service("com.heytap.openid.IOpenID") { _, data, reply ->
            reply.writeString(data.readString() + "|" + data.readString() + "|" + data.readString())
        }
        val query = IdQuery(app)
        // Lowercase hex of the SHA-1 of the cert bytes, two digits per byte; %02x keeps negative
        // bytes to two digits.
        val hash = MessageDigest.getInstance("SHA1").digest(cert).joinToString("") { "%02x".format(it) }
        // The reply echoes package name, hash and OUID in the order the provider wrote them.
        assertEquals("${app.packageName}|$hash|OUID", AppSignatureIdProvider(query).fetchId(service))
        // The query keeps the hash it computed.
        assertEquals(hash, query.signatureHash)
    }

    @Test
    fun samsungProviderReadsTheIdAndFailsWithoutABinder() {
        val service = Service("com.samsung.android.deviceidservice.IDeviceIdService") { code, _, reply ->
            reply.writeString("sid-$code")
        }
        // The code echoed back is FIRST_CALL_TRANSACTION, which is 1.
        assertEquals("sid-${IBinder.FIRST_CALL_TRANSACTION}", SamsungIdProvider().fetchId(service))
        // A null binder ends in IdException.
        assertTrue(runCatching { SamsungIdProvider().fetchId(null) }.exceptionOrNull() is IdException)
    }

    // the proxies' transaction codes and reply layouts
    @Test
    fun proxiesAskWithTheirCodes() {
        val oaid = Service("com.uodis.opendevice.aidl.OpenDeviceIdentifierService") { code, _, reply ->
            if (code == 1) reply.writeString("oaid-1") else reply.writeInt(if (code == 2) 1 else 0)
        }
        val proxy = OpenDeviceIdentifier.Stub.Proxy2(oaid)
        // Code 1 returns the id string; code 2 returns 1, which reads as limit enabled.
        assertEquals("oaid-1", proxy.oaid)
        assertTrue(proxy.isLimitEnabled)
        val manager = Service("com.coolpad.deviceidsupport.IDeviceIdManager") { code, data, reply ->
            reply.writeString("${data.readString()}@$code")
        }
        // The echo pkg@2 shows the package went as the argument under code 2.
        assertEquals("pkg@2", DeviceIdManager.DeviceIdManagerStub.DeviceIdManagerProxy(manager).queryDeviceId("pkg"))
    }
}
