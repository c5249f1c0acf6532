package concurrent.futures

import com.google.common.util.concurrent.ListenableFuture

/** A future built from another, with the same outcome. */
class FutureChain<V>(private val delegate: ListenableFuture<V>) : ListenableFuture<V> by delegate
