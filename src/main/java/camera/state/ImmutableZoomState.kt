package camera.state

/** A fixed zoom state (ratio, max, min, linear zoom), such as the default 1, 1, 1, 0. */
typealias ImmutableZoomState = S.a_2
