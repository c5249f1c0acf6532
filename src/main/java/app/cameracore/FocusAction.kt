package app.cameracore

import app.tasks2.FocusMeteringAction

/** A focus and metering action, under this package's name. */
class FocusAction {
    class Builder : FocusMeteringAction.Builder()
}
