package serial

import descriptor.ElementDescriptor
import encoding.ValueDecoder
import encoding.ValueEncoder

/** Writes a T to an encoder and reads it back from a decoder. */
interface ValueSerializer<T> {
    val descriptor: ElementDescriptor

    fun serialize(encoder: ValueEncoder, value: T)

    fun deserialize(decoder: ValueDecoder): T
}
