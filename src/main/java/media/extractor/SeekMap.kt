package media.extractor

/** How to seek in a stream: its duration (us) and whether it can seek. */
class SeekMap(@JvmField val durationUs: Long, @JvmField val seekable: Boolean)
