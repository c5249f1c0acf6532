/*
 * Exercises AppUtils helpers in groups: argument and state checks and their messages, file byte
 * round trips, binary search, the base64url alphabet and JOSE messages, an activity result
 * launcher tied to a Signal, typeface loading, timeouts, two composables and measurement flag
 * suppliers. Most helpers are called through the AppUtils class, while resolveTypefaceByName needs
 * an AppUtils instance. Files live in a TemporaryFolder rule.
 */
package app.util2

import activity.HostActivity
import activityresult.ResultCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.activity.result.contract.ActivityResultContract
import app.util2.AppUtils.Companion.joinToWithOr
import com.google.android.gms.internal.measurement.zzoy
import coroutines.TimedOutException
import font.NamedFontFamily
import font.TextFontWeight
import java.io.File
import jose.JweAlgorithm
import jose.JwsAlgorithm
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import material.ContentAlphaLocals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signals.Signal

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Gives each test a fresh directory that JUnit deletes afterwards; the file test writes into
     * it.
     */
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun preconditionsThrowWithTheirMessages() {
        // 5 lies inside [0, 10], so this call must return without throwing.
        AppUtils.checkIntRange(5, 0, 10, "x")
        try {
            AppUtils.checkIntRange(11, 0, 10, "x"); fail()
        } catch (e: IllegalArgumentException) {
            // 11 exceeds the upper bound 10, so the message names the value's label and says too
            // high.
            assertEquals("x is out of range of [0, 10] (too high)", e.message)
        }
        try {
            AppUtils.checkFloatFinite("f", Float.NaN); fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("f must not be NaN", e.message)
        }
        try {
            AppUtils.checkState("bad state", false); fail()
        } catch (e: IllegalStateException) {
            assertEquals("bad state", e.message)
        }
    }

    @Test
    fun fileBytesRoundTripAndBinarySearch() {
        val file = tmp.newFile("data.bin")
        // 20000 bytes cycling through 0 to 250, so the file spans many kilobytes and any shifted
        // or dropped chunk changes the content.
        val bytes = ByteArray(20000) { (it % 251).toByte() }
        AppUtils.writeBytesToFile(file, bytes)
        assertArrayEquals(bytes, AppUtils.readFileBytes(file))
        // An existing empty file must read back as an empty array, not null.
        assertArrayEquals(ByteArray(0), AppUtils.readFileBytes(File(tmp.root, "empty").apply { createNewFile() }))

        val sorted = intArrayOf(1, 3, 5)
        assertEquals(1, AppUtils.binarySearchInts(sorted, 3))
        // 4 is missing and would go at index 2, so the result is -(2) - 1 = -3.
        assertEquals(-3, AppUtils.binarySearchInts(sorted, 4))
        // An empty array gives insertion point 0, so -1.
        assertEquals(-1, AppUtils.binarySearchInts(IntArray(0), 7))
    }

    @Test
    fun base64UrlAlphabetAndJoseMessages() {
        // Maps each index 0 to 63 to its character code and joins them, so the whole alphabet is
        // compared at once.
        val alphabet = (0..63).map { AppUtils.base64CharFromIndex(it).toInt().toChar() }.joinToString("")
        assertEquals("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_", alphabet)
        // Index 64 is past the alphabet and yields code 0 rather than throwing.
        assertEquals(0, AppUtils.base64CharFromIndex(64).toInt())
        assertEquals(
            "Unsupported JWS algorithm HS256, must be ES256 or RS256",
            AppUtils.unsupportedJwsAlgorithmMessage(JwsAlgorithm.HS256, listOf(JwsAlgorithm.ES256, JwsAlgorithm.RS256)),
        )
        // All three JweAlgorithm values in declaration order: a comma after the first, "or" before
        // the last.
        assertEquals("dir, ECDH-ES or RSA-OAEP-256", JweAlgorithm.values().toList().joinToWithOr())
    }

    /**
     * Round-trips a string: the input goes out as extra "v" and comes back from the same extra
     * only when the result code is RESULT_OK; any other code gives null.
     */
    class EchoContract : ActivityResultContract<String, String?>() {
        override fun createIntent(context: Context, input: String) = Intent("echo").putExtra("v", input)

        override fun parseResult(resultCode: Int, intent: Intent?) =
            if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("v") else null
    }

    @Test
    fun registeredLauncherDeliversTheResultUntilTheSignalFires() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val results = ArrayList<String?>()
        val signal = Signal()
        // The launcher stays registered on the activity's result registry until the signal fires.
        val launcher = AppUtils.registerActivityResult(activity, signal, EchoContract(), ResultCallback { results.add(it) })
        launcher.launch("hi")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("hi", started.intent.getStringExtra("v"))
        // Delivers the result for the pending request, which the contract parses to "back" and
        // hands to the callback.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("v", "back"))
        assertEquals(listOf<String?>("back"), results)

        signal.fire()
        // Firing the signal must unregister the launcher, leaving the registry with no callbacks.
        assertTrue(activity.activityResultRegistry.keyToCallback.isEmpty())
    }

    @Test
    fun typefacesFromAssetsAndNames() {
        val assets = RuntimeEnvironment.getApplication().assets
        val fromMissingAsset = AppUtils.loadTypefaceFromAssets(assets, "no-such-font")
        // The lookup runs once per path; the second call returns the cached typeface.
        assertSame(fromMissingAsset, AppUtils.loadTypefaceFromAssets(assets, "no-such-font"))
        // Serif at bold weight must resolve to a typeface whose style is Typeface.BOLD.
        assertEquals(Typeface.BOLD, AppUtils(0).resolveTypefaceByName(NamedFontFamily("serif"), TextFontWeight.BOLD, 0).style)
    }

    @Test
    fun withTimeoutOrNullGivesNullOnlyForItsOwnTimeout() = runBlocking {
        assertEquals("done", AppUtils.withTimeoutOrNull(1000) { "done" })
        // The delay outlasts the 50 ms limit, so the call returns null instead of "late".
        assertNull(AppUtils.withTimeoutOrNull(50) { delay(5000); "late" })
        // A zero timeout must also give null.
        assertNull(AppUtils.withTimeoutOrNull(0) { "never" })
        try {
            // withTimeout, unlike the OrNull form, throws TimedOutException when the time runs
            // out.
            AppUtils.withTimeout(50) { delay(5000) }
            fail()
        } catch (e: TimedOutException) {
            assertTrue(e.message!!.startsWith("Timed out"))
        }
        try {
            // An error from the block itself must propagate unchanged, not turn into a timeout or
            // null.
            AppUtils.withTimeout(1000) { error("boom") }
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("boom", e.message)
        }
    }

    @Test
    fun logoutOptionsAndUpdateIfChanged() {
        var loggedOut = false
        // Clicking the LOGOUT text must succeed and run the logout lambda.
        val root = L0.j_2().compose { AppUtils.LogoutOptions { loggedOut = true } }
        assertTrue(root.click("LOGOUT"))
        assertTrue(loggedOut)

        val applied = ArrayList<Any?>()
        val composer = L0.j_2()
        composer.compose { AppUtils.updateIfChanged(it, "a") { v -> applied.add(v) } }
        // Recomposing with the same value "a" must not apply it again, so the list holds one
        // entry.
        composer.recompose()
        assertEquals(listOf<Any?>("a"), applied)
    }

    @Test
    fun measurementFlagSuppliersReadTheirFlags() {
        zzoy.u = 42L
        assertEquals(42, AppUtils.LIMIT_SUPPLIER.get())
        zzoy.N = true
        assertEquals(true, AppUtils.CONFIG_SUPPLIER.get())
        // Setting the boolean above must not change this supplier, which stays false.
        assertEquals(false, AppUtils.FALLBACK_FLAG_SUPPLIER.get())
    }
}
