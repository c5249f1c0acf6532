package app.callbacks

import android.webkit.JsPromptResult
import android.webkit.WebView
import app.pigeon.ChannelDispatcher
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
    }
}
