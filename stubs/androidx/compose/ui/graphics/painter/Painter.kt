/*
 * Stand-in for Compose's Painter: here the drawable resource it paints.
 */
package androidx.compose.ui.graphics.painter

data class Painter(val resId: Int)
