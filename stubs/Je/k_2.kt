/*
 * Stand-in for the payment SDK's HTML text helper (obfuscated name): d turns text with <b> tags
 * into an AnnotatedString whose bold ranges carry the style "bold".
 */
package Je

import F1.AnnotatedString

object k_2 {
    @JvmStatic
    fun d(html: String, imageLoader: Any?, style: Any?, composer: runtime.Composer, changed: Int, defaults: Int): AnnotatedString {
        val out = StringBuilder()
        val spans = ArrayList<AnnotatedString.Range>()
        val starts = ArrayList<Int>()
        var i = 0
        while (i < html.length) {
            when {
                html.startsWith("<b>", i) -> { starts.add(out.length); i += 3 }
                html.startsWith("</b>", i) -> {
                    if (starts.isNotEmpty()) spans.add(AnnotatedString.Range("bold", starts.removeAt(starts.size - 1), out.length))
                    i += 4
                }
                else -> { out.append(html[i]); i++ }
            }
        }
        return AnnotatedString(out.toString(), spans.sortedBy { it.start })
    }
}
