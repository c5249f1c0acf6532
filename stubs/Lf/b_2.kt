/*
 * Stand-in for the path_provider plug-in's API under its obfuscated name: [b] lists the external
 * storage folders of the given type.
 */
package Lf

import android.content.Context

open class b_2(@JvmField val context: Context) {
    open fun b(type: String?): List<String> = context.getExternalFilesDirs(type).filterNotNull().map { it.absolutePath }
}
