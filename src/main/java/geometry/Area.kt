package geometry

// A rectangle given by its edges.
class Area(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    // Packed position (see Position) of the centre.
    fun center(): Long = Position.pack((left + right) / 2f, (top + bottom) / 2f)
}
