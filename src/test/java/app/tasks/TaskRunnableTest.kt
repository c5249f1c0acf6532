package app.tasks

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import camera2.CameraControl
import camera2.interop.InteropControl
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.c_2
import com.google.firebase.FirebaseApp
import concurrent.FutureAdapter
import events.EventQueue
import holder.ValueHolder
import installations.InstallationException
import installations.InstallationService
import installations.local.Store
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.IntentQueue
import registry.Registration
import registry.Registry
import settings.AppSettings
import java.nio.ByteBuffer
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val direct = Executor { it.run() }

    @Test
    fun smallKindsRunTheirTarget() {
        var forced: Boolean? = null
        TaskRunnable(object : UpdateTarget { override fun update(force: Boolean) { forced = force } }, 0).run()
        assertEquals(true, forced)

        val holder = ValueHolder { "made" }
        TaskRunnable(holder, 2).run()
        assertEquals("made", holder.value())

        var ran = 0
        TaskRunnable(Runnable { ran++ }, 4).run()
        TaskRunnable(actions.DeferredAction { ran++ }, 6).run()
        TaskRunnable(settings.AppSettingsManager.Callback { ran++ }, AppSettings()).run()
        assertEquals(3, ran)

        val picker = c_2().also { TaskRunnable(it, 8).run() }
        val carousel = CarouselLayoutManager().also { TaskRunnable(it, 10).run() }
        assertEquals(1, picker.updates)
        assertEquals(1, carousel.refreshes)

        val seen = ArrayList<Any?>()
        val queue = EventQueue { seen.add(it) }.apply { pending.add("a"); pending.add("b") }
        TaskRunnable(queue, 9).run()
        assertEquals(listOf("a", "b"), seen)
    }

    @Test
    fun completersAreSetAndCleared() {
        val state = InteropControl(CameraControl(direct), direct)
        val future = FutureAdapter.getFuture<Void> { state.completer = it; "update" }
        TaskRunnable(state, 1).run()
        assertTrue(future.isDone)
        assertNull(state.completer)

        val other = FutureAdapter.getFuture<Any?> { TaskRunnable(it, 5).run(); "set" }
        assertTrue(other.isDone)
    }

    @Test
    fun timedOutIntentFinishesAndRegistrationsUnregister() {
        val item = IntentQueue.Item(Intent("com.google.firebase.MESSAGING_EVENT"))
        TaskRunnable(item, 12).run()
        assertTrue(item.completion.task.isComplete)

        val registry = Registry()
        val registrations = linkedSetOf(Registration(registry), Registration(registry))
        registry.registrations.addAll(registrations)
        TaskRunnable(registrations, 13).run()
        assertTrue(registry.registrations.isEmpty())
    }

    @Test
    fun sweepTellsDartOfCollectedInstances() {
        val sent = ArrayList<Pair<String, Any?>>()
        val messenger = object : BinaryMessenger {
            override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
                sent.add(channel to StandardMessageCodec().decodeMessage(message))
            }
            override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {}
        }
        val manager = app.camera.CameraPluginRegistrar(messenger, RuntimeEnvironment.getApplication()).instanceManager
        val id = manager.addHostCreatedInstance(Any())
        manager.weakReferenceIds.keys.single().enqueue()
        TaskRunnable(manager, 3).run()
        assertFalse(manager.strongInstances.containsKey(id))
        assertEquals(
            listOf("dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference" to listOf(id)),
            sent,
        )
        manager.finalizationStopped = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun service(server: (Store.Entry) -> Store.Entry): InstallationService {
        val context = RuntimeEnvironment.getApplication()
        val app = FirebaseApp.getInstance("installations").also { it.context = context }
        return InstallationService(app, Store(context, "test"), server)
    }

    @Test
    fun installationRegistersAndCompletes() {
        val service = service { Store.Entry("fid-1", Store.Status.REGISTERED, "token", System.currentTimeMillis() + 60_000) }
        service.store.write(Store.Entry(null, Store.Status.UNREGISTERED))
        var changed = 0
        service.idListeners.add { changed++ }
        val waiter = com.google.android.gms.tasks.TaskCompletionSource<Store.Entry>().also { service.waiters.add(it) }
        TaskRunnable(service, 11).run()
        assertEquals("fid-1", service.store.read().id)
        assertEquals("fid-1", service.cachedId)
        assertEquals(1, changed)
        assertEquals("fid-1", waiter.task.result?.id)
    }

    @Test
    fun installationFailuresAndFreshTokens() {
        val failing = service { throw InstallationException() }
        failing.store.write(Store.Entry("fid", Store.Status.REGISTERED, null))
        val waiter = com.google.android.gms.tasks.TaskCompletionSource<Store.Entry>().also { failing.waiters.add(it) }
        TaskRunnable(failing, 11).run()
        assertTrue(waiter.task.exception is InstallationException)

        val fresh = service { error("must not be called") }
        fresh.store.write(Store.Entry("fid", Store.Status.REGISTERED, "t", System.currentTimeMillis() + 60_000))
        TaskRunnable(fresh, 11).run()
        assertNull(fresh.cachedId)

        val unknown = service { it }
        unknown.store.write(Store.Entry("fid", Store.Status.NOT_GENERATED))
        val waiter2 = com.google.android.gms.tasks.TaskCompletionSource<Store.Entry>().also { unknown.waiters.add(it) }
        TaskRunnable(unknown, 11).run()
        assertTrue(waiter2.task.exception is java.io.IOException)
    }
}
