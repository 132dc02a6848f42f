/*
 * Concrete end of the adapter chain, inheriting every loading path unchanged.
 */
package app.ads

class AnyThinkSplashAdapter : SplashAdapter() {
}
