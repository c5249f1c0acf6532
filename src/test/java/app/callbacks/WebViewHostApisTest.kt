package app.callbacks

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.*
import app.Dart
import app.Dart.Ref
import app.Dart.Data
import crypto.kdf.KeyDerivation
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The WebView plug-in as Dart drives it from the launched app. */
@RunWith(RobolectricTestRunner::class)
class WebViewHostApisTest {
    private val dart = Dart()
    private val ok = listOf(null)
    private val factory = (dart.engine.platformViewRegistry as KeyDerivation).state.let { it as Map<*, *> }["plugins.flutter.io/webview"] as WebViewFactory

    private fun call(name: String, vararg args: Any?) = dart.call(W + name, *args)

    /** Dart's WebView 1 with its settings 2, as Flutter's platform view gets it. */
    private fun webView(): WebView {
        assertEquals(ok, call("WebView.pigeon_defaultConstructor", 1L))
        assertEquals(ok, call("WebView.settings", Ref(1), 2L))
        return factory.create(dart.activity, 0, 1).getView() as WebView
    }

    @Test
    fun dartBuildsAWebViewSetsItUpAndLoadsAPage() {
        val webView = webView()
        for ((method, value) in listOf("JavaScriptEnabled" to true, "UserAgentString" to "agent", "UseWideViewPort" to true, "AllowFileAccess" to false,
            "JavaScriptCanOpenWindowsAutomatically" to true, "DomStorageEnabled" to true, "GeolocationEnabled" to true, "MixedContentMode" to Data(133, 2))) {
            assertEquals(ok, call("WebSettings.set$method", Ref(2), value))
        }
        with(webView.settings) {
            assertEquals(listOf(true, "agent", true, false, true, true, WebSettings.MIXED_CONTENT_NEVER_ALLOW),
                listOf(javaScriptEnabled, userAgentString, useWideViewPort, allowFileAccess, javaScriptCanOpenWindowsAutomatically, domStorageEnabled, mixedContentMode))
        }
        assertEquals(ok, call("WebView.setWebContentsDebuggingEnabled", true))
        assertEquals(ok, call("WebView.loadData", Ref(1), "<p>", "text/html", null))
        assertEquals("<p>", shadowOf(webView).lastLoadData.data)
        assertEquals(ok, call("WebView.loadUrl", Ref(1), "https://a.test/", mapOf("A" to "b")))
        assertEquals("https://a.test/" to mapOf("A" to "b"), shadowOf(webView).lastLoadedUrl to shadowOf(webView).lastAdditionalHttpHeaders)
        assertEquals(listOf(webView.title), call("WebView.getTitle", Ref(1)))
        assertEquals(listOf(false), call("WebView.canGoBack", Ref(1)))
        assertEquals(ok, call("WebView.goForward", Ref(1)))
        assertEquals(ok, call("WebView.reload", Ref(1)))
        assertEquals(1, shadowOf(webView).reloadInvocations)
        call("WebView.evaluateJavascript", Ref(1), "1+2")
        assertEquals("1+2", shadowOf(webView).lastEvaluatedJavascript)

        val scrolls = dart.answer(W + "WebView.onScrollChanged")
        assertEquals(ok, call("View.scrollTo", Ref(1), 3L, 4L))
        assertEquals(ok, call("View.scrollBy", Ref(1), 1L, 1L))
        assertEquals(listOf(listOf(Ref(1), 3L, 4L, 0L, 0L), listOf(Ref(1), 4L, 5L, 3L, 4L)), scrolls)
        assertEquals(ok, call("View.setOverScrollMode", Ref(1), Data(131, 2)))
        assertEquals(View.OVER_SCROLL_NEVER, webView.overScrollMode)
        assertEquals("IllegalArgumentException", (call("View.setOverScrollMode", Ref(1), Data(131, 3)) as List<*>)[0])
        assertEquals(listOf("ClassCastException", 3), (call("WebView.setWebViewClient", Ref(1), Ref(2)) as List<*>).let { listOf(it[0], it.size) })

        CookieManager.getInstance().setCookie("https://a.test", "x=1")
        assertEquals(ok, call("CookieManager.instance", 5L))
        assertEquals(ok, call("CookieManager.setAcceptThirdPartyCookies", Ref(5), Ref(1), true))
        assertEquals(1, (call("CookieManager.removeAllCookies", Ref(5)) as List<*>).size)
        assertTrue(!CookieManager.getInstance().hasCookies())
        assertEquals(ok, call("WebStorage.instance", 6L))
        assertEquals(ok, call("WebStorage.deleteAllData", Ref(6)))
        assertEquals(listOf("flutter_assets/packages/foo/a.png"), call("FlutterAssetManager.getAssetFilePathByName", "a.png", "foo"))
        assertEquals(ok, call("PigeonInternalInstanceManager.removeStrongReference", 1L))
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    @Test
    fun clientsTellDartOfPagesErrorsAndDialogsAndNewHostObjects() {
        val webView = webView()
        assertEquals(ok, call("WebViewClient.pigeon_defaultConstructor", 3L))
        assertEquals(ok, call("WebView.setWebViewClient", Ref(1), Ref(3)))
        assertEquals(ok, call("WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", Ref(3), true))
        val client = shadowOf(webView).webViewClient as WebViewClientHost.ConfigurableClient
        assertTrue(client.returnValueForShouldOverrideUrlLoading)
        val started = dart.answer(W + "WebViewClient.onPageStarted")
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("https://a.test/")
        dart.idle()
        assertEquals(listOf(listOf(Ref(3), Ref(1), "https://a.test/")), started)

        val requests = dart.answer(W + "WebResourceRequest.pigeon_newInstance")
        dart.answer(W + "WebResourceError.pigeon_newInstance") { listOf("code", "unknown error", null) }
        val errors = dart.answer(W + "WebViewClient.onReceivedRequestError")
        client.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://a.test/x")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "lost"
        })
        assertEquals(listOf(listOf(65536L, "https://a.test/x", true, false, false, "GET", mapOf<String, String>())), requests)
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65536), Ref(65537))), errors)
        assertEquals("unknown error", ShadowLog.getLogsForTag("WebResourceError").single().throwable.message)
        val released = dart.answer(W + "PigeonInternalInstanceManager.removeStrongReference")
        factory.registrar.instanceManager.weakReferenceIds.filterValues { it == 65536L }.keys.single().enqueue()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(listOf(65536L)), released)

        val newViews = dart.answer(W + "WebView.pigeon_newInstance") { listOf("code", "not now", null) }
        factory.registrar.PlatformWebView().scrollTo(0, 5)
        assertEquals(listOf(listOf(65538L)), newViews)
        assertEquals("not now", ShadowLog.getLogsForTag("WebView").single().throwable.message)

        assertEquals(ok, call("WebChromeClient.pigeon_defaultConstructor", 4L))
        assertEquals(ok, call("WebView.setWebChromeClient", Ref(1), Ref(4)))
        for (method in listOf("JsConfirm", "ShowFileChooser", "ConsoleMessage")) {
            assertEquals(ok, call("WebChromeClient.setSynchronousReturnValueForOn$method", Ref(4), true))
        }
        val chromeClient = shadowOf(webView).webChromeClient as WebChromeClientApi.ChromeClientImpl
        assertEquals(listOf(true, true, true), listOf(chromeClient.f, chromeClient.g, chromeClient.c))
        val prompts = dart.answer(W + "WebChromeClient.onJsPrompt") { listOf("typed:" + (it as List<*>)[3]) }
        val prompt = JsPromptResult { }
        assertTrue(chromeClient.onJsPrompt(webView, "https://a.test/", "name?", "", prompt))
        assertEquals(listOf(Ref(4), Ref(1), "https://a.test/", "name?", ""), prompts.single())
        assertEquals("typed:name?", prompt.stringResult)
        val alerts = dart.answer(W + "WebChromeClient.onJsAlert") { emptyList<Any>() }
        val alert = JsResult { }
        assertTrue(chromeClient.onJsAlert(webView, "https://a.test/", "hi", alert))
        assertEquals(listOf(listOf(Ref(4), Ref(1), "https://a.test/", "hi")), alerts)
        assertTrue(alert.result)
    }

    private companion object {
        const val W = "dev.flutter.pigeon.webview_flutter_android."
    }
}
