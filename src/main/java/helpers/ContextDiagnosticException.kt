package helpers

import kotlin.coroutines.CoroutineContext

/** Attached to an uncaught coroutine exception to name the context it was thrown in. */
class ContextDiagnosticException(@JvmField val context: CoroutineContext) : RuntimeException() {
    override val message: String get() = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
