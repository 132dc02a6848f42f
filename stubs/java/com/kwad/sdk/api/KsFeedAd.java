/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): only the members the app calls. */
package com.kwad.sdk.api;

public interface KsFeedAd {
}
