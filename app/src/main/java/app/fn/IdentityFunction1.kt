/*
 * A function object that returns its one argument unchanged, shared through INSTANCE.
 */
package app.fn

class IdentityFunction1 : (Any?) -> Any? {
    override fun invoke(o: Any?):Any? = o

    companion object {
        @JvmField
        val INSTANCE: IdentityFunction1 = IdentityFunction1()
    }
}
