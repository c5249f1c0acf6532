package media.source

import media.extractor.SeekMap

/**
 * A period loaded progressively: takes the seek map its extractor finds, and after each load step
 * asks its callback to continue, until released.
 */
class ProgressivePeriod(@JvmField var callback: Callback? = null) {
    fun interface Callback {
        fun onContinueLoadingRequested(period: ProgressivePeriod)
    }

    @JvmField var released = false
    @JvmField var seekMap: SeekMap? = null
    @JvmField var durationUs = -9223372036854775807L

    fun setSeekMap(seekMap: SeekMap) {
        this.seekMap = seekMap
        durationUs = seekMap.durationUs
    }
}
