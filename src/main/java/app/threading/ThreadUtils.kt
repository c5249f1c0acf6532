/*
 * Tells whether the calling thread runs the main looper.
 */
package app.threading

import android.os.Looper

/** Thread helpers. */
object ThreadUtils {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
