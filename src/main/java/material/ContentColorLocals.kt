package material

import graphics.ColorValue
import runtime.CompositionLocal

/** The color that content (text, icons) is drawn in. */
object ContentColorLocals {
    @JvmField val LocalContentColor = CompositionLocal { ColorValue(ColorValue.BLACK) }
}
