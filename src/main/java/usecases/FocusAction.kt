package usecases

/** A focus and metering action, under this package's name: its builder is the one every builder call takes. */
class FocusAction {
    class Builder(point: FocusPoint, flags: Int = 7) : app.cameracore.FocusAction.Builder(point, flags)
}
