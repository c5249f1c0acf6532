package app.callbacks

/** The WebView plug-in's GeolocationPermissions.Callback api. */
open class GeolocationCallbackApi(val pigeonRegistrar: PigeonRegistrar)
