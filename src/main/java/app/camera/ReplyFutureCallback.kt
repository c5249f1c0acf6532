package app.camera

import com.google.common.util.concurrent.FutureCallback

/** Hands a future's outcome to a Result callback. */
class ReplyFutureCallback(@JvmField val callback: Function1<Any?, Any?>) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        callback.invoke(Wf.n_2(result))
    }

    override fun onFailure(error: Throwable) {
        callback.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
