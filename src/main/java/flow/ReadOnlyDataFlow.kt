package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A read-only view of a state flow; source gives the current value. */
class ReadOnlyDataFlow(@JvmField val source: StateFlow<Any?>) : Flow<Any?> by source
