package app.stripe.callbacks

/** See [ScrollableColumnKt.ScrollableColumn]. */
fun ScrollableColumn(modifier: androidx.compose.ui.d_2, scrollState: Any?, content: T0.a_2, composer: L0.j_2, changed: Int) =
    ScrollableColumnKt.ScrollableColumn(modifier, scrollState, content, composer, changed)
