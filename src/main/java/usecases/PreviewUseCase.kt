/*
 * Gives app.cameracore.PreviewUseCase a name in this package.
 */
package usecases

typealias PreviewUseCase = app.cameracore.PreviewUseCase
