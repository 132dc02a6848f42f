/*
 * A one-argument function that ignores its input and does nothing, shared through INSTANCE.
 */
package app.fn

class VoidFunction1 : (Any?) -> Unit {
    override fun invoke(o: Any?) {
    }

    companion object {
        @JvmField
        val INSTANCE: VoidFunction1 = VoidFunction1()
    }
}
