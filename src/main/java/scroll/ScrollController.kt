package scroll

/** The scroll target under the name the animated scroll uses. */
typealias ScrollController = gestures.ScrollableTarget
