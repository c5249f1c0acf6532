package app.callbacks

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.tasks2.CallbackAdapter
import io.flutter.plugin.common.BasicMessageChannel

/** The WebView plug-in's WebViewClient api. */
open class WebViewClientHost(val pigeonRegistrar: PigeonRegistrar) {
    /** A WebViewClient of this api: each page start, error and SSL, auth or client-certificate request is sent to Dart. */
    open class HostRef(val api: WebViewClientHost) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            TaskRunnable(this, view, url, 0).run()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) = send("onReceivedRequestError", view, request, error)

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) =
            send("onReceivedHttpError", view, request, response) {}

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) = send("onReceivedSslError", view, handler, error) { handler.cancel() }

        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) =
            send("onReceivedHttpAuthRequest", view, handler, host, realm) { handler.cancel() }

        override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) = send("onReceivedClientCertRequest", view, request) { request.cancel() }

        /**
         * Sends the client event [method] with this client and [args] to Dart. A request error's reply is the first commit's, which
         * hands a failure to the client's logger; any other event's logs an error Dart answered with, and with no Dart handler runs
         * Android's default, [unhandled].
         */
        private fun send(method: String, vararg args: Any?, unhandled: (() -> Unit)? = null) {
            val registrar = api.pigeonRegistrar as ProxyApiRegistrar
            val channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method"
            BasicMessageChannel<Any?>(registrar.binaryMessenger, channel, registrar.getCodec())
                .send(listOf(this, *args), unhandled?.let { registrar.eventReply(channel, it) } ?: CallbackAdapter(0, WebViewClientFailureLogger(registrar, 0)))
        }
    }

    /** The client whose shouldOverrideUrlLoading answer Dart sets. */
    open class ConfigurableClient(api: WebViewClientHost) : HostRef(api) {
        var returnValueForShouldOverrideUrlLoading = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = returnValueForShouldOverrideUrlLoading
    }
}
