/*
 * A function object whose three untyped slots mean different things by mode. Mode 0 builds a
 * WebView from a view factory, a client supplier and a JavaScript interface handler, then loads
 * the configured URL. Any other mode treats them as a holder of a text layout, annotated text and
 * a URI opener, and opens a link found at the tapped position.
 */
package stripe.challenge

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.stripe.android.challenge.confirmation.b_2
import geometry.Position
import links.UriOpener
import state.StateHolder
import text.AnnotatedText
import text.TextLayout

class WebViewFactory(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val context = value as Context
                // first must produce a ChallengeWebView for the given context, and second must
                // return a WebViewClient; any other type fails with ClassCastException.
                val view: WebView = (first as (Context) -> Any?).invoke(context) as ChallengeWebView
                view.webViewClient = (second as () -> Any?).invoke() as WebViewClient
                val handler = third as b_2
                // The interface is added before loadUrl so the page's scripts can reach the
                // handler as "Android" from its first load.
                view.addJavascriptInterface(handler, "Android")
                view.loadUrl(context.getString(app.R.string.challenge_url))
                return view
            }
            else -> {
                // Opens the link annotated at the tapped position, if any.
                val position = value as Position
                // A null layout, as before the text has been laid out, makes the tap do nothing.
                val layout = (first as StateHolder<*>).value as TextLayout?
                if (layout != null) {
                    val packed = position.packedValue
                    val offset = layout.paragraphs.offsetForPosition(packed)
                    // Querying the zero-width range at offset returns annotations that cover that
                    // offset; only the first one is examined, and only a "URL" tag opens a link.
                    val range = (second as AnnotatedText).annotationsIn(offset, offset).firstOrNull() as AnnotatedText.Range?
                    if (range != null && range.tag == "URL") {
                        val url = range.item as String
                        (third as UriOpener).open(url)
                    }
                }
                // Unit is returned whether or not a link was opened.
                return Unit
            }
        }
    }
}
