/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the app calls. */
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
