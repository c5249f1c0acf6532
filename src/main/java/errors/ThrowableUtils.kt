/*
 * Attaches one throwable to another as suppressed.
 */
package errors

/** Throwable helpers. */
object ThrowableUtils {
    @JvmStatic
    fun addSuppressed(throwable: Throwable, exception: Throwable) {
        // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, so that
        // case is skipped.
        if (throwable !== exception) throwable.addSuppressed(exception)
    }
}
