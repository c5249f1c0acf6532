package plugin

import events.PluginEvent

/**
 * What a plug-in component is registered with: the sink its lifecycle events go to.
 */
class Configuration(@JvmField val eventSink: EventSink) {
    fun interface EventSink {
        fun emit(event: PluginEvent)
    }
}
