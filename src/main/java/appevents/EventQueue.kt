package appevents

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * The app events waiting to be sent, per access token and app. A flush hands all of them to
 * sender, which uploads each app's events (parameters and `_eventName`) to the events server.
 */
object EventQueue {
    class PendingEvents {
        private val sessions = HashMap<AccessTokenAppId, MutableList<LoggedEvent>>()

        /** The list of events for key; null until the key has a session. */
        fun getSessionEvents(key: AccessTokenAppId): MutableList<LoggedEvent>? = sessions[key]

        /** Opens a session for key, so that events can be added under it. */
        fun openSession(key: AccessTokenAppId): MutableList<LoggedEvent> = sessions.getOrPut(key) { ArrayList() }

        fun eventCount(): Int = sessions.values.sumOf { it.size }

        fun drain(): Map<AccessTokenAppId, List<LoggedEvent>> {
            val all = sessions.filterValues { it.isNotEmpty() }.mapValues { ArrayList(it.value) }
            sessions.values.forEach { it.clear() }
            return all
        }
    }

    @JvmField val pendingEvents = PendingEvents()
    @JvmField var flushThreshold = 100
    @JvmField var scheduledFlush: ScheduledFuture<*>? = null
    @JvmField val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { Thread(it, "app-events").apply { isDaemon = true } }
    @JvmField val flushRunnable = Runnable { flush(FlushTrigger.TIMER) }

    /** Receives each flushed batch with its trigger. */
    @JvmField var sender: (FlushTrigger, Map<AccessTokenAppId, List<LoggedEvent>>) -> Unit = { _, batch ->
        for ((key, events) in batch) com.facebook.EventsServer.postEvents(key.applicationId, events.map { it.parameters + ("_eventName" to it.name) })
    }

    @JvmStatic
    fun flush(trigger: FlushTrigger) {
        scheduledFlush = null
        val batch = synchronized(pendingEvents) { pendingEvents.drain() }
        if (batch.isNotEmpty()) sender(trigger, batch)
    }
}
