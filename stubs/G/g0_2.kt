/*
 * Stand-in for CameraX's Logger under its obfuscated name.
 */
package G

import android.util.Log

object g0_2 {
    @JvmStatic fun c(tag: String, message: String) { Log.w(tag, message) }

    @JvmStatic fun d(tag: String, message: String, error: Throwable) { Log.e(tag, message, error) }

    @JvmStatic fun g(tag: String, message: String) { Log.d(tag, message) }
}
