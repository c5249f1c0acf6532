package app.ui.richtext

import F1.AnnotatedString
import F1.I_2
import F1.SpanStyle
import androidx.compose.ui.platform.LocalContext
import app.ui.text.UiText

/** Kinds of styled spans in rich text. */
enum class SpanType { CLICKABLE }

/**
 * Shows [message] as one Text node. Links written as <a href="...">label</a> become ranges styled
 * by spans[CLICKABLE]; a click on the text gives the first link to [onClick].
 */
fun RichText(
    message: UiText,
    onClick: Function1<*, *>,
    style: I_2,
    modifier: androidx.compose.ui.d_2,
    spans: Map<SpanType, SpanStyle>,
    maxLines: Int,
    overflow: Int,
    composer: runtime.Composer,
    changed: Int,
    defaults: Int
) {
    val raw = message.resolve(composer.consume(LocalContext))
    val text = StringBuilder()
    val ranges = ArrayList<AnnotatedString.Range>()
    val links = ArrayList<String>()
    val link = Regex("<a href=\"([^\"]*)\">(.*?)</a>")
    var last = 0
    for (match in link.findAll(raw)) {
        text.append(raw, last, match.range.first)
        val start = text.length
        text.append(match.groupValues[2])
        ranges.add(AnnotatedString.Range(spans[SpanType.CLICKABLE], start, text.length))
        links.add(match.groupValues[1])
        last = match.range.last + 1
    }
    text.append(raw, last, raw.length)
    @Suppress("UNCHECKED_CAST")
    val handler = onClick as Function1<Any?, Any?>
    val clickable = if (links.isEmpty()) modifier else androidx.compose.foundation.b_2.c(modifier, true, null, { handler.invoke(links[0]) }, 0)
    J0.z3_2.c(AnnotatedString(text.toString(), ranges), clickable, 0L, 0L, 0L, null, 0L, overflow, true, maxLines, 1, null, null, style, composer, 0, 0, 0)
}
