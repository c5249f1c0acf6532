package camera.zoom

/** A mutable set of camera options with their priorities. */
class CaptureRequestBuilder {
    val options = LinkedHashMap<Config.Option, Pair<Config.OptionPriority, Any?>>()

    fun insertOption(option: Config.Option, priority: Config.OptionPriority, value: Any?) {
        options[option] = priority to value
    }
}
