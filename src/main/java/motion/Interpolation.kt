package motion

// Maps animation progress to eased progress.
interface Interpolation {
    fun transform(value: Float): Float
}
