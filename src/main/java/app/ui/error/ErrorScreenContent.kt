package app.ui.error

import androidx.compose.ui.focus.FocusRequester
import app.fields.ErrorState

/** The body of the error screen: the form error's message, if any. */
class ErrorScreenContent(
    @JvmField val enabled: Boolean,
    @JvmField val errorState: ErrorState?,
    @JvmField val focusRequester: FocusRequester
) : Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as runtime.Composer
        val state = errorState
        if (state != null) {
            app.ui.components.drawText(composer, state.message)
        }
        return Unit
    }
}
