/*
 * Stand-in for CameraX's ImageAnalysis analyzer wrapper under its obfuscated name: [c] counts the
 * images queued (guarded by [a]); [i] takes the newest image from the reader and hands it to
 * [analyzer], which must close it.
 */
package androidx.camera.core

import java.util.function.Consumer

open class f_2(@JvmField val analyzer: Consumer<ImageProxy>) {
    @JvmField val a = Any()
    @JvmField var c = 0

    fun i(reader: N.t0_2) {
        val image = reader.acquireLatestImage() ?: return
        analyzer.accept(image)
    }
}
