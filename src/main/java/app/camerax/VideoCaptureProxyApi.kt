package app.camerax

import app.camera.CameraPluginRegistrar

/** The camera plug-in's VideoCapture api. */
open class VideoCaptureProxyApi(val pigeonRegistrar: CameraPluginRegistrar)
