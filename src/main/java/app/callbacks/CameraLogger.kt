package app.callbacks

import app.camera.AppLogger

/** The failure loggers' logger in this package: AppLogger. */
class CameraLogger : AppLogger()
