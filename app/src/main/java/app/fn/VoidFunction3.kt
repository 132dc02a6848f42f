/*
 * A three-argument function that ignores all its inputs and does nothing, shared through INSTANCE.
 */
package app.fn

class VoidFunction3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
    }

    companion object {
        @JvmField
        val INSTANCE: VoidFunction3 = VoidFunction3()
    }
}
