/*
 * A predicate that returns true for any argument, null included, shared through INSTANCE.
 */
package app.fn

class TrueFunction1 : (Any?) -> Boolean {
    override fun invoke(o: Any?): Boolean = true

    companion object {
        @JvmField
        val INSTANCE: TrueFunction1 = TrueFunction1()
    }
}
