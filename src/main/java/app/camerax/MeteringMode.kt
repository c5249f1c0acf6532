package app.camerax

/** The metering modes Dart names. */
enum class MeteringMode { AE, AF, AWB }
