/*
 * An abstract AdLoader subclass that adds no members of its own.
 */
package app.ads.kuaishou

import ad.callback.AdLoader

abstract class InterstitialAdBase : AdLoader() {
}
