package modules

import logs.LogSink

/** Makes the core services of the SDK components. */
class CoreModule {
    fun logSink(enabled: Boolean): LogSink = LogSink(enabled)
}
