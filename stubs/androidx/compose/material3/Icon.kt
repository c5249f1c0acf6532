/*
 * Stand-in for Compose Material 3's Icon under its public name; it records an Icon node in the
 * running composition.
 */
package androidx.compose.material3

import material.IconComposables
import runtime.Composer

fun Icon(painter: Any?, contentDescription: String?, tint: Long = 0L) {
    IconComposables.Icon(painter, contentDescription, null, tint, Composer.currentComposer, 0, 0)
}
