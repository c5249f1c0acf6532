/*
 * Stand-in for a Facebook SDK setting under its obfuscated name: c tells whether monitoring is on, as
 * the app's manifest meta-data com.facebook.sdk.MonitorEnabled says (off when the app does not say).
 */
package com.facebook

import android.content.pm.PackageManager

object o_2 {
    @JvmStatic
    fun c(): Boolean = e_2.context!!.let { it.packageManager.getApplicationInfo(it.packageName, PackageManager.GET_META_DATA).metaData }
        ?.getBoolean("com.facebook.sdk.MonitorEnabled") ?: false
}
