package app.ads.kuaishou

/**
 * Adds no members; all behavior comes from AdCore.
 */
class DefaultAdBase : AdCore() {
}
