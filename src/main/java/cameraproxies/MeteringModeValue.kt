package cameraproxies

/** The metering mode sent on the channel. */
enum class MeteringModeValue { AE, AF, AWB }
