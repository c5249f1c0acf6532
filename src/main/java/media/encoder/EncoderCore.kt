package media.encoder

import camera.zoom.StateObservable
import com.google.common.util.concurrent.ListenableFuture
import concurrent.FutureAdapter
import media.buffers.BufferProvider
import java.util.ArrayDeque
import java.util.concurrent.Executor

/** A codec's input side: free input buffers handed to callers through futures on [executor]. */
class EncoderCore(@JvmField val executor: Executor) {
    /** Free input buffer indexes, and the waiters for the next one. */
    @JvmField val freeBuffers = ArrayDeque<Int>()
    @JvmField val waiting = ArrayDeque<FutureAdapter.Completer<Any?>>()

    /** The buffer provider of the encoder's input. */
    inner class BufferInput {
        @JvmField var state = BufferProvider.State.INACTIVE
        @JvmField val acquiredFutures = HashSet<ListenableFuture<*>>()
        @JvmField val observers = LinkedHashMap<StateObservable.Observer, Executor>()

        val `this$0`: EncoderCore get() = this@EncoderCore
    }

    /** A callback still to be cleaned up on the encoder's serial executor. */
    class PendingCallback(@JvmField val callback: Runnable)

    /** The next free input buffer index. */
    fun acquireBuffer(): ListenableFuture<Any?> = FutureAdapter.getFuture { completer ->
        synchronized(this) {
            val index = freeBuffers.poll()
            if (index != null) completer.set(index) else waiting.add(completer)
        }
        "acquireInputBuffer"
    }
}
