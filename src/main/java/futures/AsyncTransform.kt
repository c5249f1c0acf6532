package futures

import com.google.common.util.concurrent.ListenableFuture

/** Turns an input into a future result. */
interface AsyncTransform {
    fun apply(input: Any?): ListenableFuture<*>
}
