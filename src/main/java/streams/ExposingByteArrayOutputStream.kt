package streams

import java.io.ByteArrayOutputStream

/** A byte array output stream whose internal buffer can be read without copying. */
class ExposingByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /** The internal buffer; only the first size() bytes are written. */
    fun buffer(): ByteArray = buf
}
