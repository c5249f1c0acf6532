package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import runtime.callBlock

/** A cold flow: each collector runs producer, a suspend block taking the collector. */
class BlockFlow<T>(private val producer: Function2<Any?, Any?, Any?>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        callBlock(producer, collector)
    }
}
