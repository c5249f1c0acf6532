package webviewapi

import app.callbacks.PigeonRegistrar
import app.callbacks.WebViewClientHost

/** The WebViewClient host API that creates the clients for Dart; registrar is the plug-in's registrar. */
class ProxyClientApi(@JvmField val registrar: Any?) : WebViewClientHost(registrar as PigeonRegistrar) {
    /** A WebView client created for Dart by the api. */
    class ProxyClient(api: ProxyClientApi) : WebViewClientHost.ConfigurableClient(api)
}
