package app.media

/** Takes the samples of a track: the bytes of one sample and its time in microseconds. */
fun interface SampleOutput {
    fun sample(timeUs: Long, data: ByteArray)
}
