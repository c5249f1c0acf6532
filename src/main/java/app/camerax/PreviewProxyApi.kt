package app.camerax

/** The camera plug-in's Preview api: the surface producer set up for each preview, which setSurfaceProvider fills. */
typealias PreviewProxyApi = app.camera.RecorderHost
