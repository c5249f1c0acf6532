package app.callbacks

import io.flutter.plugin.common.StandardMessageCodec

/** The codec of a pigeon channel set up without an api: the standard one. */
class DefaultPigeonCodec : StandardMessageCodec()
