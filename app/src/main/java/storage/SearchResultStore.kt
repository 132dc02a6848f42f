package storage

/** Hands objects between screens in memory, by key. */
object SearchResultStore {
    private val map = HashMap<String, Any?>()

    fun put(key: String, value: Any?) {
        map[key] = value
    }

    fun get(key: String): Any? = map[key]
}
