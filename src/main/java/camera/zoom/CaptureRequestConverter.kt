package camera.zoom

/** Turns a builder's options into a fixed Config. */
object CaptureRequestConverter {
    @JvmStatic
    fun from(builder: CaptureRequestBuilder): Config = Config(builder.options.mapValues { it.value.second })
}
