package usecases

/** The preview use case. */
class PreviewUseCase : BaseUseCase()
