/*
 * Checks by exact match whether a name is among the given names.
 */
package lookup

object NameLookup {
    fun contains(name: String, names: Array<String>): Boolean = names.contains(name)
}
