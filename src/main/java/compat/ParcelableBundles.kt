package compat

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Reads a parcelable of a given class from a bundle on every API level. */
object ParcelableBundles {
    fun <T : Parcelable> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) bundle.getParcelable(key, type) else @Suppress("DEPRECATION") bundle.getParcelable<T>(key)
}
