/*
 * Stand-in for the Maps SDK's projection delegate under its obfuscated name: the Web Mercator
 * projection (256-dp tiles) of a map [view] whose camera looks at [latitude], [longitude] from
 * [zoom]. [i0] is the visible region, [toScreenLocation] the pixel a position is drawn at.
 */
package H7

import android.graphics.Point
import android.view.View
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.tan

open class d_2(val view: View, val latitude: Double, val longitude: Double, val zoom: Double) {
    private val worldSize get() = 256 * 2.0.pow(zoom) * view.resources.displayMetrics.density

    private fun x(longitude: Double) = (longitude + 180) / 360 * worldSize

    private fun y(latitude: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / PI) / 2 * worldSize

    private fun longitudeAt(x: Double) = x / worldSize * 360 - 180

    private fun latitudeAt(y: Double) = Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / worldSize))) - PI / 2)

    open fun i0(): I7.G_2 {
        val x = x(longitude)
        val y = y(latitude)
        return I7.G_2(I7.G_2.Bounds(latitudeAt(y + view.height / 2.0), longitudeAt(x - view.width / 2.0),
            latitudeAt(y - view.height / 2.0), longitudeAt(x + view.width / 2.0)))
    }

    fun toScreenLocation(latitude: Double, longitude: Double) =
        Point((x(longitude) - x(this.longitude) + view.width / 2.0).roundToInt(), (y(latitude) - y(this.latitude) + view.height / 2.0).roundToInt())
}
