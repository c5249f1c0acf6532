// Stand-in for Google Play services' measurement flag accessor zzqi: zzf reads the flag's value.
package com.google.android.gms.internal.measurement

object zzqi {
    @JvmField var f: Boolean = false

    @JvmStatic fun zzf(): Boolean = f
}
