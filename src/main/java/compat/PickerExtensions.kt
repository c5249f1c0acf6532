package compat

import android.os.Build
import android.os.ext.SdkExtensions

/** The SDK extension level of Android 11 (R), on which the photo picker's limit query depends. */
object PickerExtensions {
    @JvmStatic
    fun level(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
