/*
 * Stand-in for Compose foundation's BorderStroke(width, color) factory.
 */
package drawing

import graphics.BorderStroke

object Borders {
    @JvmStatic
    fun stroke(width: Float, color: Long): BorderStroke = BorderStroke(width, color)
}
