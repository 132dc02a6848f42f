/*
 * Reads an identifier through a service binder by passing the app's package name and the SHA-1 of
 * its first signing certificate to IdQuery.requestId. The hash is computed once and stored on the
 * shared IdQuery owner, so later fetches through the same owner reuse it.
 */
package app.deviceid;

import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import lombok.SneakyThrows;

import oaid.IdException;

import java.security.MessageDigest;

public final class AppSignatureIdProvider implements ServiceConnector.IdFetcher {
    public final IdQuery owner;

    public AppSignatureIdProvider(IdQuery outerClass) {
        owner = outerClass;
    }

    @SneakyThrows
    @Override
    public final String fetchId(IBinder binder) {
        try {
            var pkgName = owner.context.getPackageName();
            if (owner.signatureHash == null) {
                var signature = owner.context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
                var sha1Hash = MessageDigest.getInstance("SHA1").digest(signature);
                // Lower-case hex of the signing certificate's SHA-1, cached on the owner
                var builder = new StringBuilder();
                // Each byte becomes exactly two hex digits: 0x0A gives 0x10A, then "10a", then
                // "0a"; -1 gives 0x1FF, then "1ff", then "ff". The 0x100 bit forces a leading
                // digit, so the substring always keeps two digits.
                for (byte b : sha1Hash) builder.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
                owner.signatureHash = builder.toString();
            }
            return IdQuery.requestId(binder, pkgName, owner.signatureHash);
        } catch (IdException | RemoteException re) {
            // IdException and RemoteException pass through unchanged, and @SneakyThrows lets the
            // checked RemoteException escape without a throws clause. Any other failure, such as
            // an empty signatures array, is wrapped in IdException.
            throw re;
        } catch (Exception e) {
            throw new IdException(e);
        }
    }
}
