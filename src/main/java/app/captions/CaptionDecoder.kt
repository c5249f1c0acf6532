package app.captions

import app.media.ParsableBytes
import app.media.SampleOutput

/** Takes the CEA-608/708 caption data out of SEI messages. */
object CaptionDecoder {
    /**
     * Reads each SEI payload of [buffer]; the cc_data of an ATSC (GA94) or DirecTV user-data payload
     * goes as one sample at [timeUs] to every output.
     */
    @JvmStatic
    fun consume(timeUs: Long, buffer: ParsableBytes, outputs: List<SampleOutput>) {
        while (buffer.bytesLeft() > 1) {
            val payloadType = readSize(buffer)
            val payloadSize = readSize(buffer)
            var next = buffer.position + payloadSize
            if (payloadSize == -1 || payloadSize > buffer.bytesLeft()) {
                next = buffer.limit()
            } else if (payloadType == 4 && payloadSize >= 8) {
                val countryCode = buffer.readUnsignedByte()
                val providerCode = buffer.readUnsignedShort()
                val userIdentifier = if (providerCode == 49) buffer.readInt() else 0
                val userDataTypeCode = buffer.readUnsignedByte()
                if (providerCode == 47) buffer.skipBytes(1)
                val captions = countryCode == 0xB5 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3 &&
                    (providerCode != 49 || userIdentifier == 0x47413934)
                if (captions) {
                    val ccCount = buffer.readUnsignedByte() and 0x1F
                    buffer.skipBytes(1)
                    val start = buffer.position
                    val sample = buffer.data.copyOfRange(start, start + ccCount * 3)
                    outputs.forEach { it.sample(timeUs, sample) }
                }
            }
            buffer.position = next
        }
    }

    /** A size written as 0xFF bytes plus a last byte; -1 when the buffer ends first. */
    private fun readSize(buffer: ParsableBytes): Int {
        var value = 0
        var b: Int
        do {
            if (buffer.bytesLeft() == 0) return -1
            b = buffer.readUnsignedByte()
            value += b
        } while (b == 0xFF)
        return value
    }
}
