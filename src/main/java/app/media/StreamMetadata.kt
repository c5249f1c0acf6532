package app.media

/** A stream's sample rate in Hz and its number of samples. */
class StreamMetadata(@JvmField val sampleRate: Long, @JvmField val totalSamples: Long)
