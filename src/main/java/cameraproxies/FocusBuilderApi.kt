package cameraproxies

import yf.l1_2
import usecases.FocusAction

/** The FocusMeteringAction.Builder host API. */
class FocusBuilderApi(registrar: l1_2) : FocusBuilderApiBase(registrar) {
    companion object {
        /** The builder flag of a metering mode. */
        @JvmStatic
        fun modeFlag(mode: MeteringModeValue): Int = when (mode) {
            MeteringModeValue.AE -> FocusAction.FLAG_AE
            MeteringModeValue.AF -> FocusAction.FLAG_AF
            MeteringModeValue.AWB -> FocusAction.FLAG_AWB
        }
    }
}
