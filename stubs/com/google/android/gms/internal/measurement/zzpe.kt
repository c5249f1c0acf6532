// Stand-in for Google Play services' measurement flag accessor zzpe: zza reads the flag's value.
package com.google.android.gms.internal.measurement

object zzpe {
    @JvmField var a: Boolean = false

    @JvmStatic fun zza(): Boolean = a
}
