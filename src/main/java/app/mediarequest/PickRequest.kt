package app.mediarequest

/** AndroidX's PickVisualMediaRequest under this package's name. */
typealias PickRequest = androidx.activity.result.PickVisualMediaRequest
