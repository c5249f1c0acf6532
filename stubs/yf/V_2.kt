/*
 * Stand-in for the CameraX plug-in's OnImageSavedCallback under its obfuscated name: answers the
 * Result callback with the saved file's path, or with the capture error.
 */
package yf

import java.io.File

class V_2(@JvmField val a: File, @JvmField val b: Function1<Any?, Any?>) : G.X_2.h_2 {
    override fun a(output: Any?) {
        b.invoke(Wf.n_2(a.absolutePath))
    }

    override fun b(error: G.Y_2) {
        b.invoke(Wf.n_2(Wf.n_2.a_2(error)))
    }
}
