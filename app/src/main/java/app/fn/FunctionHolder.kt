/*
 * Exposes shared TrueFunction1 and VoidFunction3 singletons as static fields for Java callers.
 */
package app.fn

class FunctionHolder {
    companion object {
        @JvmField
        val TRUE_FUNCTION: TrueFunction1 = TrueFunction1.INSTANCE

        @JvmField
        val voidFunction3: VoidFunction3 = VoidFunction3.INSTANCE

    }
}
