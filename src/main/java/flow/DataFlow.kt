package flow

/** A flow of values, as the state helpers collect it. */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>

/** A state flow, as the derived-state helper reads it. */
typealias SharedState = kotlinx.coroutines.flow.StateFlow<Any?>
