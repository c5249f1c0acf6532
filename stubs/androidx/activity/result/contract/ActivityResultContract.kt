/*
 * Stand-in for AndroidX Activity's ActivityResultContract: turns an input into an Intent and the
 * returned Intent into a result, or answers at once with a synchronous result.
 */
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    class SynchronousResult<T>(val value: T)

    abstract fun createIntent(context: Context, input: I): Intent

    /** [createIntent] under its obfuscated name. */
    fun a(context: Context, input: I): Intent = createIntent(context, input)

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null
}
