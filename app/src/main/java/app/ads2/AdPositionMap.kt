package app.ads2

/**
 * Keys are aliases. A missing alias gives requests a null posId.
 */
object AdPositionMap {
    // alias to posId
    var posIdMap = mutableMapOf<String, String>()
}
