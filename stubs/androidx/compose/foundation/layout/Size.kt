/*
 * Stand-in for Compose foundation's Modifier.height under its public name; it points at the
 * obfuscated size modifiers.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.d_2

fun d_2.height(height: Float): d_2 = g_2.k(this, height)
