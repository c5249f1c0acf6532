/*
 * Drives the app's plug-ins end to end through the Dart harness: each test builds a fresh
 * activity, sends pigeon messages or method-channel calls as Dart would, and checks the replies
 * the host encodes. Pigeon replies arrive as a list that holds the result on success or starts
 * with an error code on failure, so assertions wrap values in listOf or read element 0. Event
 * streams are observed by setting a Dart-side handler with answer before calling listen, so every
 * emitted message is kept in order.
 */
package app

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.util.Base64
import app.messaging.MessagingService
import app.signin.SignInHiddenActivity
import appevents.AccessTokenAppId
import appevents.EventQueue
import appevents.LoggedEvent
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Firebase core, auth and messaging, sign-in and the app-events logger, reached as Dart reaches them. */
@RunWith(RobolectricTestRunner::class)
class FirebaseSignInEventsTest {
    /**
     * Prefix of the Firebase core pigeon channels; each call appends the API and method name.
     */
    private val core = "dev.flutter.pigeon.firebase_core_platform_interface."
    /**
     * The six option values the core host reads from resources; initializeApp is sent the same
     * values so its reply can be compared with them.
     */
    private val options = listOf("app-api-key", "1:100000000000:android:0000000000000000", "100000000000", "app-project",
        "https://app-project.firebaseio.com", "app-project.appspot.com")

    /**
     * An app that was initialised under a name and then deleted can no longer be changed, and the
     * failure's code is the exception's class name.
     */
    @Test
    fun coreAnswersOptionsAndAnErrorForAnAppNeverInitialised() {
        val dart = Dart()
        assertEquals(listOf(options), dart.call(core + "FirebaseCoreHostApi.optionsFromResource"))
        // initializeApp echoes the name and options and reports automatic data collection as
        // enabled.
        assertEquals(listOf(mapOf("name" to "second", "options" to options, "isAutomaticDataCollectionEnabled" to true)),
            dart.call(core + "FirebaseCoreHostApi.initializeApp", "second", options))
        assertEquals(listOf(null), dart.call(core + "FirebaseAppHostApi.setAutomaticResourceManagementEnabled", "second", true))
        assertEquals(listOf(null), dart.call(core + "FirebaseAppHostApi.delete", "second"))
        // The order matters: this call fails only because delete already ran for the same name.
        assertEquals("IllegalStateException", (dart.call(core + "FirebaseAppHostApi.setAutomaticDataCollectionEnabled", "second", false) as List<*>)[0])
    }

    /**
     * Sign-in fails before the app exists; after initialisation the auth state stream records each
     * user change in order.
     */
    @Test
    fun authSignsInWithACredentialAndAnswersAWrongPasswordsCode() {
        val dart = Dart()
        val auth = "dev.flutter.pigeon.firebase_auth_platform_interface.FirebaseAuthHostApi."
        // Type 129 is sent as the app argument, a one-field list naming the app; 130 carries an
        // email and password credential.
        val app = Dart.Data(129, listOf("auth"))
        val user = mapOf("email" to "a@b.c", "tenantId" to null)
        // initializeApp has not run yet, so the host answers the code unknown.
        assertEquals("unknown", (dart.call(auth + "signInWithCredential", app, Dart.Data(130, listOf("a@b.c", "pw")), null) as List<*>)[0])
        dart.call(core + "FirebaseCoreHostApi.initializeApp", "auth", options)
        // The first reply element is the name of an event channel; answer must be set before
        // listen so the first event is kept.
        val stream = (dart.call(auth + "registerAuthStateListener", app) as List<*>)[0] as String
        val events = dart.answer(stream)
        dart.invoke(stream, "listen")
        assertEquals(listOf(Dart.Data(131, listOf(user))), dart.call(auth + "createUserWithEmailAndPassword", app, "a@b.c", "pw"))
        assertEquals(listOf(Dart.Data(131, listOf(user))), dart.call(auth + "signInWithCredential", app, Dart.Data(130, listOf("a@b.c", "pw")), null))
        assertEquals("wrong-password", (dart.call(auth + "signInWithCredential", app, Dart.Data(130, listOf("a@b.c", "no")), null) as List<*>)[0])
        assertEquals(listOf(null), dart.call(auth + "signOut", app))
        // Each recorded message is [0, event]: a null user on listen, then one per creation and
        // successful sign-in, and null again on signOut; the wrong password adds none.
        assertEquals(listOf(null, user, user, null).map { listOf(0, mapOf("user" to it)) }, events)
        assertEquals(listOf(null), dart.call(auth + "sendPasswordResetEmail", app, "a@b.c"))
        // The reset email left exactly one action code; single fails the test if there are none or
        // several.
        val code = V8.x_2.b("auth").actionCodes.keys.single()
        assertEquals(listOf("a@b.c"), dart.call(auth + "verifyPasswordResetCode", app, code))
        assertEquals(listOf(Dart.Data(132, listOf(2, "a@b.c", null))), dart.call(auth + "checkActionCode", app, code))
        assertEquals(listOf(null), dart.call(auth + "confirmPasswordReset", app, code, "new"))
        // confirmPasswordReset already used the code, so applying it again is rejected.
        assertEquals("invalid-action-code", (dart.call(auth + "applyActionCode", app, code) as List<*>)[0])
        // Three numbers are verified, each on its own event channel whose handler is set before
        // listen.
        val sent = listOf("+15550100", "", "12345").map { number ->
            val phone = (dart.call(auth + "verifyPhoneNumber", app, listOf(number)) as List<*>)[0] as String
            dart.answer(phone).also { dart.invoke(phone, "listen") }
        }
        // The failure event expected for the second and third numbers.
        val failed = mapOf("name" to "Auth#phoneVerificationFailed", "error" to mapOf("code" to "invalid-phone-number", "message" to "The phone number is not in E.164 form."))
        // Each channel receives exactly one message; the first number's event names the only
        // verification stored.
        assertEquals(listOf(mapOf("name" to "Auth#phoneCodeSent", "verificationId" to V8.x_2.b("auth").verifications.keys.single()), failed, failed).map { listOf(listOf(0, it)) }, sent)
    }

    /**
     * deleteToken makes the next getToken answer a different string token.
     */
    @Test
    fun messagingTokenComesFromTheBackendAndIsDeleted() {
        val dart = Dart()
        dart.call(core + "FirebaseCoreHostApi.initializeCore")
        val channel = "plugins.flutter.io/firebase_messaging"
        val token = dart.invoke(channel, "Messaging#getToken") as Map<*, *>
        assertTrue(token["token"] is String)
        assertEquals(null, dart.invoke(channel, "Messaging#deleteToken"))
        assertTrue((dart.invoke(channel, "Messaging#getToken") as Map<*, *>)["token"].let { it is String && it != token["token"] })
        assertEquals(mapOf("authorizationStatus" to 0), dart.invoke(channel, "Messaging#getNotificationSettings"))
    }

    /**
     * A messaging intent started on the service reaches the background channel with its extras as
     * the message data.
     */
    @Test
    fun messageDeliveredToTheServiceReachesTheBackgroundHandler() {
        val dart = Dart()
        // The handler is set before the service starts, so the forwarded message is kept.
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
        // This failure comes as a successful reply holding [code, message, details], not as a
        // channel error.
        assertEquals(listOf(listOf("AUTHORIZE_FAILURE", "requestedScopes cannot be null or empty", null)), dart.call(api + "authorize", listOf(emptyList<String>())))
        assertEquals(listOf(null), dart.call(api + "clearCredentialState"))
        // Removing the clear-state provider makes the next clear fail; finally puts it back so
        // later calls in the process still find it.
        val provider = x2.l.providers.remove("androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE")!!
        try {
            assertEquals("b_2", (dart.call(api + "clearCredentialState") as List<*>)[0])
        } finally {
            x2.l.providers["androidx.credentials.TYPE_CLEAR_CREDENTIAL_STATE"] = provider
        }
    }

    /**
     * The credential carries the chosen account and the nonce sent; cancelling the chooser answers
     * a CredentialError.
     */
    @Test
    fun googleCredentialIsTheChosenAccountsAndACancelAnswersTheError() {
        val dart = Dart()
        val credential = getCredential(dart, Activity.RESULT_OK)[0] as Map<*, *>
        assertEquals("a@gmail.com", credential["id"])
        // The id token is decoded as URL-safe Base64 and must include the nonce passed to
        // getCredential.
        assertTrue(String(Base64.decode(credential["idToken"] as String, Base64.URL_SAFE)).contains("\"nonce\":\"n-1\""))
        // Only the code and message are compared; any further elements are left out.
        assertEquals(listOf("CredentialError", "credentials.errors.CredentialError: activity is cancelled by the user."), getCredential(dart, Activity.RESULT_CANCELED).take(2))
    }

    /** Asks for a Google credential, and answers the account chooser the sign-in starts with [result]. */
    private fun getCredential(dart: Dart, result: Int): List<*> {
        val answer = AtomicReference<Any?>(Dart.NONE)
        // send does not wait, as the reply only comes once the hidden sign-in activity below gets
        // its result.
        dart.send("dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.getCredential", listOf("client-1", "n-1")) { answer.set(it) }
        dart.idle()
        // Builds the hidden activity from the intent the app just started, as Android would.
        val hidden = Robolectric.buildActivity(SignInHiddenActivity::class.java, shadowOf(dart.activity).nextStartedActivity).setup().get()
        // Answers the hidden activity's request with the given result and the account name extra.
        shadowOf(hidden).receiveResult(shadowOf(hidden).nextStartedActivityForResult.intent, result, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "a@gmail.com"))
        return dart.await(answer::get) as List<*>
    }

    /**
     * Two logged events reach the events server after flush, the second with its parameters beside
     * _eventName.
     */
    @Test
    fun twoLoggedEventsAreFlushedToTheEventsServer() {
        val dart = Dart()
        val channel = "flutter.oddbit.id/facebook_app_events"
        dart.invoke(channel, "logEvent", mapOf("name" to "open"))
        dart.invoke(channel, "logEvent", mapOf("name" to "buy", "parameters" to mapOf("value" to 1)))
        dart.invoke(channel, "flush")
        // Waits on an empty task submitted to the events executor before the server's events are
        // read.
        EventQueue.executor.submit {}.get()
        // Only the last two events are checked, as others may already be stored under the same
        // key.
        assertEquals(listOf(mapOf("_eventName" to "open"), mapOf("value" to 1, "_eventName" to "buy")), com.facebook.EventsServer.events["100000000000000"]!!.takeLast(2))
    }

    /**
     * Starting the app fetches the event settings, which start and enable monitoring, and a click
     * on a resumed screen is logged with its text.
     */
    @Test
    fun setUpFetchesTheEventsSettingsEnablesMonitoringAndLogsTrackedClicks() {
        val dart = Dart()
        // Both the events executor and the main looper must run before monitoring is checked.
        EventQueue.executor.submit {}.get()
        dart.idle()
        assertTrue(monitoring.MonitorStarter.started.get() && monitoring.MonitorStarter.enabled)
        val pay = android.widget.Button(dart.activity).apply { text = "Pay now" }
        dart.activity.addContentView(pay, android.view.ViewGroup.LayoutParams(100, 50))
        // The pause and resume come after the button is added, and the click follows them.
        dart.controller.pause().resume()
        dart.idle()
        pay.performClick()
        dart.invoke("flutter.oddbit.id/facebook_app_events", "flush")
        EventQueue.executor.submit {}.get()
        assertEquals(mapOf("screen" to dart.activity.localClassName, "text" to "Pay now", "_eventName" to "click"), com.facebook.EventsServer.events["100000000000000"]!!.last())
    }
}
