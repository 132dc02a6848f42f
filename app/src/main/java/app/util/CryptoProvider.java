/*
 * Singleton that creates a security Provider once and returns it only while the static
 * useBouncyCastle flag is set.
 */
package app.util;

import java.security.Provider;

public enum CryptoProvider {
  INSTANCE;

  public static boolean useBouncyCastle = true;
  private Provider provider;

  CryptoProvider() {
    try {
      // If the provider's classes are missing, the field stays null, so getProvider returns null
      // even with the flag on.
      provider = ProviderFactory.createProvider();
    } catch (NoClassDefFoundError ignored) {
      // ignored
    }
  }

  public static void setUseBouncyCastle(boolean useBouncyCastle) {
    CryptoProvider.useBouncyCastle = useBouncyCastle;
  }

  public Provider getProvider() {
    return useBouncyCastle ? provider : null;
  }
}
