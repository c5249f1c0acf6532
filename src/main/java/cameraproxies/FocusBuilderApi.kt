package cameraproxies

import app.camerax.FocusMeteringActionBuilderProxyApi
import yf.l1_2

/** The FocusMeteringAction.Builder host API. */
class FocusBuilderApi(registrar: l1_2) : FocusBuilderApiBase(registrar) {
    companion object {
        /** The builder flag of a metering mode. */
        @JvmStatic
        fun modeFlag(mode: MeteringModeValue): Int = FocusMeteringActionBuilderProxyApi.meteringModeFlags(mode)
    }
}
