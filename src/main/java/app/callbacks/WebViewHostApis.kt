/*
 * Registers the host side of the WebView plug-in's channels. setUp builds the api objects once,
 * all sharing the registrar, and maps each Dart method to a handler that decodes with the
 * registrar's codec. Constructor-like calls add a new host object to the registrar's instance
 * manager under the identifier Dart chose. Later messages carrying that identifier then decode,
 * through PigeonCodec's type 128, to the same object. WebViewFactory reads the same manager when
 * Flutter creates the platform view, so the WebView must already have been made by
 * WebView.pigeon_defaultConstructor when Flutter asks for it.
 */
package app.callbacks

import android.content.Context
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import app.channel.handlers.PigeonMessageHandler
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelHandler
import app.pigeon.ChannelMessageHandler
import assetkeys.AssetKeyResolver
import assetlookup.AssetLookupApi
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import webviewapi.ProxyClientApi
import app.channel.ChannelHandler as ApiChannelHandler
import app.channel.handlers.ChannelHandler as HandlersChannelHandler
import app.font.ChannelDispatcher as FontChannelDispatcher

/** The WebView plug-in's host APIs: each method's handler on its channel, with the registrar's codec. */
object WebViewHostApis {
    /**
     * Dart's calls reach no handler until this has run. Each api object built below is shared by
     * every entry that names it, so one object serves, for instance, all the WebView and View
     * methods.
     */
    fun setUp(binaryMessenger: BinaryMessenger, registrar: WebViewFlutterApi) {
        // Type-128 values in every message are looked up in this manager. An object a constructor
        // handler adds here is therefore what Dart's later calls with that identifier receive as
        // an argument.
        val instances = registrar.instanceManager
        val webView = WebViewApi(registrar)
        val settings = WebSettingsApi(registrar)
        val client = ProxyClientApi(registrar)
        // Each ChromeClientImpl made by WebChromeClient.pigeon_defaultConstructor holds this api
        // and reaches the registrar's messenger through it. The same object answers the
        // setSynchronousReturnValue calls.
        val chromeClient = WebChromeClientApi(registrar)
        // One Assets object serves as both halves of the Binding that answers
        // getAssetFilePathByName.
        val assets = AssetLookupApi.Assets(AssetKeyResolver())
        // Each key is a method name under registrar.channelPrefix; for example, WebView.loadUrl
        // goes with dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl. In the inline
        // answers, it[0] is either the identifier for a new object or the decoded receiver:
        // WebView.settings takes the WebView as it[0] and registers its WebSettings under it[1].
        // PlatformWebView is an inner class, so it is built with the registrar's context.
        // WebStorage.instance registers the process-wide WebStorage under Dart's identifier. These
        // answers return null, so Dart gets no value from them.
        setUpHandlers(binaryMessenger, registrar.channelPrefix, registrar.getCodec(), mapOf(
            "WebView.pigeon_defaultConstructor" to answer { instances.addDartCreatedInstance(registrar.PlatformWebView(), it[0] as Long); null },
            "WebView.settings" to answer { instances.addDartCreatedInstance((it[0] as WebView).settings, it[1] as Long); null },
            "WebView.setWebViewClient" to answer { (it[0] as WebView).webViewClient = it[1] as WebViewClient; null },
            "WebView.setWebChromeClient" to ChannelHandler(webView, 11),
            "WebView.setWebContentsDebuggingEnabled" to ChannelMessageHandler(webView, 11),
            "WebView.loadData" to ApiChannelHandler(Pf.e1_2(registrar), 11),
            "WebView.loadUrl" to FontChannelDispatcher(webView, 10),
            "WebView.goForward" to HandlersChannelHandler(webView, 12),
            "WebView.canGoBack" to PigeonMessageHandler(webView, 13),
            "WebView.reload" to ChannelHandler2(webView, 14),
            "WebView.evaluateJavascript" to PigeonHandler(webView, 11),
            "WebView.getTitle" to ChannelDispatcher(webView, 11),
            "View.scrollTo" to HandlersChannelHandler(webView, 9),
            "View.scrollBy" to PigeonMessageHandler(webView, 10),
            "View.setOverScrollMode" to ChannelHandler2(webView, 11),
            "WebSettings.setJavaScriptEnabled" to ChannelDispatcher(settings, 9),
            "WebSettings.setUseWideViewPort" to ChannelHandler(settings, 10),
            "WebSettings.setUserAgentString" to ChannelMessageHandler(settings, 10),
            "WebSettings.setAllowFileAccess" to ApiChannelHandler(Pf.O0_2(registrar), 10),
            "WebSettings.setMixedContentMode" to HandlersChannelHandler(settings, 11),
            "WebSettings.setJavaScriptCanOpenWindowsAutomatically" to PigeonMessageHandler(settings, 12),
            "WebSettings.setDomStorageEnabled" to PigeonHandler(settings, 9),
            "WebSettings.setGeolocationEnabled" to FontChannelDispatcher(settings, 9),
            "WebViewClient.pigeon_defaultConstructor" to PigeonHandler(client, 12),
            "WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading" to ChannelDispatcher(client, 12),
            "WebChromeClient.pigeon_defaultConstructor" to
                answer { instances.addDartCreatedInstance(WebChromeClientApi.ChromeClientImpl(chromeClient), it[0] as Long); null },
            "WebChromeClient.setSynchronousReturnValueForOnJsConfirm" to HandlersChannelHandler(chromeClient, 10),
            "WebChromeClient.setSynchronousReturnValueForOnShowFileChooser" to PigeonMessageHandler(chromeClient, 11),
            "WebChromeClient.setSynchronousReturnValueForOnConsoleMessage" to FontChannelDispatcher(chromeClient, 8),
            "CookieManager.instance" to ChannelMessageHandler(registrar, 7),
            "CookieManager.removeAllCookies" to HandlersChannelHandler(registrar, 7),
            "CookieManager.setAcceptThirdPartyCookies" to PigeonMessageHandler(registrar, 8),
            "WebStorage.instance" to answer { instances.addDartCreatedInstance(WebStorage.getInstance(), it[0] as Long); null },
            "WebStorage.deleteAllData" to PigeonHandler(registrar, 10),
            "FlutterAssetManager.getAssetFilePathByName" to PigeonHandler(AssetLookupApi(AssetLookupApi.Binding(assets, assets)), 4),
            "GeolocationPermissionsCallback.invoke" to ChannelHandler(GeolocationCallbackApi(registrar), 8),
            "PermissionRequest.grant" to HandlersChannelHandler(registrar, 8),
            "PermissionRequest.deny" to PigeonMessageHandler(registrar, 9),
            "HttpAuthHandler.cancel" to ApiChannelHandler(Pf.T_2(registrar), 8),
            "SslErrorHandler.cancel" to FontChannelDispatcher(registrar, 7),
            "SslError.hasError" to ApiChannelHandler(Pf.G0_2(registrar), 9),
            "SslCertificate.getX509Certificate" to ChannelDispatcher(registrar, 7),
            "SslCertificate.getIssuedTo" to ChannelHandler2(registrar, 10),
            "SslCertificate.getValidNotBeforeMsSinceEpoch" to PigeonHandler(registrar, 8),
            "SslCertificateDName.getUName" to ChannelHandler(DistinguishedNameApi(registrar), 9),
            "ClientCertRequest.proceed" to ApiChannelHandler(Pf.D_2(registrar), 7),
            "PigeonInternalInstanceManager.removeStrongReference" to ChannelHandler2(instances, 9),
        ))
    }
}

/** The WebView's platform views: hands Flutter the WebView that Dart created, by the identifier it gives. */
class WebViewFactory(val registrar: WebViewFlutterApi) : PlatformViewFactory(StandardMessageCodec()) {
    /**
     * StandardMessageCodec sends a small integer as an Int and a large one as a Long, so args is
     * read as a Number; an identifier of 3 arrives as Int 3 and becomes 3L. The instance found is
     * the PlatformWebView that WebView.pigeon_defaultConstructor added, which is a PlatformView.
     * When nothing is stored under that identifier, the lookup's null becomes an
     * IllegalStateException that names args.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView =
        registrar.instanceManager.getInstance<PlatformView>((args as Number).toLong())
            ?: throw IllegalStateException("Unable to find a PlatformView instance: $args")
}
