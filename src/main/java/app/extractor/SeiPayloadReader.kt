package app.extractor

import app.media.SampleOutput

/** Reads the caption data of SEI messages into its outputs. */
class SeiPayloadReader(val outputs: List<SampleOutput>)
