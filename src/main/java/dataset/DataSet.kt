package dataset

import android.graphics.Color
import kotlin.math.exp

/** A heatmap: weighted points drawn with a gaussian kernel and coloured through a gradient. */
class DataSet {
    class WeightedPoint(@JvmField val x: Double, @JvmField val y: Double, @JvmField val intensity: Double = 1.0)

    /** Colours starting at the given fractions (0..1, rising) of the intensity range. */
    class Gradient(@JvmField val colors: IntArray, @JvmField val startPoints: FloatArray, @JvmField val colorMapSize: Int = 1000)

    object Kernel {
        /** Gaussian weights for offsets -radius..radius with standard deviation [sd]. */
        @JvmStatic
        fun generate(radius: Int, sd: Double): DoubleArray =
            DoubleArray(radius * 2 + 1) { i -> exp(-((i - radius) * (i - radius)) / (2 * sd * sd)) }
    }

    var data: Collection<WeightedPoint> = emptyList()
    var radius = 20
    var gradient: Gradient? = null
    var opacity = 0.7
    var maxIntensity = 0.0
    var kernel = DoubleArray(0)

    /** Colour per intensity step, built by [applyGradient]. */
    var colorMap = IntArray(0)

    /** minX, maxX, minY, maxY of the points, set by [applyData]. */
    var bounds = DoubleArray(4)

    fun applyGradient(gradient: Gradient?) {
        this.gradient = gradient
        if (gradient == null) {
            colorMap = IntArray(0)
            return
        }
        colorMap = IntArray(gradient.colorMapSize) { i ->
            val f = i.toFloat() / gradient.colorMapSize
            var k = gradient.startPoints.indexOfLast { it <= f }
            if (k < 0) k = 0
            val color = if (k + 1 < gradient.colors.size) {
                val span = gradient.startPoints[k + 1] - gradient.startPoints[k]
                blend(gradient.colors[k], gradient.colors[k + 1], if (span > 0) (f - gradient.startPoints[k]) / span else 0f)
            } else {
                gradient.colors[k]
            }
            Color.argb((Color.alpha(color) * opacity).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        }
    }

    fun applyData(data: Collection<WeightedPoint>) {
        this.data = data
        bounds = doubleArrayOf(data.minOf { it.x }, data.maxOf { it.x }, data.minOf { it.y }, data.maxOf { it.y })
    }

    private fun blend(a: Int, b: Int, t: Float): Int = Color.argb(
        (Color.alpha(a) + (Color.alpha(b) - Color.alpha(a)) * t).toInt(),
        (Color.red(a) + (Color.red(b) - Color.red(a)) * t).toInt(),
        (Color.green(a) + (Color.green(b) - Color.green(a)) * t).toInt(),
        (Color.blue(a) + (Color.blue(b) - Color.blue(a)) * t).toInt(),
    )
}
