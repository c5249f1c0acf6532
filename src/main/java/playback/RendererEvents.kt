package playback

import effects.Effect

/** Events of a video renderer. */
object RendererEvents {
    fun interface Dispatcher {
        fun dispatch(effect: Effect)
    }
}
