package app.extract

import app.media.SampleOutput

/** The outputs that a reader writes each sample to. */
class OutputSet(val targets: List<SampleOutput>)
