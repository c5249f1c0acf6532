package app.videoconfig

import camera.zoom.Config

/** The settings a video capture use case is built with. */
class VideoCaptureSettings(val config: Config)
