// Stand-in for Google Play services' measurement flag accessors (zzoy): each call reads the
// flag's current value, which starts at its default and can be set.
package com.google.android.gms.internal.measurement

object zzoy {
    @JvmField var N: Boolean = false
    @JvmField var V: Boolean = false
    @JvmField var u: Long = 0L
    @JvmField var w: Long = 0L
    @JvmField var ak: Long = 0L
    @JvmField var af: Boolean = false
    @JvmField var aw: Boolean = false

    @JvmStatic fun zzN(): Boolean = N
    @JvmStatic fun zzV(): Boolean = V
    @JvmStatic fun zzu(): Long = u
    @JvmStatic fun zzw(): Long = w
    @JvmStatic fun zzak(): Long = ak
    @JvmStatic fun zzaf(): Boolean = af
    @JvmStatic fun zzaw(): Boolean = aw
}
