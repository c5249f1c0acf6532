package app.callbacks

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** The WebView plug-in's WebViewClient api. */
open class WebViewClientHost(val pigeonRegistrar: PigeonRegistrar) {
    /** A WebViewClient of this api: each page start is sent to Dart. */
    open class HostRef(val api: WebViewClientHost) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            TaskRunnable(this, view, url, 0).run()
        }
    }

    /** The client whose shouldOverrideUrlLoading answer Dart sets. */
    open class ConfigurableClient(api: WebViewClientHost) : HostRef(api) {
        var returnValueForShouldOverrideUrlLoading = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = returnValueForShouldOverrideUrlLoading
    }
}
