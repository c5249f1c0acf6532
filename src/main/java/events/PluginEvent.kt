package events

/**
 * Lifecycle events of a plug-in component.
 */
sealed class PluginEvent {
    /** The component's plug-in instance was built. */
    data class Created(val plugin: Any) : PluginEvent()
}
