package text

import geometry.Position
import kotlin.math.roundToInt

// Laid-out text: lines of fixed height and characters of fixed width.
class TextLayout(@JvmField val paragraphs: Paragraphs) {
    class Paragraphs(private val lines: List<String>, private val lineHeight: Float, private val charWidth: Float) {
        // Character offset nearest the packed position.
        fun offsetForPosition(packed: Long): Int {
            val line = (Position.y(packed) / lineHeight).toInt().coerceIn(0, lines.size - 1)
            val column = (Position.x(packed) / charWidth).roundToInt().coerceIn(0, lines[line].length)
            return lines.take(line).sumOf { it.length + 1 } + column
        }
    }
}
