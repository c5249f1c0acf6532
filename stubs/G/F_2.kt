// Stand-in for CameraX's DisplayOrientedMeteringPointFactory (obfuscated name G.F_2).
package G

class F_2(
    @JvmField val display: android.view.Display,
    @JvmField val cameraInfo: u_2,
    @JvmField val width: Float,
    @JvmField val height: Float,
)
