package app.callbacks

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import app.alerts.JsAlertCallback
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelMessageHandler
import app.webchrome.PromptReply
import io.flutter.plugin.common.BasicMessageChannel

/** The WebView plug-in's WebChromeClient api. */
open class WebChromeClientApi(pigeonRegistrar: PigeonRegistrar) : PromptApi(pigeonRegistrar) {
    /** The WebChromeClient that Flutter sets on a WebView. */
    open class ChromeClientImpl(api: WebChromeClientApi) : PromptHandlerRef(api) {
        /** Asks Dart for the prompt's text; its reply confirms or cancels [result]. */
        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
            val registrar = api.pigeonRegistrar
            BasicMessageChannel<Any?>(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsPrompt", registrar.getCodec())
                .send(listOf(this, view, url, message, defaultValue), ChannelDispatcher(PromptReply(CallbackDispatcher(0, this, result)), 8))
            return true
        }

        /** Tells Dart of the alert; its reply confirms [result], or a failed one is logged. */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
            val registrar = api.pigeonRegistrar as ProxyApiRegistrar
            BasicMessageChannel<Any?>(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsAlert", registrar.getCodec())
                .send(listOf(this, view, url, message), ChannelMessageHandler(JsAlertCallback {
                    if ((it as PromptResult).isFailure) registrar.logError(it.exception!!) else result.confirm()
                }, 9))
            return true
        }

        /** Asks Dart, when it answers confirms, whether to confirm; its bool confirms or cancels [result]. */
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
            if (f) send("onJsConfirm", view, url, message) { if (it as Boolean) result.confirm() else result.cancel() }
            return f
        }

        /** Tells Dart of the console message when it handles them. */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            if (c) send("onConsoleMessage", consoleMessage)
            return c
        }

        /** Asks Dart, when it handles file choosers, for the files; its paths answer [filePathCallback]. */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            if (g) send("onShowFileChooser", webView, fileChooserParams) { paths ->
                filePathCallback.onReceiveValue((paths as List<*>).map { Uri.parse(it as String) }.toTypedArray())
            }
            return g
        }

        override fun onPermissionRequest(request: PermissionRequest) = send("onPermissionRequest", request)

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) =
            send("onGeolocationPermissionsShowPrompt", origin, callback)

        /** Sends [method] with this client and [args] to Dart; Dart's answer goes to [answer], or a failed one is logged under [method]'s channel. */
        private fun send(method: String, vararg args: Any?, answer: (Any?) -> Unit = {}) {
            val registrar = api.pigeonRegistrar as ProxyApiRegistrar
            val channel = "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.$method"
            BasicMessageChannel<Any?>(registrar.binaryMessenger, channel, registrar.getCodec()).send(listOf(this, *args), registrar.eventReply(channel, answer = answer))
        }
    }
}
