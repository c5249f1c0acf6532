/*
 * Stand-in for ML Kit's options builder (obfuscated name): zza sets the value, zzb builds it.
 */
package com.google.android.gms.internal.mlkit_common

class zzay {
    private var value = 0

    fun zza(value: Int): zzay {
        this.value = value
        return this
    }

    fun zzb(): Int = value
}
