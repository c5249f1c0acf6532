package picker

/** AndroidX's photo picker request under this package's name. */
typealias VisualMediaRequest = androidx.activity.result.PickVisualMediaRequest
