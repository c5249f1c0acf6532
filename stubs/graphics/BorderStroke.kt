/*
 * Stand-in for Compose foundation's BorderStroke: a border width in dp and a packed colour.
 */
package graphics

data class BorderStroke(val width: Float, val color: Long)
