package ui

import layout.Direction
import runtime.CompositionLocal

/** Composition locals of the UI layer. */
object UiLocals {
    @JvmField val LocalDirection = CompositionLocal { Direction.Ltr }
}
