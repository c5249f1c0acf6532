package app.camera

import app.futures.FutureCallbacks

/** Hands a future's outcome to a Result callback. */
class ReplyFutureCallback(@JvmField val callback: kg.l<Any?, Any?>) : FutureCallbacks.Callback {
    override fun onSuccess(result: Any?) {
        callback.invoke(Wf.n_2(result))
    }

    override fun onFailure(error: Throwable) {
        callback.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
