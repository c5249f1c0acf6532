package app.callbacks

import android.content.Context
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import app.alerts.JsAlertCallback
import app.channel.handlers.PigeonHandler
import java.security.cert.X509Certificate
import webviewapi.CallbackBox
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
        // Its enums: FileChooserMode, ConsoleMessageLevel, OverScrollMode, SslErrorType and MixedContentMode, from type 129 on.
        codec = PigeonCodec(this, 129, listOf(FileChooserMode::class.java, ConsoleMessageLevel::class.java, OverScrollMode::class.java,
            Pf.H0_2::class.java, Pf.X_2::class.java))
    }

    override val channelPrefix get() = "dev.flutter.pigeon.webview_flutter_android."

    /** The process-wide object that Dart reaches through the static-instance call. */
    val sharedInstance: Any get() = CookieManager.getInstance()

    /** Logs an error that a call to Dart answered with. */
    fun logError(exception: Throwable) {
        Log.e("PigeonProxyApiRegistrar", "${exception.javaClass.simpleName}, Message: ${exception.message}, Stacktrace: ${Log.getStackTraceString(exception)}")
    }

    /**
     * The reply to an event sent on [channel]: Dart's value goes to [answer]; an error Dart answered with is logged, and so is
     * the channel error when Dart has no handler, after which [unhandled] runs Android's default for the event.
     */
    fun eventReply(channel: String, unhandled: () -> Unit = {}, answer: (Any?) -> Unit = {}) = BasicMessageChannel.Reply<Any?> { reply ->
        if (reply !is List<*>) {
            logError(PigeonError("channel-error", "Unable to establish connection on channel: '$channel'.", ""))
            unhandled()
        } else ChannelMessageHandler(JsAlertCallback { if ((it as PromptResult).isFailure) logError(it.exception!!) else answer(reply.firstOrNull()) }, 9).reply(reply)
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
            is WebResourceError ->
                send("WebResourceError", identifier, logged("WebResourceError", WebResourceErrorFailureLogger(this, 0)), instance.errorCode.toLong(), instance.description.toString())
            is SslError -> send("SslError", identifier, logged("SslError", SslErrorFailureLogger(this, 0)), instance.certificate, instance.url)
            is SslErrorHandler -> send("SslErrorHandler", identifier, logged("SslErrorHandler", SslErrorHandlerFailureLogger(this, 0)))
            is SslCertificate -> send("SslCertificate", identifier, logged("SslCertificate", SslCertificateFailureLogger(this, 0)))
            is X509Certificate -> send("X509Certificate", identifier, logged("X509Certificate", X509CertificateFailureLogger(this, 0)))
            is HttpAuthHandler -> send("HttpAuthHandler", identifier, logged("HttpAuthHandler", failed))
            is ClientCertRequest -> send("ClientCertRequest", identifier, ChannelHandler(ClientCertRequestNewInstance(failed), 7))
            is PermissionRequest -> send("PermissionRequest", identifier, logged("PermissionRequest", failed), instance.resources.toList())
            is GeolocationPermissions.Callback ->
                send("GeolocationPermissionsCallback", identifier, logged("GeolocationPermissionsCallback", SslErrorHandlerFailureLogger(this, 1)))
            is ConsoleMessage -> send("ConsoleMessage", identifier, logged("ConsoleMessage", ConsoleMessageFailureLogger(this, 0)),
                instance.lineNumber().toLong(), instance.message(), ConsoleMessageLevel.valueOf(instance.messageLevel().name), instance.sourceId())
            is WebChromeClient.FileChooserParams -> send("FileChooserParams", identifier, PigeonHandler(CallbackBox(failed), 7), instance.isCaptureEnabled,
                instance.acceptTypes.toList(), when (instance.mode) {
                    WebChromeClient.FileChooserParams.MODE_OPEN -> FileChooserMode.OPEN
                    WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE -> FileChooserMode.OPEN_MULTIPLE
                    WebChromeClient.FileChooserParams.MODE_SAVE -> FileChooserMode.SAVE
                    else -> FileChooserMode.UNKNOWN
                }, instance.filenameHint)
        }
    }

    /** A newInstance reply that hands an error Dart answered with to [logger]. */
    private fun logged(type: String, logger: (Any?) -> Any?) = BasicMessageChannel.Reply<Any?> { reply ->
        if (reply is List<*> && reply.size > 1) FailureReporter.report(PigeonError(reply[0] as String, reply[1] as String?, reply[2]), type, logger)
    }

    /** The callback of the types that have no logger of their own: a failure is logged. */
    private val failed: (Any?) -> Any? = { Wf.n_2.a((it as Wf.n_2).a)?.let(::logError) }

    /** The WebView that Flutter shows as a platform view; each scroll is sent to Dart. */
    open inner class PlatformWebView : WebView(context), PlatformView {
        override fun getView(): View = this

        override fun dispose() {}

        override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
            super.onScrollChanged(left, top, oldLeft, oldTop)
            BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged", getCodec())
                .send(listOf(this, left.toLong(), top.toLong(), oldLeft.toLong(), oldTop.toLong()), stripe.challenge.ChannelHandler(0, WebViewFailureLogger(this@WebViewFlutterApi, 0)))
        }
    }
}
