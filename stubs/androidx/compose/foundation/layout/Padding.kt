/*
 * Stand-in for Compose foundation's Modifier.padding under its public name; it points at the
 * obfuscated padding modifiers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.d_2

fun d_2.padding(horizontal: Float = 0f, vertical: Float = 0f): d_2 = f_2.g(this, horizontal, vertical)
