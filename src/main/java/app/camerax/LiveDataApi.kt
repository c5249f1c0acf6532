package app.camerax

/** The LiveData api, under its interface name. */
typealias LiveDataApi = LiveDataProxyApi
