package ads.config

/**
 * AnyThink placement ids by ad alias (filled by ads.AdManager). A missing alias gives a null id.
 */
object AdUnitIds {
    val ids = mutableMapOf<String, String>()
}
