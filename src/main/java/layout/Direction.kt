package layout

/** The direction a layout runs in. */
enum class Direction {
    Ltr,
    Rtl,
}
