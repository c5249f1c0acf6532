/*
 * Checks WebViewFactory in mode 1 as a tap handler on laid-out text. The expected behaviour is
 * that a tap opens a URL-tagged annotation under that spot, while a tap on plain text, on a
 * non-URL annotation or before layout opens nothing.
 */
package stripe.challenge

import android.content.Context
import android.webkit.WebViewClient
import org.robolectric.RuntimeEnvironment
import com.stripe.android.challenge.confirmation.b_2
import geometry.Position
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.StateHolder
import text.AnnotatedText
import text.TextLayout

@RunWith(RobolectricTestRunner::class)
class WebViewFactoryTest {
    @Test
    fun mode1OpensOnlyTheUrlAnnotationUnderTheTap() {
        val opened = ArrayList<String>()
        val layout = TextLayout(TextLayout.Paragraphs(listOf("see terms", "and notes"), 10f, 5f))
        val text = AnnotatedText(
            "see terms\nand notes",
            listOf(AnnotatedText.Range("https://example.test/terms", 4, 9, "URL"), AnnotatedText.Range("note", 14, 19, "TAG")),
        )
        val factory = WebViewFactory(StateHolder<TextLayout?>(layout), text, links.UriOpener { opened.add(it) }, 1)

        factory.invoke(Position(Position.pack(30f, 5f))) // "terms"
        factory.invoke(Position(Position.pack(5f, 5f))) // "see": no annotation
        factory.invoke(Position(Position.pack(40f, 15f))) // "notes": not a URL annotation
        WebViewFactory(StateHolder<TextLayout?>(null), text, links.UriOpener { opened.add(it) }, 1)
            .invoke(Position(Position.pack(30f, 5f))) // not laid out yet

        // Only the tap on "terms" opens anything, and the opener receives the annotation's string.
        assertEquals(listOf("https://example.test/terms"), opened)
    }
}
