/*
 * Tests CallbackDispatcher, whose first argument picks what it does. In these tests 0 answers a
 * JavaScript prompt from a PromptResult, 1 picks an option by name and 2 stamps an Event with text
 * and a time.
 */
package app.callbacks

import android.webkit.*
import app.events.*
import app.options.*
import com.stripe.android.customersheet.*
import io.flutter.embedding.engine.*
import java.util.*
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    private val messenger = FlutterEngine.DartExecutor()
    private val registrar = WebViewFlutterApi(messenger, RuntimeEnvironment.getApplication())
    private val client = WebChromeClientApi.ChromeClientImpl(WebChromeClientApi(registrar))

    // Records each confirm answer instead of passing it on, so the tests can see whether the
    // prompt was confirmed.
    private class Prompt(val answers: ArrayList<String?> = ArrayList()) : JsPromptResult(JsResult.ResultReceiver { }) {
        override fun confirm(result: String?) { answers.add(result) }
    }

    @Test
    fun promptIsCancelledOnNullAndLeftOnFailure() {
        val cancelled = Prompt()
        // A success holding null cancels the prompt rather than confirming it.
        CallbackDispatcher(0, client, cancelled).invoke(PromptResult(Result.success(null)))
        assertTrue(cancelled.answers.isEmpty() && org.robolectric.Shadows.shadowOf(cancelled as JsResult).wasCancelled())
        val failed = Prompt()
        // A failure neither confirms nor cancels the prompt. It is only logged under the
        // registrar's tag, with the error's message.
        CallbackDispatcher(0, client, failed).invoke(PromptResult(Result.failure(PigeonError("code", "msg", null))))
        assertTrue(failed.answers.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").single().msg.startsWith("PigeonError, Message: msg"))
    }

    @Test
    fun noOptionIsPickedWithoutAMatch() {
        val options = listOf(SelectableOption("a"), SelectableOption("b"))
        // When no option matches, or there are no options, the result is null.
        assertNull(CallbackDispatcher(1, options, b_2.b_3("c")).invoke("name"))
        assertNull(CallbackDispatcher(1, null, b_2.b_3("a")).invoke("name"))
    }

    @Test
    fun eventIsStampedWithTheTextAndTime() {
        // The event's detail becomes Timed, with the text and the date's milliseconds.
        assertEquals(Event(Event.Detail.Timed("text", 1234L)), CallbackDispatcher(2, "text", Date(1234L)).invoke(Event()))
    }
}
