package screen

import com.stripe.android.financialconnections.model.F_2
import com.stripe.android.financialconnections.model.p_2
import runtime.Composer
import app.ui.components.drawText

/** The parts of a pane that lists entries: its header and one row per entry. */
object PaneListContent {
    /** Each entry's content type: entries of one class share one. */
    @JvmField
    val ContentTypeSelector: (p_2) -> Any? = { entry -> entry.javaClass.name }

    /** Shows the pane's title. */
    class Header(val pane: F_2) : (Any?, Any?, Any?) -> Unit {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
            drawText(composer as Composer, pane.b)
        }
    }

    /** The content type of the entry at an index. */
    class ContentType(val selector: (p_2) -> Any?, val entries: List<p_2>) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = selector(entries[index])
    }

    /** Shows the entry at an index; a click hands it to [onClick]. */
    class Row(val entries: List<p_2>, val onClick: (p_2) -> Unit) : (Any?, Any?, Any?, Any?) -> Unit {
        override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
            val entry = entries[index as Int]
            drawText(composer as Composer, entry.b, androidx.compose.foundation.b_2.c(androidx.compose.ui.d_2, true, null, { onClick(entry) }, 0))
        }
    }
}
