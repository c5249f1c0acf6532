package media.buffers

/** Hands out input buffers while active. */
object BufferProvider {
    enum class State { ACTIVE, INACTIVE }
}
