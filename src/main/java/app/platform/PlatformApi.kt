package app.platform

/** The path provider plug-in under the name its documents-directory call uses. */
typealias PlatformApi = app.pathprovider.PathProviderApi
