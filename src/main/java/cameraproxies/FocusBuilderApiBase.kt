package cameraproxies

import yf.l1_2

/** Base of the FocusMeteringAction.Builder host API; registrar is the CameraX plug-in registrar. */
abstract class FocusBuilderApiBase(@JvmField val registrar: l1_2)
