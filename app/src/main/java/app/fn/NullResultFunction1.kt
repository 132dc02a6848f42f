/*
 * A function object that ignores its argument and always returns null.
 */
package app.fn

class NullResultFunction1 : (Any?) -> Void? {
    override fun invoke(o: Any?): Void? = null

    companion object {
        @JvmField
        val INSTANCE: NullResultFunction1 = NullResultFunction1()
    }
}
