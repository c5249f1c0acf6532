package app.tasks2

/** The preview use case under this package's name. */
typealias PreviewUseCase = app.cameracore.PreviewUseCase
