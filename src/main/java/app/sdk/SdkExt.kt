package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions

/** The device's SDK extension level for API 30 (R), 0 below it. */
object SdkExt {
    @JvmStatic
    fun version(): Int = if (Build.VERSION.SDK_INT >= 30) SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) else 0
}
