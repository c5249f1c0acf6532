package app.storage

/** The path provider plug-in under the name its external-storage call uses. */
typealias StorageProvider = app.pathprovider.PathProviderApi
