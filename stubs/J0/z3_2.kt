/*
 * Stand-in for Compose material's Text (obfuscated name): b shows a string, c an AnnotatedString,
 * a provides a text style to content. Each records a Text node with its text and clicks, and the
 * typeface it is drawn in: as Compose's font resolver does for a style with the default family, the
 * platform typefaces (AppUtils as font.TypefaceResolver) resolve the style's weight.
 */
package J0

import font.TextFontWeight
import runtime.Node

object z3_2 {
    private val platformTypefaces: font.TypefaceResolver = app.util2.AppUtils(0)

    @JvmField
    val LocalTextStyle = runtime.CompositionLocal { F1.I_2() }

    @JvmStatic
    fun b(text: String, modifier: androidx.compose.ui.d_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
          letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
          softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: runtime.Composer,
          changed: Int, changed1: Int, defaults: Int) {
        emit(text, null, modifier, color, style, composer)
    }

    @JvmStatic
    fun c(text: F1.AnnotatedString, modifier: androidx.compose.ui.d_2?, color: Long, fontSize: Long, letterSpacing: Long,
          textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
          inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: runtime.Composer, changed: Int, changed1: Int, defaults: Int) {
        emit(text.text, text, modifier, color, style, composer)
    }

    @JvmStatic
    fun a(style: F1.I_2, content: Function2<Any?, Any?, Any?>, composer: runtime.Composer, changed: Int) {
        composer.startProviders(arrayOf(LocalTextStyle provides style))
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProviders()
    }

    private fun emit(text: String, annotated: F1.AnnotatedString?, modifier: androidx.compose.ui.d_2?, color: Long, style: Any?, composer: runtime.Composer) {
        val node = Node("Text")
        node.props["text"] = text
        if (annotated != null) node.props["annotated"] = annotated
        node.props["color"] = color
        val textStyle = style ?: composer.consume(LocalTextStyle)
        node.props["style"] = textStyle
        node.props["typeface"] = platformTypefaces.resolveDefaultTypeface((textStyle as? F1.I_2)?.fontWeight as? TextFontWeight ?: TextFontWeight.NORMAL, 0)
        if (modifier != null) node.modifier = modifier
        composer.emit(node)
    }
}
