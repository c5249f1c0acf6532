// Stand-in for Google Play services' measurement flag accessor zzql: zzi reads the flag's value.
package com.google.android.gms.internal.measurement

object zzql {
    @JvmField var i: Boolean = false

    @JvmStatic fun zzi(): Boolean = i
}
