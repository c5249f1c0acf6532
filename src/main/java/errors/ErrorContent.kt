package errors

import runtime.Composer

/** Shows the error's message, or its type when it has none. */
fun ErrorContent(error: Throwable, composer: Composer, changed: Int) {
    app.ui.components.drawText(composer, error.message ?: error.javaClass.simpleName)
}
