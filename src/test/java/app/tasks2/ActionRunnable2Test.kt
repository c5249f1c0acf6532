/*
 * Exercises ActionRunnable2, a Runnable built from an opcode, a target and a payload, which hands
 * the payload to the target in the way the opcode selects. One test routes frames, results,
 * events, state updates, text and session updates to listeners, copies a stream, and removes an
 * observer from a tree. The other test drives the image-compression opcode through real files in a
 * temporary folder. Robolectric supplies Bitmap and the application Context.
 */
package app.tasks2

import android.content.Context
import android.graphics.Bitmap
import camera.zoom.FrameQueue
import camera.zoom.ObserverTree
import camera.zoom.StateSource
import camera.zoom.StateUpdate
import compress.CompressTask
import dispatch.EventSource
import eventmodel.PlatformEvent
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcomes.OperationResult
import recording.StateObserver
import relay.TextEventRelay
import results.ResultForwarder
import session.SessionTask
import session.SessionUpdate

@RunWith(RobolectricTestRunner::class)
class ActionRunnable2Test {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun handsThePayloadOnForEachOpcode() {
        val seen = ArrayList<Any?>()
        val frame = androidx.camera.core.f_2 { }
        ActionRunnable2(0, frame, FrameQueue.Listener { seen.add(it) }).run()
        ActionRunnable2(1, ResultForwarder { seen.add(it) }, OperationResult(true, "ok")).run()
        ActionRunnable2(2, EventSource { seen.add(it) }, PlatformEvent("tap", null)).run()
        ActionRunnable2(3, StateSource { seen.add(it) }, StateUpdate("OPEN", null)).run()
        val relay = TextEventRelay(TextEventRelay.Host(TextEventRelay.Owner { seen.add(it) }))
        ActionRunnable2(4, relay, "hello").run()
        val session = SessionTask(SessionTask.Host(SessionTask.Owner { seen.add(it) }))
        ActionRunnable2(8, session, SessionUpdate("s1", "ended")).run()
        // The list order matches the run order, which shows each opcode delivers its payload
        // before run returns.
        assertEquals(listOf(frame, OperationResult(true, "ok"), PlatformEvent("tap", null), StateUpdate("OPEN", null), "hello", SessionUpdate("s1", "ended")), seen)

        val out = ByteArrayOutputStream()
        // Opcode 5 copies every byte of the input stream into the output.
        ActionRunnable2(5, ByteArrayInputStream(byteArrayOf(1, 2, 3)), out).run()
        assertArrayEquals(byteArrayOf(1, 2, 3), out.toByteArray())

        val parent = ObserverTree.Node()
        val child = ObserverTree.ChildNode(parent)
        val observer = StateObserver { }
        parent.observers.add(observer)
        child.observers.add(observer)
        // Opcode 6 removes the observer from the child and from its parent.
        ActionRunnable2(6, observer, child).run()
        assertTrue(parent.observers.isEmpty() && child.observers.isEmpty())
    }

    /**
     * Writes a 40x20 PNG as input and runs opcode 9 with an argument list whose eighth entry is
     * the format. The reply starts as "none", so a null reply can be told apart from no reply at
     * all.
     */
    private fun compress(format: Int, output: File): Any? {
        val source = File(tmp.root, "in.png")
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, source.outputStream())
        var reply: Any? = "none"
        val args = listOf(source.path, 10, 10, 90, output.path, 0, false, format, false, 1, 3)
        ActionRunnable2(9, CompressTask(CompressTask.Call(args)) { reply = it }, RuntimeEnvironment.getApplication() as Context).run()
        return reply
    }

    @Test
    fun compressesToTheTargetOrRepliesNull() {
        val output = File(tmp.root, "out.jpg")
        // With format 0 the compression succeeds, and the reply is the output path.
        assertEquals(output.path, compress(0, output))
        assertTrue(output.length() > 0)
        // Format 2, and an output under a directory that does not exist, both give a null reply
        // rather than an exception.
        assertNull(compress(2, File(tmp.root, "unknown.bin")))
        assertNull(compress(0, File(tmp.root, "missing-dir/out.jpg")))
    }
}
