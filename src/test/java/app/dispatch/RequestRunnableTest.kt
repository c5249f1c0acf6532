package app.dispatch

import android.graphics.SurfaceTexture
import android.util.Pair
import android.view.Surface
import app.functions.ResultConsumer
import app.tasks2.CaptureRequests
import app.tasks2.ControlErrors
import app.tasks2.PreviewUseCase
import app.tasks2.SurfaceResult
import camera.processing.CaptureProcessor
import camera.zoom.LiveObservable
import camera.zoom.UseCaseRegistry
import camera2.CameraControl
import camera2.CameraImpl
import camera2.CaptureCallbacks
import camera2.interop.InteropControl
import concurrent.FutureAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class RequestRunnableTest {
    private val direct = Executor { it.run() }

    private fun camera(state: CameraImpl.InternalState, vararg ids: String) = CameraImpl("0", direct).apply {
        this.state = state
        ids.forEach { useCaseRegistry.attachments[it] = UseCaseRegistry.Entry(it).apply { attached = true; active = true } }
    }

    @Test
    fun detachingTheLastUseCaseClosesTheCamera() {
        val cam = camera(CameraImpl.InternalState.PENDING_OPEN, "preview")
        cam.control.previewTracker.preview = "surface"
        val session = cam.captureSession
        RequestRunnable(9, cam, arrayListOf(CameraImpl.UseCaseInfo("preview", PreviewUseCase::class.java))).run()
        assertTrue(cam.useCaseRegistry.attachments.isEmpty())
        assertEquals(null, cam.control.previewTracker.preview)
        assertFalse(cam.control.zslActive)
        assertEquals(CameraImpl.InternalState.INITIALIZED, cam.state)
        assertNotSame(session, cam.captureSession)
        assertEquals(1, cam.detachedNotices)
    }

    @Test
    fun detachingWhileOpenedClosesTheDeviceOnlyForAPendingReopen() {
        val cam = camera(CameraImpl.InternalState.OPENED, "a").apply { reopenScheduler.scheduled = true }
        RequestRunnable(9, cam, arrayListOf(CameraImpl.UseCaseInfo("a", Any::class.java))).run()
        assertEquals(CameraImpl.InternalState.CLOSING, cam.state)

        val reopening = camera(CameraImpl.InternalState.REOPENING, "a")
        RequestRunnable(9, reopening, arrayListOf(CameraImpl.UseCaseInfo("a", Any::class.java))).run()
        assertEquals(CameraImpl.InternalState.INITIALIZED, reopening.state)
    }

    @Test
    fun remainingUseCasesReopenTheSession() {
        val cam = camera(CameraImpl.InternalState.OPENED, "a", "b")
        RequestRunnable(9, cam, arrayListOf(CameraImpl.UseCaseInfo("a", Any::class.java), CameraImpl.UseCaseInfo("x", Any::class.java))).run()
        assertEquals(setOf("b"), cam.useCaseRegistry.attachments.keys)
        assertTrue(cam.sessionOpened)
        assertEquals(3, cam.configUpdates)

        val none = camera(CameraImpl.InternalState.OPENED, "b")
        RequestRunnable(9, none, arrayListOf(CameraImpl.UseCaseInfo("x", Any::class.java))).run()
        assertEquals(0, none.detachedNotices)
    }

    @Test
    fun graphResponsesComeBeforeBatchCallbacks() {
        val order = ArrayList<String>()
        val batch = com.facebook.i().apply { d.add(com.facebook.i.a_2 { order.add("batch") }) }
        val pairs = arrayListOf<Pair<*, *>>(Pair(com.facebook.f_2.b_2 { order.add("response ${it.a}") }, com.facebook.j_2("r")))
        RequestRunnable(8, pairs, batch).run()
        assertEquals(listOf("response r", "batch"), order)

        val op = androidx.fragment.app.N_2.c_2()
        RequestRunnable(7, androidx.fragment.app.d_2(), op).run()
        assertTrue(op.applied)
    }

    @Test
    fun liveValueIsFetchedIntoTheCompleter() {
        val live = LiveObservable()
        val empty = FutureAdapter.getFuture<Any?> { RequestRunnable(6, live, it).run(); "fetch" }
        assertTrue((runCatching { empty.get() }.exceptionOrNull() as ExecutionException).cause is IllegalStateException)
        live.data.setValue(LiveObservable.Result(3))
        assertEquals(3, FutureAdapter.getFuture<Any?> { RequestRunnable(6, live, it).run(); "fetch" }.get())
    }

    @Test
    fun captureStartAndSurfaceResults() {
        var started = false
        RequestRunnable(5, CaptureProcessor { started = true }, CaptureRequests.Output(1)).run()
        assertTrue(started)
        assertTrue(runCatching { RequestRunnable(5, CaptureProcessor(null), CaptureRequests.Output(1)).run() }.isFailure)

        val results = ArrayList<SurfaceResult>()
        RequestRunnable(4, ResultConsumer { results.add(it) }, Surface(SurfaceTexture(0))).run()
        assertEquals(3, results.single().code)
    }

    @Test
    fun newInteropOptionsCancelTheOldWaiter() {
        val control = CameraControl(direct)
        val interop = InteropControl(control, direct)
        val first = FutureAdapter.getFuture<Void> { RequestRunnable(3, interop, it).run(); "first" }
        assertTrue(interop.pendingUpdate)
        val second = FutureAdapter.getFuture<Void> { RequestRunnable(3, interop, it).run(); "second" }
        assertTrue((runCatching { first.get() }.exceptionOrNull() as ExecutionException).cause is ControlErrors.Canceled)
        assertFalse(second.isDone)

        interop.active = true
        val third = FutureAdapter.getFuture<Void> { RequestRunnable(3, interop, it).run(); "third" }
        assertTrue(third.isDone)
        assertFalse(interop.pendingUpdate)
        assertEquals(1, control.sessionConfigUpdates)
    }

    @Test
    fun sessionCallbacks() {
        val calls = ArrayList<String>()
        RequestRunnable(0, FakeSession.adapter(calls), FakeSession()).run()
        assertEquals(listOf("ready"), calls)

        val control = CameraControl(direct)
        val request = CaptureCallbacks.Request(1)
        RequestRunnable(10, control, request).run()
        assertEquals(listOf(request), control.submitted)
    }
}
