/* Stand-in for Cronet (org.chromium.net, not on Maven Central): only the members the app calls. Requests
   are not served through it; the app's HTTP goes through OkHttp. */
package org.chromium.net;

import android.content.Context;

public abstract class CronetEngine {
    public abstract String getVersionString();

    public abstract static class Builder {
        public static final int HTTP_CACHE_DISK = 3;

        /** Loads Cronet's native library. */
        public abstract static class LibraryLoader {
            public abstract void loadLibrary(String libName);
        }

        public final Context context;
        public LibraryLoader libraryLoader;
        public String storagePath;
        public int httpCacheMode;
        public long httpCacheMaxSize;
        public boolean quic, http2, pinningBypass, brotli;

        /**
         * In this stub the constructor only keeps the context, whereas Cronet's own Builder
         * constructor also picks an engine implementation for that context.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLibraryLoader(LibraryLoader loader) {
            this.libraryLoader = loader;
            return this;
        }

        public Builder setStoragePath(String path) {
            this.storagePath = path;
            return this;
        }

        public Builder enableHttpCache(int mode, long maxSize) {
            this.httpCacheMode = mode;
            this.httpCacheMaxSize = maxSize;
            return this;
        }

        public Builder enableQuic(boolean value) {
            this.quic = value;
            return this;
        }

        public Builder enableHttp2(boolean value) {
            this.http2 = value;
            return this;
        }

        public Builder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean value) {
            this.pinningBypass = value;
            return this;
        }

        public Builder enableBrotli(boolean value) {
            this.brotli = value;
            return this;
        }

        /**
         * Abstract in this stub, so only a subclass builds; in Cronet, Builder is concrete and
         * build() returns an engine.
         */
        public abstract CronetEngine build();
    }
}
