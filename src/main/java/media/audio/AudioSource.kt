package media.audio

import media.encoder.EncoderInput

/** The audio source of a recording and the encoder input it feeds. */
class AudioSource {
    enum class State { CONFIGURED, STARTED, RELEASED }

    @JvmField var state = State.CONFIGURED
    @JvmField var provider: EncoderInput.Provider? = null
    @JvmField var providerChanges = 0

    fun setProvider(provider: EncoderInput.Provider) {
        this.provider = provider
        providerChanges++
    }
}
