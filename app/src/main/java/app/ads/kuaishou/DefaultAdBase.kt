package app.ads.kuaishou

/**
 * Adds no members; all behavior comes from SplashAdLoader.
 */
class DefaultAdBase : SplashAdLoader() {
}
