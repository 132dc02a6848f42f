package app.util;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/** The JCA provider CryptoProvider hands out: BouncyCastle. */
public final class ProviderFactory {
    public static Provider createProvider() {
        return new BouncyCastleProvider();
    }
}
