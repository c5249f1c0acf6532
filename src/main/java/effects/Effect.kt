package effects

/** One effect applied to camera output, such as a filter or an overlay, tagged by the targets it applies to. */
interface Effect {
    val targets: Int
}
