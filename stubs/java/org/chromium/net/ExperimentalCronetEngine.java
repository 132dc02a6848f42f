/* Stand-in for Cronet (org.chromium.net, not on Maven Central): only the members the app calls. */
package org.chromium.net;

import android.content.Context;

/** The engine the builder makes: it keeps the settings it was built with; it loads no native library. */
public class ExperimentalCronetEngine extends CronetEngine {
    public final Builder builder;

    ExperimentalCronetEngine(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getVersionString() {
        return "stand-in (requests go through OkHttp)";
    }

    public static class Builder extends CronetEngine.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public ExperimentalCronetEngine build() {
            return new ExperimentalCronetEngine(this);
        }
    }
}
