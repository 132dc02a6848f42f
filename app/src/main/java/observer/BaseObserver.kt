package observer

import io.reactivex.Observer

/** An Rx observer whose completion needs no handling. */
abstract class BaseObserver<T> : Observer<T> {
    override fun onComplete() {}
}

abstract class ResultObserver<T> : BaseObserver<T>()

abstract class SimpleObserver : BaseObserver<Any>()
