package app.ui.theme

import androidx.compose.ui.platform.UriHandler

/** Handles a click on a link in rich text; kind 1 opens the link with the URI handler. */
class LinkClickHandler(@JvmField val kind: Int, @JvmField val handler: Any?, @JvmField val source: Any?) : Function1<Any?, Any?> {
    override fun invoke(link: Any?): Any? {
        when (kind) {
            1 -> (handler as UriHandler).openUri(link as String)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
        return Unit
    }
}
