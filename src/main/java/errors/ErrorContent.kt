package errors

import runtime.Composer
import runtime.Node

/** Shows the error's message, or its type when it has none. */
fun ErrorContent(error: Throwable, composer: Composer, changed: Int) {
    composer.emit(Node("Text").also { it.props["text"] = error.message ?: error.javaClass.simpleName })
}
