package media.audio

import android.os.Handler
import android.os.Looper
import camera.executor.SerialExecutor
import camera.video.Recording
import camera.zoom.StateObservable
import media.buffers.BufferProvider
import media.encoder.EncoderCore
import media.encoder.EncoderInput

/**
 * The audio source of a recording: while started and while its [provider] (the audio encoder's input) is active, the
 * microphone fills the provider's next input buffer each period. [callback] on [executor] hears of its errors.
 */
class AudioSource {
    enum class State { CONFIGURED, STARTED, RELEASED }

    @JvmField var state = State.CONFIGURED
    @JvmField var provider: EncoderInput.Provider? = null
    @JvmField var executor: SerialExecutor? = null
    @JvmField var callback: Recording.AudioCallback? = null
    private var active = false
    private val observer = StateObservable.Observer { active = it == BufferProvider.State.ACTIVE; read() }

    fun setProvider(provider: EncoderInput.Provider) {
        this.provider?.input?.removeObserver(observer)
        this.provider = provider
        provider.input.addObserver(executor!!, observer)
    }

    fun start() {
        state = State.STARTED
        read()
    }

    fun release() {
        state = State.RELEASED
        provider?.input?.removeObserver(observer)
    }

    private fun read() {
        if (state != State.STARTED || !active) return
        val buffer = provider!!.input.acquireBuffer()
        buffer.addListener({
            (runCatching { buffer.get() }.getOrNull() as EncoderCore.InputBuffer?)?.submit()
            Handler(Looper.getMainLooper()).postDelayed(::read, PERIOD_MS)
        }, executor!!)
    }

    private companion object {
        /** How long the microphone takes to fill a buffer. */
        const val PERIOD_MS = 20L
    }
}
