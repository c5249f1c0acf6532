package injection.factories

import context.WorkContext
import kotlinx.coroutines.Dispatchers

/** Provides the work context of a coroutine-context module: the IO dispatcher. */
class WorkContextFactory(private val module: kotlin.jvm.internal.C_2) : Xe.g_2<WorkContext> {
    override fun get(): WorkContext = WorkContext(Dispatchers.IO)
}
