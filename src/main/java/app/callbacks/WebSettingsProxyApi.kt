package app.callbacks

/** The WebSettings api under its proxy-api name. */
typealias WebSettingsProxyApi = WebSettingsApi
