package sessions

import com.google.common.util.concurrent.ListenableFuture

/** A finished stage of a session, which hands on the future of the next one. */
class Stage(private val nextStage: ListenableFuture<*>) {
    fun next(): ListenableFuture<*> = nextStage
}
