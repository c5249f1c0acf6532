package app.camera

/** The camera plug-in's aspect ratios, as sent over the channel, and CameraX's value of each. */
enum class AspectRatio(val value: Int) { RATIO_16_9(1), RATIO_4_3(0), RATIO_DEFAULT(-1), UNKNOWN(-1) }
