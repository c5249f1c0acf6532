package app.callbacks

import android.webkit.JsPromptResult
import android.webkit.JsResult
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
    }
}
