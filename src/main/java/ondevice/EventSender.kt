package ondevice

import appevents.LoggedEvent

/** Sends app events to the on-device processing service; sink stands for that service. */
object EventSender {
    /** Receives each send: the app id, the event type and the events. */
    @JvmField var sink: (String, Int, List<LoggedEvent>) -> Unit = { _, _, _ -> }

    @JvmStatic
    fun send(appId: String, type: Int, events: List<LoggedEvent>) = sink(appId, type, events)
}
