package coroutines

import kotlinx.coroutines.DisposableHandle

/** A completion handler that disposes the given handle, such as a pending timer. */
class CancelDisposer(@JvmField val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.dispose()
    }
}
