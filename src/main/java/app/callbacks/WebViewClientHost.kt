package app.callbacks

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tasks2.CallbackAdapter
import io.flutter.plugin.common.BasicMessageChannel

/** The WebView plug-in's WebViewClient api. */
open class WebViewClientHost(val pigeonRegistrar: PigeonRegistrar) {
    /** A WebViewClient of this api: each page start and request error is sent to Dart. */
    open class HostRef(val api: WebViewClientHost) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            TaskRunnable(this, view, url, 0).run()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            val registrar = api.pigeonRegistrar
            BasicMessageChannel<Any?>(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", registrar.getCodec())
                .send(listOf(this, view, request, error), CallbackAdapter(0))
        }
    }

    /** The client whose shouldOverrideUrlLoading answer Dart sets. */
    open class ConfigurableClient(api: WebViewClientHost) : HostRef(api) {
        var returnValueForShouldOverrideUrlLoading = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = returnValueForShouldOverrideUrlLoading
    }
}
