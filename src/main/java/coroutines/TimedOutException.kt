package coroutines

import java.util.concurrent.CancellationException

/** Thrown when a timed block runs past its time; coroutine is the timeout job that fired, if any. */
class TimedOutException(message: String, @JvmField val coroutine: TimeoutJob<*>?) : CancellationException(message)
