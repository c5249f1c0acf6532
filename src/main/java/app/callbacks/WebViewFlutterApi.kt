package app.callbacks

import android.content.Context
import android.net.http.SslCertificate
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonMessageHandler
import app.failures.FailureReporter
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelHandler
import app.pigeon.ChannelMessageHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import app.font.ChannelDispatcher as FontChannelDispatcher

/** The WebView plug-in's registrar: its messenger, codec and instance manager, and the app's context. */
open class WebViewFlutterApi(binaryMessenger: BinaryMessenger, val context: Context) : PigeonRegistrar(binaryMessenger) {
    init {
        // Its enums: OverScrollMode, SslErrorType and MixedContentMode, from type 131 on.
        codec = PigeonCodec(this, 131, listOf(OverScrollMode::class.java, Pf.H0_2::class.java, Pf.X_2::class.java))
    }

    override val channelPrefix get() = "dev.flutter.pigeon.webview_flutter_android."

    /** The process-wide object that Dart reaches through the static-instance call. */
    val sharedInstance: Any get() = CookieManager.getInstance()

    /** Logs an error that a call to Dart answered with. */
    fun logError(exception: Throwable) {
        Log.e("PigeonProxyApiRegistrar", "${exception.javaClass.simpleName}, Message: ${exception.message}, Stacktrace: ${Log.getStackTraceString(exception)}")
    }

    /**
     * Sends `<Type>.pigeon_newInstance` [identifier, fields…] for a host object that Dart does not know yet; its
     * reply hands a failure to the type's logger.
     */
    override fun newInstance(instance: Any, identifier: Long) {
        when (instance) {
            is WebView -> send("WebView", identifier, ChannelDispatcher(WebViewReply(WebViewFailureLogger(this, 0)), 10))
            is WebViewClient -> send("WebViewClient", identifier, ChannelHandler(WebViewClientNewInstance(WebViewClientFailureLogger(this, 0)), 12))
            is CookieManager -> send("CookieManager", identifier, FontChannelDispatcher(Pf.w_2(CookieManagerFailureLogger(this, 0)), 6))
            is SslCertificate.DName ->
                send("SslCertificateDName", identifier, ChannelMessageHandler(SslCertificateDNameCall(SslCertificateDNameFailureLogger(this, 0)), 8))
            is WebResourceResponse ->
                send("WebResourceResponse", identifier, ChannelHandler2(PigeonMessageHandler(SslErrorFailureLogger(this, 1), 0), 12), instance.statusCode.toLong())
            is WebResourceRequest -> send("WebResourceRequest", identifier, null, instance.url.toString(), instance.isForMainFrame,
                instance.isRedirect, instance.hasGesture(), instance.method, instance.requestHeaders)
            is WebResourceError -> send("WebResourceError", identifier, BasicMessageChannel.Reply { reply ->
                if (reply is List<*> && reply.size > 1) {
                    FailureReporter.report(PigeonError(reply[0] as String, reply[1] as String?, reply[2]), "WebResourceError", WebResourceErrorFailureLogger(this, 0))
                }
            }, instance.errorCode.toLong(), instance.description.toString())
        }
    }

    /** The WebView that Flutter shows as a platform view; each scroll is sent to Dart. */
    open inner class PlatformWebView : WebView(context), PlatformView {
        override fun getView(): View = this

        override fun dispose() {}

        override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
            super.onScrollChanged(left, top, oldLeft, oldTop)
            BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged", getCodec())
                .send(listOf(this, left.toLong(), top.toLong(), oldLeft.toLong(), oldTop.toLong()), stripe.challenge.ChannelHandler(0))
        }
    }
}
