/*
 * Stand-in for the payment SDK's small providers under obfuscated names: d_2 id 1 tells whether
 * card scanning can run (a camera is present), e_2 id 7 the locale.
 */
package Md

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

class d_2(private val context: Xe.g_2<*>, private val id: Int) : Xe.d_2<Any?> {
    override fun get(): Any? {
        val manager = (context.get() as Context).packageManager
        return { manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) }
    }
}

class e_2(module: Ua.a_2, private val id: Int) : Xe.d_2<Locale> {
    override fun get(): Locale = Locale.getDefault()
}
