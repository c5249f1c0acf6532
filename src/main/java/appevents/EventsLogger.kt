package appevents

/** App-wide settings of the events logger. */
object EventsLogger {
    @JvmField var flushMode = FlushMode.AUTO

    @JvmStatic
    fun getFlushMode(): FlushMode = flushMode
}
