package context

import kotlin.coroutines.CoroutineContext

/** The coroutine context background work runs in. */
class WorkContext(val context: CoroutineContext)
