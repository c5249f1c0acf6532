package app.font

/** Reads the data sets the Dart side sends. */
object DataSetConverter {
    /** Copies the options of [entry] into [sink] and returns the data set's id. */
    @JvmStatic
    fun interpretOptions(entry: PigeonErrors.DataSetEntry, sink: DataSetOptionsSink): String {
        val options = sink.options
        options.data = entry.data
        options.radius = entry.radius
        options.gradient = entry.gradient
        options.opacity = entry.opacity
        options.maxIntensity = entry.maxIntensity
        return entry.id
    }
}
