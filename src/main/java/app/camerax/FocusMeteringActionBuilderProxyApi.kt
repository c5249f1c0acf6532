package app.camerax

import app.camera.CameraPluginRegistrar
import app.tasks2.FocusMeteringAction

/** The camera plug-in's FocusMeteringAction.Builder api. */
open class FocusMeteringActionBuilderProxyApi(val pigeonRegistrar: CameraPluginRegistrar) {
    companion object {
        /** The builder flag of a Dart metering mode. */
        @JvmStatic
        fun meteringModeFlags(mode: MeteringMode): Int = when (mode) {
            MeteringMode.AE -> FocusMeteringAction.FLAG_AE
            MeteringMode.AF -> FocusMeteringAction.FLAG_AF
            MeteringMode.AWB -> FocusMeteringAction.FLAG_AWB
        }
    }
}
