package app.callbacks

import androidx.webkit.WebViewFeature

/** The WebView plug-in's FeatureSupportApi: asks the WebView which features it supports. */
class WebViewFeatureApi(pigeonRegistrar: PigeonRegistrar) : FeatureSupportApi(pigeonRegistrar) {
    override fun isFeatureSupported(feature: String): Boolean = WebViewFeature.isFeatureSupported(feature)
}
