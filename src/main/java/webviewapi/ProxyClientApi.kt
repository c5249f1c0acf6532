package webviewapi

import android.webkit.WebViewClient

/** The host API that creates WebView clients for Dart; registrar is the plug-in's registrar. */
class ProxyClientApi(@JvmField val registrar: Any?) {
    /** A WebView client created for Dart by the api. */
    class ProxyClient(@JvmField val api: ProxyClientApi) : WebViewClient()
}
