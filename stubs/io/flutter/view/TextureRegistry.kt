/*
 * Stand-in for Flutter's TextureRegistry: a SurfaceProducer keeps the size it is given.
 */
package io.flutter.view

interface TextureRegistry {
    enum class c_2 { manual, automatic }

    fun createSurfaceProducer(): SurfaceProducer

    open class SurfaceProducer(val id: Long) {
        fun id(): Long = id

        var width = 0
            private set
        var height = 0
            private set

        /** Whether the producer applies crop and rotation itself; one backed by a SurfaceTexture does not. */
        open fun handlesCropAndRotation(): Boolean = false

        open fun setSize(width: Int, height: Int) {
            this.width = width
            this.height = height
        }
    }
}
