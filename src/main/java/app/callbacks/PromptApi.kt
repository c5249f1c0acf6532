package app.callbacks

/** The api behind the WebChromeClient calls that Dart answers. */
open class PromptApi(val pigeonRegistrar: PigeonRegistrar) {
    /** A WebChromeClient whose calls [api] sends to Dart, with the flags that Dart sets. */
    open class PromptHandlerRef(val api: PromptApi) : Pf.K0_2.b_2()
}
