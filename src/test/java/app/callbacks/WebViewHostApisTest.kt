/*
 * Dart creates host objects under identifiers it picks, such as 1 to 6, and the test takes the
 * real WebView from the registered factory. The test then plays Android callbacks on the clients
 * and checks the messages Dart receives. dart.answer installs a Dart-side handler on a channel and
 * returns the list of argument lists it got. Any reply lambda it is given becomes Dart's answer.
 * When a channel has no handler, the host's call fails with a connection error that the registrar
 * logs. Objects the host announces get identifiers from 65536 upward, in the order they are
 * announced.
 */
package app.callbacks

import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.view.View
import android.webkit.*
import app.Dart
import app.Dart.Ref
import app.Dart.Data
import crypto.kdf.KeyDerivation
import java.security.KeyPairGenerator
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.time.Duration
import java.util.Base64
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
    /**
     * A void call's reply is a list holding one null.
     */
    private val ok = listOf(null)
    /**
     * The registry's state maps view type names to factories. The WebView one also gives access to
     * the registrar and its instance manager.
     */
    private val factory = (dart.engine.platformViewRegistry as KeyDerivation).state.let { it as Map<*, *> }["plugins.flutter.io/webview"] as WebViewFactory

    private fun call(name: String, vararg args: Any?) = dart.call(W + name, *args)

    /** Dart's WebView 1 with its settings 2, as Flutter's platform view gets it. */
    private fun webView(): WebView {
        // Dart constructs WebView 1 and then its settings as instance 2. The factory looks the
        // view up by the identifier 1, given as the creation params.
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
            // GeolocationEnabled has no getter, so only its reply is checked. Ordinal 2 of the
            // mixed content enum became MIXED_CONTENT_NEVER_ALLOW, not Android's value 2.
            assertEquals(listOf(true, "agent", true, false, true, true, WebSettings.MIXED_CONTENT_NEVER_ALLOW),
                listOf(javaScriptEnabled, userAgentString, useWideViewPort, allowFileAccess, javaScriptCanOpenWindowsAutomatically, domStorageEnabled, mixedContentMode))
        }
        assertEquals(ok, call("WebView.setWebContentsDebuggingEnabled", true))
        assertEquals(ok, call("WebView.loadData", Ref(1), "<p>", "text/html", null))
        assertEquals("<p>", shadowOf(webView).lastLoadData.data)
        assertEquals(ok, call("WebView.loadUrl", Ref(1), "https://a.test/", mapOf("A" to "b")))
        assertEquals("https://a.test/" to mapOf("A" to "b"), shadowOf(webView).lastLoadedUrl to shadowOf(webView).lastAdditionalHttpHeaders)
        // Whatever title the view has is passed through unchanged.
        assertEquals(listOf(webView.title), call("WebView.getTitle", Ref(1)))
        assertEquals(listOf(false), call("WebView.canGoBack", Ref(1)))
        assertEquals(ok, call("WebView.goForward", Ref(1)))
        assertEquals(ok, call("WebView.reload", Ref(1)))
        assertEquals(1, shadowOf(webView).reloadInvocations)
        // Only the script's arrival at the view is checked, not the call's reply.
        call("WebView.evaluateJavascript", Ref(1), "1+2")
        assertEquals("1+2", shadowOf(webView).lastEvaluatedJavascript)

        // Scroll events are collected from here on. Each carries the view's ref, then the new x
        // and y, then the old ones.
        val scrolls = dart.answer(W + "WebView.onScrollChanged")
        assertEquals(ok, call("View.scrollTo", Ref(1), 3L, 4L))
        assertEquals(ok, call("View.scrollBy", Ref(1), 1L, 1L))
        // scrollTo moves from (0, 0) to (3, 4). scrollBy(1, 1) then moves from (3, 4) to (4, 5).
        assertEquals(listOf(listOf(Ref(1), 3L, 4L, 0L, 0L), listOf(Ref(1), 4L, 5L, 3L, 4L)), scrolls)
        assertEquals(ok, call("View.setOverScrollMode", Ref(1), Data(131, 2)))
        // Ordinal 2 of type 131 maps to OVER_SCROLL_NEVER.
        assertEquals(View.OVER_SCROLL_NEVER, webView.overScrollMode)
        // Ordinal 3 has no over-scroll mode, so the reply is an error list whose code is the
        // exception's class name.
        assertEquals("IllegalArgumentException", (call("View.setOverScrollMode", Ref(1), Data(131, 3)) as List<*>)[0])
        // The settings, ref 2, passed where a client is expected fail the cast. An error reply
        // always has three elements: code, message and details.
        assertEquals(listOf("ClassCastException", 3), (call("WebView.setWebViewClient", Ref(1), Ref(2)) as List<*>).let { listOf(it[0], it.size) })

        // A cookie is set beforehand so that removeAllCookies has something to remove and answers
        // true.
        CookieManager.getInstance().setCookie("https://a.test", "x=1")
        assertEquals(ok, call("CookieManager.instance", 5L))
        assertEquals(ok, call("CookieManager.setAcceptThirdPartyCookies", Ref(5), Ref(1), true))
        assertEquals(listOf(true), call("CookieManager.removeAllCookies", Ref(5)))
        assertTrue(!CookieManager.getInstance().hasCookies())
        assertEquals(ok, call("WebStorage.instance", 6L))
        assertEquals(ok, call("WebStorage.deleteAllData", Ref(6)))
        // The asset path is flutter_assets/packages/ plus the package, then the file name.
        assertEquals(listOf("flutter_assets/packages/foo/a.png"), call("FlutterAssetManager.getAssetFilePathByName", "a.png", "foo"))
        // Once Dart drops its strong reference to WebView 1, the view is destroyed.
        assertEquals(ok, call("PigeonInternalInstanceManager.removeStrongReference", 1L))
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }

    /** Dart's WebViewClient 3 set on [webView]. */
    private fun client(webView: WebView): WebViewClient {
        assertEquals(ok, call("WebViewClient.pigeon_defaultConstructor", 3L))
        assertEquals(ok, call("WebView.setWebViewClient", Ref(1), Ref(3)))
        return shadowOf(webView).webViewClient
    }

    /** Dart's WebChromeClient 4 set on [webView]. */
    private fun chromeClient(webView: WebView): WebChromeClient {
        assertEquals(ok, call("WebChromeClient.pigeon_defaultConstructor", 4L))
        assertEquals(ok, call("WebView.setWebChromeClient", Ref(1), Ref(4)))
        return shadowOf(webView).webChromeClient
    }

    /** Dart's handlers of the types' pigeon_newInstance, each answering an error named by its type; what each got. */
    private fun announced(vararg types: String) = types.map { type -> dart.answer(W + "$type.pigeon_newInstance") { listOf("code", type, null) } }

    /** The error that each type's pigeon_newInstance answered is logged under its tag. */
    private fun logged(vararg tags: String) = tags.forEach { assertEquals(it, ShadowLog.getLogsForTag(it).single().throwable.message) }

    /** What the WebView registrar logged of the errors that calls to Dart answered with. */
    private fun registrarLogs() = ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").map { it.msg.substringBefore(", Stacktrace") }

    private val request = object : WebResourceRequest {
        override fun getUrl() = Uri.parse("https://a.test/x")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    @Test
    fun clientsTellDartOfPagesErrorsAndDialogsAndNewHostObjects() {
        val webView = webView()
        val client = client(webView) as WebViewClientHost.ConfigurableClient
        // The value Dart sets here is what the client answers to shouldOverrideUrlLoading
        // synchronously.
        assertEquals(ok, call("WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", Ref(3), true))
        assertTrue(client.returnValueForShouldOverrideUrlLoading)
        val started = dart.answer(W + "WebViewClient.onPageStarted")
        // The shadow then fires the client's page-load callbacks on every load.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        webView.loadUrl("https://a.test/")
        dart.idle()
        // onPageStarted carries the client's ref, the view's ref and the URL.
        assertEquals(listOf(listOf(Ref(3), Ref(1), "https://a.test/")), started)

        val requests = dart.answer(W + "WebResourceRequest.pigeon_newInstance")
        // Dart refuses the error's announcement, and the failure is only logged.
        dart.answer(W + "WebResourceError.pigeon_newInstance") { listOf("code", "unknown error", null) }
        val errors = dart.answer(W + "WebViewClient.onReceivedRequestError") { listOf("code", "not handled", null) }
        client.onReceivedError(webView, request, object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "lost"
        })
        // The request is announced first, as 65536, with its URL, main-frame, redirect, gesture,
        // method and headers in that order.
        assertEquals(listOf(listOf(65536L, "https://a.test/x", true, false, false, "GET", mapOf<String, String>())), requests)
        // The error gets 65537, and the event refers to both by ref even though their
        // announcements failed.
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65536), Ref(65537))), errors)
        assertEquals("unknown error", ShadowLog.getLogsForTag("WebResourceError").single().throwable.message)
        // The event's error reply is logged under the client's tag, apart from the announcement
        // errors.
        assertEquals("not handled", ShadowLog.getLogsForTag("WebViewClient").single().throwable.message)
        val released = dart.answer(W + "PigeonInternalInstanceManager.removeStrongReference")
        // Enqueueing the weak reference stands in for the request being garbage-collected.
        factory.registrar.instanceManager.weakReferenceIds.filterValues { it == 65536L }.keys.single().enqueue()
        // The release is only seen after the main looper has run for a while, here three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Dart is then told to drop its strong reference to 65536.
        assertEquals(listOf(listOf(65536L)), released)

        val newViews = dart.answer(W + "WebView.pigeon_newInstance") { listOf("code", "not now", null) }
        dart.answer(W + "WebView.onScrollChanged") { emptyList<Any>() }
        // A platform view built by the registrar is unknown to Dart, so its first scroll announces
        // it as 65538, the next free identifier. Dart's refusal is only logged.
        factory.registrar.PlatformWebView().scrollTo(0, 5)
        assertEquals(listOf(listOf(65538L)), newViews)
        assertEquals("not now", ShadowLog.getLogsForTag("WebView").single().throwable.message)

        val chromeClient = chromeClient(webView)
        // Dart answers the prompt with typed: plus the message, the fourth argument.
        val prompts = dart.answer(W + "WebChromeClient.onJsPrompt") { listOf("typed:" + (it as List<*>)[3]) }
        val prompt = JsPromptResult { }
        // The prompt is reported as handled, and it receives Dart's string as its result.
        assertTrue(chromeClient.onJsPrompt(webView, "https://a.test/", "name?", "", prompt))
        assertEquals(listOf(Ref(4), Ref(1), "https://a.test/", "name?", ""), prompts.single())
        assertEquals("typed:name?", prompt.stringResult)
        // An empty reply where a string is required throws inside the reply handler.
        dart.answer(W + "WebChromeClient.onJsPrompt") { emptyList<Any>() }
        chromeClient.onJsPrompt(webView, "https://a.test/", "again?", "", JsPromptResult { })
        // Only the Dart messenger logs that failure. The registrar logs nothing for it.
        assertEquals(listOf("Uncaught exception in binary message reply handler"),
            (ShadowLog.getLogsForTag("DartMessenger") + ShadowLog.getLogsForTag("PigeonProxyApiRegistrar")).map { it.msg })
        val alerts = dart.answer(W + "WebChromeClient.onJsAlert") { emptyList<Any>() }
        val alert = JsResult { }
        // An alert with an empty reply is still confirmed.
        assertTrue(chromeClient.onJsAlert(webView, "https://a.test/", "hi", alert))
        assertEquals(listOf(listOf(Ref(4), Ref(1), "https://a.test/", "hi")), alerts)
        assertTrue(alert.result)
    }

    @Test
    fun sslErrorsReachDartWhichCancelsThem() {
        val webView = webView()
        val client = client(webView)
        // Dart refuses each of the four announcements, so every one is logged under its type's
        // tag.
        val (handlers, errors, certificates, x509s) = announced("SslErrorHandler", "SslError", "SslCertificate", "X509Certificate")
        var cancelled = false
        // The text is only parsed, to give the SslError a real certificate.
        val x509 = CertificateFactory.getInstance("X.509").generateCertificate(Base64.getDecoder().decode(CERT).inputStream()) as X509Certificate
        val handler = object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }
        val error = SslError(SslError.SSL_EXPIRED, SslCertificate(x509), "https://a.test/")
        // No onReceivedSslError handler exists yet, so the call fails and the client cancels the
        // handler itself.
        client.onReceivedSslError(webView, handler, error)
        assertTrue(cancelled)
        cancelled = false
        // Once Dart answers, even with an error, the client leaves the handler for Dart to settle.
        val events = dart.answer(W + "WebViewClient.onReceivedSslError") { listOf("code", "refused", null) }
        client.onReceivedSslError(webView, handler, error)
        // The first log is from the earlier call with no handler, and the second is Dart's
        // refusal.
        assertEquals(listOf("PigeonError, Message: Unable to establish connection on channel: '${W}WebViewClient.onReceivedSslError'.",
            "PigeonError, Message: refused"), registrarLogs())
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65536), Ref(65537))), events)
        assertTrue(!cancelled)
        // Announcement order is handler 65536, then error 65537 with its certificate ref and URL,
        // then certificate 65538.
        assertEquals(listOf(listOf(65536L), listOf(65537L, Ref(65538), "https://a.test/"), listOf(65538L)), listOf(handlers, errors, certificates).map { it.single() })
        // Dart cancels the handler through its identifier.
        assertEquals(ok, call("SslErrorHandler.cancel", Ref(65536)))
        assertTrue(cancelled)
        // The error built with SSL_EXPIRED answers true for ordinal 1 of type 132.
        assertEquals(listOf(true), call("SslError.hasError", Ref(65537), Data(132, 1)))
        // Ordinal 6 is UNKNOWN, which has no native error, so the call fails with
        // IllegalArgumentException.
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: UNKNOWN doesn't represent a native value."),
            (call("SslError.hasError", Ref(65537), Data(132, 6)) as List<*>).take(2))
        // The X509 certificate is announced only when asked for, taking the next identifier,
        // 65539.
        assertEquals(listOf(Ref(65539)), call("SslCertificate.getX509Certificate", Ref(65538)))
        assertEquals(listOf(listOf(65539L)), x509s)
        logged("SslErrorHandler", "SslError", "SslCertificate", "X509Certificate")
    }

    @Test
    fun authClientCertificateAndHttpErrorsReachDart() {
        val webView = webView()
        val client = client(webView)
        val events = listOf("HttpAuthRequest", "ClientCertRequest", "HttpError").map { dart.answer(W + "WebViewClient.onReceived$it") { emptyList<Any>() } }
        // Identifiers: the auth handler is 65536 and the certificate request 65537. The HTTP
        // error's request is 65538 and its response 65539.
        val (auths, certs, responses) = announced("HttpAuthHandler", "ClientCertRequest", "WebResourceResponse")
        var cancelled = false
        var chain: Array<X509Certificate>? = null
        client.onReceivedHttpAuthRequest(webView, object : HttpAuthHandler() {
            override fun cancel() { cancelled = true }
        }, "a.test", "realm")
        client.onReceivedClientCertRequest(webView, object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals(): Array<Principal>? = null
            override fun getHost() = "a.test"
            override fun getPort() = 443
            override fun proceed(privateKey: PrivateKey?, chain2: Array<X509Certificate>?) { chain = chain2 }
            override fun ignore() {}
            override fun cancel() {}
        })
        // A 404 response with no headers or body.
        client.onReceivedHttpError(webView, request, WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null))
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65536), "a.test", "realm")), events[0])
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65537))), events[1])
        assertEquals(listOf(listOf(Ref(3), Ref(1), Ref(65538), Ref(65539))), events[2])
        // The response is announced with its status code, 404.
        assertEquals(listOf(listOf(listOf(65536L)), listOf(listOf(65537L)), listOf(listOf(65539L, 404L))), listOf(auths, certs, responses))
        // Dart cancels the auth handler through its identifier.
        assertEquals(ok, call("HttpAuthHandler.cancel", Ref(65536)))
        assertTrue(cancelled)
        // A key is added as if Dart had made it as instance 9, so proceed can refer to it.
        factory.registrar.instanceManager.addDartCreatedInstance(KeyPairGenerator.getInstance("EC").genKeyPair().private, 9L)
        // Proceeding with an empty chain hands the request an empty array, not null.
        assertEquals(ok, call("ClientCertRequest.proceed", Ref(65537), Ref(9), emptyList<Any>()))
        assertEquals(0, chain!!.size)
        // Only the response type's announcement error is checked here.
        logged("WebResourceResponse")
    }

    @Test
    fun permissionAndGeolocationRequestsReachDartWhichGrantsThem() {
        val webView = webView()
        val chromeClient = chromeClient(webView)
        val (requests, callbacks) = announced("PermissionRequest", "GeolocationPermissionsCallback")
        var granted: List<String>? = null
        var allowed: List<Any>? = null
        val request = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://a.test")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { granted = resources.toList() }
            override fun deny() {}
        }
        // With no onPermissionRequest handler, the call fails and the registrar logs the
        // connection error.
        chromeClient.onPermissionRequest(request)
        assertEquals("PigeonError, Message: Unable to establish connection on channel: '${W}WebChromeClient.onPermissionRequest'.", registrarLogs().last())
        val events = listOf("PermissionRequest", "GeolocationPermissionsShowPrompt").map { dart.answer(W + "WebChromeClient.on$it") { emptyList<Any>() } }
        chromeClient.onPermissionRequest(request)
        chromeClient.onGeolocationPermissionsShowPrompt("https://a.test", { origin, allow, retain -> allowed = listOf(origin, allow, retain) })
        // The second request is announced as 65536 and the geolocation callback as 65537.
        assertEquals(listOf(listOf(Ref(4), Ref(65536))), events[0])
        // The request is announced with its resources.
        assertEquals(listOf(listOf(65536L, listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))), requests)
        assertEquals(listOf(listOf(Ref(4), "https://a.test", Ref(65537))), events[1])
        assertEquals(listOf(listOf(65537L)), callbacks)
        // Granting passes Dart's resource list to the request as it stands.
        assertEquals(ok, call("PermissionRequest.grant", Ref(65536), listOf("dart")))
        assertEquals(listOf("dart"), granted)
        // The callback gets the origin, allow and retain as Dart sent them.
        assertEquals(ok, call("GeolocationPermissionsCallback.invoke", Ref(65537), "https://a.test", true, false))
        assertEquals(listOf("https://a.test", true, false), allowed)
        logged("GeolocationPermissionsCallback")
    }

    @Test
    fun confirmsConsoleMessagesAndFileChoosersReachDartOnceItHandlesThem() {
        val webView = webView()
        val chromeClient = chromeClient(webView)
        val (messages, params) = announced("ConsoleMessage", "FileChooserParams")
        val confirms = dart.answer(W + "WebChromeClient.onJsConfirm") { listOf(true) }
        val consoles = dart.answer(W + "WebChromeClient.onConsoleMessage") { emptyList<Any>() }
        val choosers = dart.answer(W + "WebChromeClient.onShowFileChooser") { listOf(listOf("file:///a.png")) }
        val confirm = JsResult { }
        var files: List<Uri>? = null
        val chooser = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN_MULTIPLE
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = null
        }
        // The three callbacks are gathered in one lambda so that both phases run them the same
        // way.
        val dialogs = {
            listOf(chromeClient.onJsConfirm(webView, "https://a.test/", "sure?", confirm),
                chromeClient.onConsoleMessage(ConsoleMessage("hi", "a.js", 3, ConsoleMessage.MessageLevel.ERROR)),
                chromeClient.onShowFileChooser(webView, ValueCallback { files = it.toList() }, chooser))
        }
        // Until the synchronous return values are set, each callback answers false and nothing
        // reaches Dart.
        assertEquals(listOf(false, false, false), dialogs())
        assertEquals(listOf(0, 0, 0), listOf(confirms, consoles, choosers).map { it.size })
        for (method in listOf("JsConfirm", "ConsoleMessage", "ShowFileChooser")) {
            // Setting the synchronous return value for each callback makes it report true and
            // forward the call to Dart.
            assertEquals(ok, call("WebChromeClient.setSynchronousReturnValueForOn$method", Ref(4), true))
        }
        assertEquals(listOf(true, true, true), dialogs())
        assertEquals(listOf(listOf(Ref(4), Ref(1), "https://a.test/", "sure?")), confirms)
        // Dart's true reply confirms the dialog.
        assertTrue(confirm.result)
        assertEquals(listOf(listOf(Ref(4), Ref(65536))), consoles)
        assertEquals(listOf(listOf(65536L, 3L, "hi", Data(130, 1), "a.js")), messages)
        assertEquals(listOf(listOf(Ref(4), Ref(1), Ref(65537))), choosers)
        // The chooser params are announced with capture off, the accept types, MODE_OPEN_MULTIPLE
        // as ordinal 1 of type 129, and a null file name hint.
        assertEquals(listOf(listOf(65537L, false, listOf("image/*"), Data(129, 1), null)), params)
        // Each URI string in Dart's reply is parsed and handed to the callback.
        assertEquals(listOf(Uri.parse("file:///a.png")), files)
        logged("ConsoleMessage")
    }

    private companion object {
        /**
         * The channel prefix shared by every WebView pigeon call.
         */
        const val W = "dev.flutter.pigeon.webview_flutter_android."
        /**
         * Base64 text of an X.509 certificate, parsed by the SSL error test.
         */
        const val CERT = "MIIBFTCBuwIUMeGmO0W8RWKjvaVkYB53B8OrslYwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAwwBYTAgFw0yNjEyMTcwMjA4MzZaGA8yMTI2MTEyMzAyMDgzNlowDDEKMAgGA1UEAwwBYTBZ" +
            "MBMGByqGSM49AgEGCCqGSM49AwEHA0IABOlRfzqbNK8GbJtlU8Wn1P2CXCE5LnvRopi7fvbkOSaGet+uzseSNXgkQzwtRCBU+KG9XOkBiUmv0wfY1sqcPMIwCgYIKoZIzj0EAwIDSQAwRgIhAKUf58AG7VK2Q72QQew+rb31SrZRU8YQhdYEXa3tJGUPAiEA3BKte6vwbOgEeRA38w0IB+FMRPFiWL9wMLtdz9HmH2Y="
    }
}
