/*
 * Stand-in for AndroidX WebKit's WebViewFeature: tells which WebView features the device's WebView
 * supports. Here a feature counts as supported when the framework WebView API it needs exists on
 * this Android version.
 */
package androidx.webkit

import android.os.Build

object WebViewFeature {
    private val sinceSdk = mapOf(
        "VISUAL_STATE_CALLBACK" to 23, "OFF_SCREEN_PRERASTER" to 23, "DISABLED_ACTION_MODE_MENU_ITEMS" to 24,
        "SAFE_BROWSING_ENABLE" to 26, "START_SAFE_BROWSING" to 27, "SAFE_BROWSING_ALLOWLIST" to 27,
        "SAFE_BROWSING_PRIVACY_POLICY_URL" to 27, "GET_WEB_VIEW_CLIENT" to 26, "GET_WEB_CHROME_CLIENT" to 26,
        "WEB_VIEW_RENDERER_TERMINATE" to 29, "ALGORITHMIC_DARKENING" to 33,
    )

    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean {
        return Build.VERSION.SDK_INT >= (sinceSdk[feature] ?: return false)
    }
}
