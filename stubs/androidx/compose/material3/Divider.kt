/*
 * Stand-in for Compose Material 3's HorizontalDivider under its public name; it records a Divider
 * node in the running composition.
 */
package androidx.compose.material3

import androidx.compose.ui.d_2
import runtime.Composer

fun HorizontalDivider(modifier: d_2 = d_2) {
    J0.J0_2.a(modifier, 0L, 1f, 0f, Composer.currentComposer, 0, 0)
}
