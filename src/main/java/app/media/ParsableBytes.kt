package app.media

/** A byte array read from a position up to a limit. */
class ParsableBytes(val data: ByteArray, private var limit: Int = data.size) {
    var position = 0

    fun bytesLeft(): Int = limit - position

    fun limit(): Int = limit

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedShort(): Int = (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readInt(): Int = (readUnsignedShort() shl 16) or readUnsignedShort()

    fun skipBytes(count: Int) {
        position += count
    }
}
