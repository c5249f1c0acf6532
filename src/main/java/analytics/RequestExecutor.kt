package analytics

import context.WorkContext
import logs.LogSink

/** Sends analytics requests in the work context, logging each. */
class RequestExecutor(val logSink: LogSink, val workContext: WorkContext)
