package app

import android.content.Intent
import android.os.Bundle
import app.messaging.MessagingService
import appevents.AccessTokenAppId
import appevents.EventQueue
import appevents.LoggedEvent
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Firebase core, auth and messaging, sign-in and the app-events logger, reached as Dart reaches them. */
@RunWith(RobolectricTestRunner::class)
class FirebaseSignInEventsTest {
    private val core = "dev.flutter.pigeon.firebase_core_platform_interface."
    private val options = listOf("app-api-key", "1:100000000000:android:0000000000000000", "100000000000", "app-project",
        "https://app-project.firebaseio.com", "app-project.appspot.com")

    @Test
    fun coreAnswersOptionsAndAnErrorForAnAppNeverInitialised() {
        val dart = Dart()
        assertEquals(listOf(options), dart.call(core + "FirebaseCoreHostApi.optionsFromResource"))
        assertEquals(listOf(mapOf("name" to "second", "options" to options, "isAutomaticDataCollectionEnabled" to true)),
            dart.call(core + "FirebaseCoreHostApi.initializeApp", "second", options))
        assertEquals(listOf(null), dart.call(core + "FirebaseAppHostApi.setAutomaticResourceManagementEnabled", "second", true))
        assertEquals(listOf(null), dart.call(core + "FirebaseAppHostApi.delete", "second"))
        assertEquals("IllegalStateException", (dart.call(core + "FirebaseAppHostApi.setAutomaticDataCollectionEnabled", "second", false) as List<*>)[0])
    }

    @Test
    fun authSignsInWithACredentialAndAnswersAWrongPasswordsCode() {
        val dart = Dart()
        val auth = "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthHostApi."
        val app = Dart.Data(129, listOf("auth"))
        val user = mapOf("email" to "a@b.c", "tenantId" to null)
        val stream = (dart.call(auth + "registerAuthStateListener", app) as List<*>)[0] as String
        val events = dart.answer(stream)
        dart.invoke(stream, "listen")
        assertEquals(listOf(Dart.Data(131, listOf(user))), dart.call(auth + "createUserWithEmailAndPassword", app, "a@b.c", "pw"))
        assertEquals(listOf(Dart.Data(131, listOf(user))), dart.call(auth + "signInWithCredential", app, Dart.Data(130, listOf("a@b.c", "pw")), null))
        assertEquals("wrong-password", (dart.call(auth + "signInWithCredential", app, Dart.Data(130, listOf("a@b.c", "no")), null) as List<*>)[0])
        assertEquals(listOf(listOf(0, null), listOf(0, mapOf("user" to user)), listOf(0, mapOf("user" to user))), events)
        assertEquals(listOf(null), dart.call(auth + "sendPasswordResetEmail", app, "a@b.c"))
        val code = V8.x_2.b("auth").actionCodes.keys.single()
        assertEquals(listOf("a@b.c"), dart.call(auth + "verifyPasswordResetCode", app, code))
        assertEquals(listOf(Dart.Data(132, listOf(2, "a@b.c", null))), dart.call(auth + "checkActionCode", app, code))
        assertEquals(listOf(null), dart.call(auth + "confirmPasswordReset", app, code, "new"))
        assertEquals("invalid-action-code", (dart.call(auth + "applyActionCode", app, code) as List<*>)[0])
    }

    @Test
    fun messagingTokenComesFromTheBackendAndIsDeleted() {
        val dart = Dart()
        dart.call(core + "FirebaseCoreHostApi.initializeCore")
        val requests = ArrayList<Bundle>()
        FirebaseMessaging.getInstance().d.server = { requests += it; Bundle().apply { putString("registration_id", "token-1") } }
        val channel = "plugins.flutter.io/firebase_messaging"
        assertEquals(mapOf("token" to "token-1"), dart.invoke(channel, "Messaging#getToken"))
        assertEquals(null, dart.invoke(channel, "Messaging#deleteToken"))
        FirebaseMessaging.getInstance().d.server = { Bundle().apply { putString("error", "RST") } }
        assertEquals(listOf("error", "firebase_messaging"), (dart.invoke(channel, "Messaging#getToken") as List<*>).take(2))
        assertEquals(listOf("100000000000", "1"), listOf(requests[0].getString("sender"), requests[1].getString("delete")))
        assertEquals(mapOf("authorizationStatus" to 0), dart.invoke(channel, "Messaging#getNotificationSettings"))
    }

    @Test
    fun messageDeliveredToTheServiceReachesTheBackgroundHandler() {
        val dart = Dart()
        val received = dart.answer("plugins.flutter.io/firebase_messaging_background")
        Robolectric.buildService(MessagingService::class.java, Intent("com.google.firebase.MESSAGING_EVENT").putExtra("greeting", "hello"))
            .create().startCommand(0, 1)
        assertEquals(listOf(listOf("MessagingBackground#onMessage", mapOf("message" to mapOf("data" to mapOf("greeting" to "hello"))))), received)
    }

    @Test
    fun clearingCredentialsAnswersSuccessOrItsError() {
        val dart = Dart()
        val api = "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi."
        val token = ((dart.call(api + "authorize", listOf(listOf("email"))) as List<*>)[0] as Map<*, *>)["accessToken"]
        assertEquals(listOf(null), dart.call(api + "clearAuthorizationToken", token))
        assertEquals(listOf(listOf("AUTHORIZE_FAILURE", "requestedScopes cannot be null or empty", null)), dart.call(api + "authorize", listOf(emptyList<String>())))
        assertEquals(listOf(null), dart.call(api + "clearCredentialState"))
        x2.l.providers.clear()
        assertEquals("b_2", (dart.call(api + "clearCredentialState") as List<*>)[0])
    }

    @Test
    fun twoLoggedEventsAreFlushedToTheEventsServer() {
        val dart = Dart()
        val channel = "flutter.oddbit.id/facebook_app_events"
        dart.invoke(channel, "logEvent", mapOf("name" to "open"))
        dart.invoke(channel, "logEvent", mapOf("name" to "buy", "parameters" to mapOf("value" to 1)))
        dart.invoke(channel, "flush")
        EventQueue.executor.submit {}.get()
        assertEquals(listOf(mapOf("_eventName" to "open"), mapOf("value" to 1, "_eventName" to "buy")), com.facebook.EventsServer.events["100000000000000"]!!.takeLast(2))
    }

    @Test
    fun setUpFetchesTheEventsSettingsStartsMonitoringAndTracksClicks() {
        val dart = Dart()
        EventQueue.executor.submit {}.get()
        dart.idle()
        org.junit.Assert.assertTrue(monitoring.MonitorStarter.started.get())
        val pay = android.widget.Button(dart.activity).apply { text = "Pay" }
        dart.activity.addContentView(pay, android.view.ViewGroup.LayoutParams(100, 50))
        dart.controller.pause().resume()
        dart.idle()
        pay.performClick()
        assertEquals(dart.activity.localClassName + ": Pay", clicktracking.ClickListenerAttacher.clicks.last())
    }
}
