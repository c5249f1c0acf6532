/*
 * Stand-in for Compose Material 3's Text under its public name; it records a Text node through the
 * material Text stand-in in the running composition.
 */
package androidx.compose.material3

import runtime.Composer

fun Text(text: String, style: F1.I_2? = null, color: Long = 0L) {
    J0.z3_2.b(text, null, color, 0L, null, null, 0L, null, null, 0L, 1, true, Int.MAX_VALUE, 1, null, style,
        Composer.currentComposer, 0, 0, 0)
}
