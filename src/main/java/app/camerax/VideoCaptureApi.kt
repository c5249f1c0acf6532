package app.camerax

/** The VideoCapture api, under its interface name. */
typealias VideoCaptureApi = VideoCaptureProxyApi
