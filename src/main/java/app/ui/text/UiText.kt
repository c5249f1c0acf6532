package app.ui.text

import android.content.Context

/** Text to show: a string resource, read when shown. */
sealed class UiText {
    abstract fun resolve(context: Context): String

    data class Resource(val id: Int) : UiText() {
        override fun resolve(context: Context): String = context.getString(id)
    }
}
