package composables

import runtime.Composer
import runtime.Node

/** Content that takes no state. */
object StaticComposables {
    /** The loading indicator shown while a pane's content loads. */
    fun Content(composer: Composer, changed: Int) {
        composer.emit(Node("ProgressIndicator"))
    }
}
