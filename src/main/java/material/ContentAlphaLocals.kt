package material

import runtime.CompositionLocal

/** The alpha that content (text, icons) is drawn with. */
object ContentAlphaLocals {
    @JvmField val LocalContentAlpha = CompositionLocal { 1f }
}
