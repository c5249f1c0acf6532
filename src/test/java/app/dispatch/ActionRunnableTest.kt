package app.dispatch

import android.media.metrics.NetworkEvent
import android.os.Bundle
import android.widget.Checkable
import app.fields.ContextHolder
import app.list.ItemBinder
import app.list.ListItem
import app.messaging.MessagingPlugin
import app.work.WorkItem
import app.work.WorkStep
import camera.processing.NodeOutput
import camera.processing.ProcessingNode
import camera.zoom.StateObservable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import concurrent.serial.SerialExecutor
import credentials.callbacks.CredentialResponse
import credentials.clear.ClearOperation
import credentials.errors.CredentialError
import credentials.fetch.FetchOperation
import credentials.results.ClearResult
import media.encoder.EncoderCore
import media.metrics.MetricsReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun messaging(server: (Bundle) -> Bundle): Pair<FirebaseMessaging, String> {
        val app = FirebaseApp.getInstance(FirebaseApp.DEFAULT_APP_NAME).also { it.context = context }
        val messaging = FirebaseMessaging().apply { c = context; a = app; d = FirebaseMessaging.Rpc(app).also { it.server = server } }
        val key = a_2.a(messaging.f(), null)
        FirebaseMessaging.e(context).a.edit().putString(key, "token").commit()
        return messaging to key
    }

    @Test
    fun tokenDeleteRemovesTheStoredToken() {
        val (messaging, key) = messaging { Bundle() }
        val completion = TaskCompletionSource<Any?>()
        ActionRunnable(9, messaging, completion).run()
        assertTrue(completion.task.isSuccessful)
        assertFalse(FirebaseMessaging.e(context).a.contains(key))
    }

    @Test
    fun failedTokenDeleteKeepsTheToken() {
        val (messaging, key) = messaging { Bundle().apply { putString("error", "SERVICE_NOT_AVAILABLE") } }
        val completion = TaskCompletionSource<Any?>()
        ActionRunnable(9, messaging, completion).run()
        assertTrue(completion.task.exception!!.cause is IOException)
        assertTrue(FirebaseMessaging.e(context).a.contains(key))
    }

    @Test
    fun notificationStatusFollowsThePermission() {
        ContextHolder.context = context
        val status = { TaskCompletionSource<Any?>().also { ActionRunnable(1, MessagingPlugin(), it).run() }.task.result }
        assertEquals(mapOf("authorizationStatus" to 0), status())
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        assertEquals(mapOf("authorizationStatus" to 1), status())
    }

    @Test
    fun callbacksAndResultsAreHandedOn() {
        val calls = ArrayList<String>()
        ActionRunnable(0, FakeSession.adapter(calls), FakeSession()).run()
        assertEquals(listOf("active"), calls)

        val cleared = ArrayList<ClearResult>()
        val result = ClearResult()
        ActionRunnable(2, ClearOperation { cleared.add(it) }, result).run()
        assertEquals(listOf(result), cleared)

        var fetched: CredentialResponse? = null
        val fetch = FetchOperation(object : FetchOperation.Callback {
            override fun onResult(response: CredentialResponse) { fetched = response }
            override fun onError(error: CredentialError) {}
        })
        val response = CredentialResponse("credential")
        ActionRunnable(3, fetch, response).run()
        assertSame(response, fetched)

        val node = ProcessingNode()
        val output = NodeOutput(256).also { node.outputs.add(it) }
        ActionRunnable(4, node, output).run()
        assertTrue(node.outputs.isEmpty())

        val session = MetricsReporter(null)
        val event = NetworkEvent.Builder().setNetworkType(NetworkEvent.NETWORK_TYPE_WIFI).build()
        ActionRunnable(10, session, event).run()
        assertEquals(listOf<Any>(event), session.session.reported)

        val entries = List(3) { object : Checkable { var on = false
            override fun setChecked(checked: Boolean) { on = checked }
            override fun isChecked() = on
            override fun toggle() { on = !on } } }
        ActionRunnable(11, ItemBinder(ItemBinder.Callback(ItemBinder.Owner(ItemBinder.Controller(entries)))), ListItem(2)).run()
        assertEquals(listOf(false, false, true), entries.map { it.isChecked })
    }

    @Test
    fun workStepIsRecordedOnlyAfterItsAction() {
        var changed = 0
        val item = WorkItem { changed++ }
        val step = WorkStep({ }, "key", null)
        ActionRunnable(5, item, step).run()
        assertSame(step, item.step)
        assertEquals(1, changed)

        val failing = WorkStep({ throw IllegalStateException() }, "other", null)
        runCatching { ActionRunnable(5, item, failing).run() }
        assertSame(step, item.step)
        assertEquals(1, changed)
    }

    @Test
    fun encoderCleanupAndObservers() {
        val direct = Executor { it.run() }
        var cleaned = false
        ActionRunnable(6, SerialExecutor(direct), EncoderCore.PendingCallback { cleaned = true }).run()
        assertTrue(cleaned)
        assertTrue(runCatching { ActionRunnable(6, SerialExecutor(direct), null).run() }.exceptionOrNull() is NullPointerException)

        val input = EncoderCore(direct).BufferInput()
        val observer = StateObservable.Observer { }
        input.observers[observer] = direct
        ActionRunnable(7, input, observer).run()
        assertTrue(input.observers.isEmpty())
    }
}
