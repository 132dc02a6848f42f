/*
 * Runs the given callback once on the caller's coroutine, without suspending.
 */
package app.ui.click

suspend fun runFinallyCoroutine(onFinally: () -> Unit) {
    onFinally.invoke()
}
