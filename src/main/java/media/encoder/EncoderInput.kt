package media.encoder

/** The input side of an encoder. */
object EncoderInput {
    /** Hands out the buffers audio is written to. */
    class Provider(@JvmField val input: EncoderCore.BufferInput)
}
