package appevents

/** The access token and app id that events are logged under; events are batched per pair. */
data class AccessTokenAppId(@JvmField val accessTokenString: String?, @JvmField val applicationId: String)
