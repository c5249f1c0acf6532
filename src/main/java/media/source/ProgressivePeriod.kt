package media.source

import media.extractor.SeekMap

/** A period loaded progressively; takes the seek map its extractor finds. */
class ProgressivePeriod {
    @JvmField var seekMap: SeekMap? = null
    @JvmField var durationUs = -9223372036854775807L

    fun setSeekMap(seekMap: SeekMap) {
        this.seekMap = seekMap
        durationUs = seekMap.durationUs
    }
}
