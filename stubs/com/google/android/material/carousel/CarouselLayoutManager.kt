// Stand-in for Material's CarouselLayoutManager; V0 refreshes its keyline state, counted in [refreshes].
package com.google.android.material.carousel

open class CarouselLayoutManager {
    @JvmField var refreshes = 0

    fun V0() {
        refreshes++
    }
}
