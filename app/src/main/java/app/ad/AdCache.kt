package app.ad

/** Ads loaded and not yet shown, by slot. */
object AdCache {
    @JvmStatic
    val internalCache: MutableMap<String, Any> = HashMap()
}
