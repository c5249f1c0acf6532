/*
 * Stand-in for Compose UI's dp extension; dimensions are raw floats here, as in units.Dp.
 */
package androidx.compose.ui.unit

val Int.dp: Float get() = toFloat()
