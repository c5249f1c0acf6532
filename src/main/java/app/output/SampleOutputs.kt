package app.output

import app.captions.CaptionDecoder
import app.media.ParsableBytes
import app.media.SampleOutput

/** Writes the caption samples of an SEI message to outputs. */
object SampleOutputs {
    @JvmStatic
    fun write(timeUs: Long, buffer: ParsableBytes, targets: List<SampleOutput>) = CaptionDecoder.consume(timeUs, buffer, targets)
}
