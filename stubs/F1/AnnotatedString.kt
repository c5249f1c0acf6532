/*
 * Stand-in for Compose's AnnotatedString: plain text with styled ranges.
 */
package F1

data class AnnotatedString(val text: String, val spans: List<Range> = emptyList()) {
    data class Range(val style: Any?, val start: Int, val end: Int)

    /** The text of each range whose style is [style]. */
    fun textsStyled(style: Any?): List<String> = spans.filter { it.style == style }.map { text.substring(it.start, it.end) }

    override fun toString() = text
}
