/* Stand-in for a closeable CameraX object under its obfuscated name: c closes it. */
package androidx.camera.core

fun interface g_2 {
    fun c()
}
