/*
 * Stand-in for AndroidX core's BundleCompat (obfuscated name): a reads a parcelable of a class.
 */
package p2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

object a_2 {
    @JvmStatic
    fun <T : Parcelable> a(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, type) else @Suppress("DEPRECATION") bundle.getParcelable<T>(key)
}
