package app.pathprovider

import android.content.Context
import app.callbacks.setUpHandlers
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** The path provider plug-in's host api: the app's directories. */
class PathProviderApi(context: Context) : Lf.b_2(context) {
    /** The application documents directory. */
    fun fetch(): String = context.getDir("flutter", Context.MODE_PRIVATE).path

    companion object {
        /** Sets up the documents, external files, cache and external-folders-of-a-type calls on [api]. */
        fun setUp(messenger: BinaryMessenger, api: PathProviderApi) =
            setUpHandlers(messenger, "dev.flutter.pigeon.path_provider_android.PathProviderApi.", StandardMessageCodec.INSTANCE, mapOf(
                "getApplicationDocumentsPath" to app.pigeon.ChannelDispatcher(api, 3),
                "getExternalStoragePath" to app.pigeon.ChannelHandler(api, 3),
                "getTemporaryPath" to app.pigeon.ChannelMessageHandler(api, 4),
                "getExternalStoragePaths" to app.channel.handlers.PigeonMessageHandler(api, 6),
            ))
    }
}
