package app.callbacks

import android.webkit.WebChromeClient

/** The api behind the WebChromeClient calls that Dart answers. */
open class PromptApi(val pigeonRegistrar: PigeonRegistrar) {
    /** A WebChromeClient whose calls [api] sends to Dart. */
    open class PromptHandlerRef(val api: PromptApi) : WebChromeClient()
}
