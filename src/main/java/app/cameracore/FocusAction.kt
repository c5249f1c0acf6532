package app.cameracore

import app.tasks2.FocusMeteringAction
import app.tasks2.MeteringPoint

/** A focus and metering action, under this package's name. */
class FocusAction {
    open class Builder(point: MeteringPoint, mode: Int) : FocusMeteringAction.Builder(point, mode)
}
