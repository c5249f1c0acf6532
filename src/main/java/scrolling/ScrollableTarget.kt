package scrolling

/** The scroll target under the name the scroll modifier uses. */
typealias ScrollableTarget = gestures.ScrollableTarget
