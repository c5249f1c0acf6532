package app.cameraimpl

/** CameraX's LiveDataObservable under this package's name. */
typealias LiveDataSource = camera.zoom.LiveObservable
