/*
 * Rx transformer that turns each upstream item into one permission request and emits a Boolean for
 * its outcome.
 */
package permission

import app.permission.DeniedCallbackAdapter
import app.permission.PermissionRequest
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * For each item upstream, asks for [permissions] through the app's permission queue and emits whether all
 * of them were granted.
 */
class PermissionRequester(
    private val constants: PermissionConstants,
    private vararg val permissions: String
) : ObservableTransformer<Any, Boolean> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Boolean> =
        upstream.flatMap {
            // Each upstream item gets its own request. Its inner observable emits one Boolean and
            // completes once the granted or denied callback fires, and stays open until then.
            Observable.create { emitter ->
                val request = PermissionRequest(constants.activity)
                request.addPermissions(*permissions)
                request.setOnGranted {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
                request.helper.deniedListener = DeniedCallbackAdapter {
                    emitter.onNext(false)
                    emitter.onComplete()
                }
                // Both callbacks are set before enqueue, so an answer that comes at once is not
                // missed.
                request.enqueue()
            }
        }
}
