package enums

/** Theme modes by number: 0 and 3 auto, 1 dark, 2 light, 4 transparent. */
object EnumValues {
    fun values(count: Int): IntArray = IntArray(count) { it }

    fun ordinal(mode: Int): Int = mode
}
