package app.pigeon

import android.content.Context
import app.callbacks.DefaultPigeonCodec
import app.callbacks.setUpHandlers
import app.dispatch.RequestRunnable
import app.firebase.AppOptions
import app.tasks2.TaskRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import components.ComponentRuntime
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import plugin.PluginCore

/** The Firebase core plug-in's host api: its context, read by the work it runs. */
class FirebaseCorePlugin(val context: Context) {
    /** The plug-ins' shared core, released when Dart initialises the core again (after a restart of Dart). */
    private val core = PluginCore()
    private var coreInitialized = false

    /** Sets up the core and app host APIs on [messenger]; each answers once its work on the plug-in's pool is done. */
    fun setUp(messenger: BinaryMessenger) {
        setUpHandlers(messenger, "dev.flutter.pigeon.firebase_core_platform_interface.", DefaultPigeonCodec(), mapOf(
            "FirebaseCoreHostApi.initializeApp" to answer { initialize(it[0] as String, fromPigeonOptions(it[1] as List<*>)) },
            "FirebaseCoreHostApi.initializeCore" to answer {
                // A kind with no branch of its own releases the core.
                if (coreInitialized) Tasks.await(TaskCompletionSource<Any?>().also { TaskRunnable(-1, core, it).run() }.task)
                coreInitialized = true
                // The default app is made from the resources' options when there is none yet.
                if (FirebaseApp.getApps(context).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
                    AppOptions.fromResource(context)?.let { initialize(FirebaseApp.DEFAULT_APP_NAME, it) }
                }
                FirebaseApp.getApps(context).map(::toResponse)
            },
            "FirebaseCoreHostApi.optionsFromResource" to ChannelHandler(this, 0),
            "FirebaseAppHostApi.setAutomaticResourceManagementEnabled" to ChannelDispatcher(this, 0),
            "FirebaseAppHostApi.setAutomaticDataCollectionEnabled" to ChannelMessageHandler(this, 0),
            "FirebaseAppHostApi.delete" to BasicMessageChannel.MessageHandler { message, reply ->
                val source = TaskCompletionSource<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(RequestRunnable(1, (message as List<*>)[0], source))
                source.task.addOnCompleteListener(CompletionForwarder(ListReply(ArrayList(), reply), 0))
            },
        ))
    }

    /** Initialises the app [name] and builds its components. */
    private fun initialize(name: String, options: AppOptions): Map<String, Any?> {
        val app = FirebaseApp.initializeApp(context, options, name)
        ComponentRuntime.initialize(app)
        return toResponse(app)
    }

    /** A handler that runs [work] on the message's arguments on the plug-in's pool and answers its result or error. */
    private fun answer(work: (List<*>) -> Any?) = BasicMessageChannel.MessageHandler<Any?> { message, reply ->
        val source = TaskCompletionSource<Any?>()
        FlutterFirebasePlugin.cachedThreadPool.execute {
            try {
                source.setResult(work(message as List<*>? ?: emptyList<Any?>()))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        source.task.addOnCompleteListener(CompletionForwarder(ListReply(ArrayList(), reply), 0))
    }

    companion object {
        /** The options as the pigeon message sends them: apiKey, appId, messagingSenderId, projectId, databaseURL, storageBucket. */
        @JvmStatic
        fun toPigeonOptions(options: AppOptions): List<Any?> = listOf(
            options.apiKey, options.applicationId, options.gcmSenderId, options.projectId,
            options.databaseUrl, options.storageBucket,
        )

        private fun fromPigeonOptions(options: List<*>) = AppOptions(options[0] as String?, options[1] as String,
            options[2] as String?, options[3] as String?, options[4] as String?, options[5] as String?)

        /** What Dart is told of an initialised app: its name, options and data collection setting. */
        private fun toResponse(app: FirebaseApp): Map<String, Any?> = mapOf("name" to app.name,
            "options" to toPigeonOptions(app.options as AppOptions), "isAutomaticDataCollectionEnabled" to app.isDataCollectionDefaultEnabled)
    }
}
