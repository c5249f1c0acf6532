// Stand-in for a Material time-picker view (obfuscated name c_2); h updates its display, counted in [updates].
package com.google.android.material.timepicker

open class c_2 {
    @JvmField var updates = 0

    fun h() {
        updates++
    }
}
