package animation

/** How an animated scroll runs: the number of frames the distance is spread over. */
data class AnimationSettings(@JvmField val frames: Int)
