package app.cameracore

/** Picks cameras: CameraX's CameraSelector. */
typealias CameraSelectorHandle = G.v_2
