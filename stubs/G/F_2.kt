// Stand-in for CameraX's DisplayOrientedMeteringPointFactory (obfuscated name G.F_2): a view point of
// a [width] x [height] view on [display] becomes a normalised point of the sensor of [cameraInfo].
package G

import android.graphics.PointF

class F_2(
    @JvmField val display: android.view.Display,
    @JvmField val cameraInfo: u_2,
    @JvmField val width: Float,
    @JvmField val height: Float,
) : j0_2() {
    override fun a(x: Float, y: Float): PointF {
        val mirrored = cameraInfo.lensFacing() == 0
        val degrees = cameraInfo.sensorRotationDegrees(display.rotation).let { if (mirrored) (360 - it) % 360 else it }
        val turned = degrees == 90 || degrees == 270
        var outX = if (turned) y else x
        var outY = if (turned) x else y
        val outWidth = if (turned) height else width
        val outHeight = if (turned) width else height
        if (degrees == 90 || degrees == 180) outY = outHeight - outY
        if (degrees == 180 || degrees == 270) outX = outWidth - outX
        if (mirrored) outX = outWidth - outX
        return PointF(outX / outWidth, outY / outHeight)
    }
}
