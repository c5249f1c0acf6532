package media.encoder

import app.dispatch.ActionRunnable
import app.dispatch.StateRunnable
import app.font.ChannelDispatcher
import app.future.FutureBridge
import app.pigeon.ChannelHandler
import app.tasks2.TaskRunnable
import camera.executor.SerialExecutor
import camera.zoom.StateObservable
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter
import encoder.MediaEncoder
import media.buffers.BufferProvider
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/** A codec's input side on [executor]: free input buffers handed to callers through futures; [encoder] is its state. */
class EncoderCore(@JvmField val executor: Executor, @JvmField val encoder: MediaEncoder = MediaEncoder()) {
    /** Free input buffer indexes, and the waiters for the next one. */
    @JvmField val freeBuffers = ArrayDeque<Int>()
    @JvmField val waiting = ArrayDeque<W1.b_2.a_2<Any?>>()

    /** The buffer provider of the encoder's input. */
    inner class BufferInput {
        @JvmField var state = BufferProvider.State.INACTIVE
        @JvmField val acquiredFutures = HashSet<ListenableFuture<*>>()
        @JvmField val observers = LinkedHashMap<StateObservable.Observer, Executor>()

        val `this$0`: EncoderCore get() = this@EncoderCore

        /** The next input buffer, while the input is active. */
        fun acquireBuffer(): ListenableFuture<Any?> = FutureAdapter.getFuture { executor.execute(StateRunnable(4, this, it)); "acquireBuffer" }

        /** Tells [observer] on [executor] of the input's state. */
        fun addObserver(executor: Executor, observer: StateObservable.Observer) {
            observers[observer] = executor
            ActionRunnable(6, SerialExecutor(executor), PendingCallback { observer.onNewData(state) }).run()
        }

        fun removeObserver(observer: StateObservable.Observer) = executor.execute(ActionRunnable(7, this, observer))
    }

    /** An input buffer of [index]; it ends (its termination future completes) once it is submitted. */
    inner class InputBuffer(@JvmField val index: Int) {
        private val termination = AtomicReference<FutureBridge.Completion?>()
        @JvmField val terminated = FutureAdapter.getFuture(ChannelHandler(termination, 0))

        /** Hands the buffer to the codec, which frees it once it has taken its data. */
        @Suppress("UNCHECKED_CAST")
        fun submit() {
            (termination.get() as FutureAdapter.Completer<Any?>).set(null)
            synchronized(this@EncoderCore) { freeBuffers.add(index) }
            match()
        }
    }

    /** A callback still to be cleaned up on the encoder's serial executor. */
    class PendingCallback(@JvmField val callback: Runnable)

    /** The next free input buffer. */
    @Suppress("UNCHECKED_CAST")
    fun acquireBuffer(): ListenableFuture<Any?> {
        val completer = AtomicReference<Any?>()
        val future = W1.b_2.a(ChannelDispatcher(completer, 0))
        val acquisition = completer.get() as W1.b_2.a_2<Any?>
        encoder.acquisitionCompleters.add(acquisition.e)
        acquisition.e.addCancellationListener(TaskRunnable(9, encoder, acquisition.e), executor)
        synchronized(this) { waiting.add(acquisition) }
        match()
        return future
    }

    /** Hands free buffers to the waiters, oldest first. */
    private fun match() {
        while (true) {
            val (acquisition, index) = synchronized(this) { if (freeBuffers.isEmpty() || waiting.isEmpty()) return; waiting.poll() to freeBuffers.poll() }
            encoder.acquisitionCompleters.remove(acquisition.e)
            acquisition.b(InputBuffer(index))
        }
    }
}
