/*
 * Stand-in for the CameraX plug-in's pigeon registrar under its obfuscated name: [c] its instance
 * manager and [g] the context.
 */
package yf

import android.content.Context

open class l1_2(@JvmField val g: Context) {
    @JvmField val c = C_2()

    /** The default display, or null when there is none. */
    fun u(): android.view.Display? =
        (g.getSystemService(android.content.Context.DISPLAY_SERVICE) as android.hardware.display.DisplayManager?)
            ?.getDisplay(android.view.Display.DEFAULT_DISPLAY)

    /** The instance manager under its plain name. */
    val instanceManager: C_2 get() = c
}
