/*
 * A two-argument function that ignores both inputs and does nothing, shared through INSTANCE.
 */
package app.fn

class VoidFunction2 : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
    }

    companion object {
        @JvmField
        val INSTANCE: VoidFunction2 = VoidFunction2()
    }
}
