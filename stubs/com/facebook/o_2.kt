/* Stand-in for a Facebook SDK setting under its obfuscated name: c tells whether monitoring is on. */
package com.facebook

object o_2 {
    @JvmField
    var monitorEnabled = false

    @JvmStatic
    fun c(): Boolean = monitorEnabled
}
