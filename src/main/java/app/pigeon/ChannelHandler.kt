/*
 * Adapts one object to many callback roles of a platform channel bridge. The integer kind chosen
 * at construction selects a branch, and target is cast to whatever type that branch needs.
 * Incoming channel messages pass through handleMessage, which unpacks positional arguments, calls
 * a platform or plugin API and replies with a wrapped result or wrapped error. reply interprets
 * answers to host-side instance creation, turning error lists or a lost connection into thrown or
 * reported errors. onComplete and onFailure route Task outcomes into auth replies and callbacks,
 * and most remaining overrides cast target to one type and do a single step.
 */
package app.pigeon

import android.location.Location
import android.net.http.SslCertificate
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.webkit.GeolocationPermissions
import android.webkit.WebSettings
import android.webkit.WebView

import app.auth.AuthApi
import app.auth.AuthExceptionParser
import app.auth.AuthPlugin
import app.auth.TaskReply
import app.auth.VoidTaskReply

import app.authorization.AuthCallback
import app.authorization.AuthError
import app.authorization.AuthErrorType

import app.callbacks.Camera2CameraInfoNewInstance
import app.callbacks.ClientCertRequestNewInstance
import app.callbacks.DistinguishedNameApi
import app.callbacks.GeolocationCallbackApi
import app.callbacks.ImageAnalysisNewInstance
import app.callbacks.PigeonError
import app.callbacks.VideoRecordEventNewInstance
import app.callbacks.WebChromeClientApi
import app.callbacks.WebSettingsApi
import app.callbacks.WebViewApi
import app.callbacks.WebViewClientNewInstance

import app.camera.CameraFlutterError
import app.camera.CameraInfoApi
import app.camera.CameraPluginRegistrar
import app.camera.CameraProviderApi
import app.camera.MeteringPointApi
import app.camera.ObservedData
import app.camera.ObservedDataType
import app.camera.OrientationListener
import app.camera.OrientationManager
import app.camera.OrientationManagerApi
import app.camera.SizeApi
import app.camera.SizeApiImpl
import app.camera.SizeInfo

import app.cameracore.CameraInfoHandle
import app.cameracore.CameraSelectorHandle
import app.cameracore.MeteringPointHandle

import app.cameraerrors.CameraChannelErrors
import app.cameraprovider.CameraProviderHandle
import app.captions.CaptionDecoder
import app.channel.ChannelReply
import app.channel.EventEmitter
import app.channel.MessageChannel
import app.channelerrors.WebViewChannelErrors
import app.dispatch.CompletionRunnable
import app.events.ListenerGroup
import app.extract.OutputSet
import app.failures.FailureReporter
import app.function.ValueFunction
import app.future.FutureBridge
import app.host.ChannelHost
import app.inject.ValueSource
import app.jobs.JobRunner
import app.location.LocationMapper
import app.location.LocationUpdateListener
import app.media.ParsableBytes
import app.messaging.MessagingApi
import app.pathprovider.PathProviderApi
import app.playback.PlaybackListener
import app.player.PlayerController
import app.player.PlayerError
import app.preferences.PreferencesBackend
import app.preferences.PreferencesError
import app.preferences.PreferencesOptions
import app.reflect.InstanceAllocator
import app.reflect.ObjectFactory
import app.reporting.ErrorReporter
import app.results.PigeonResults
import app.storage.ErrorWrapper
import app.stream.MessageQueue
import app.sync.Guard
import app.tasks.CoroutineLauncher
import app.text.StackTraceFormatter

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * kind and target are vals, so one instance keeps one role for its whole life. A kind paired with
 * a target of another type fails with ClassCastException at the first cast in the chosen branch.
 */
class ChannelHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : MessageChannel.MessageHandler,
    MessageChannel.Reply,
    OnFailureListener,
    Guard.Section,
    ValueSource,
    LocationUpdateListener,
    FutureBridge.Attacher,
    ObjectFactory,
    MessageQueue.Consumer,
    ListenerGroup.Notifier,
    OnCompleteListener<Any?> {

    /**
     * Builds a kind 1 handler for reply, keeping the event channel name as target so that a
     * non-list answer can name that channel when createConnectionError is thrown.
     */
    constructor(source: ChannelHost?, eventChannel: String?) : this(eventChannel, 1)

    /**
     * Builds a kind 17 handler holding the callback as target. No branch matches 17, so
     * handleMessage, reply and onComplete all take their else branch for it.
     */
    constructor(owner: PlaybackListener.Origin?, callback: Any?, value: Long) : this(callback, 17)

    /**
     * Hands a timestamped caption payload to CaptionDecoder together with the output targets of
     * the OutputSet held as target; timeUs is passed on unchanged.
     */
    override fun dispatch(timeUs: Long, buffer: ParsableBytes) {
        CaptionDecoder.consume(timeUs, buffer, (target as OutputSet).targets)
    }

    /**
     * Where a branch reads arguments, they arrive as a positional List and are cast by index
     * before the try block. A short list or a wrong element type therefore throws out of this
     * method instead of coming back as a wrapped error; only the API call itself is guarded.
     */
    override fun handleMessage(message: Any?, reply: ChannelReply) {
        when (kind) {
            0 -> {
                // Unlike the other branches, this one never calls reply.reply directly; the
                // channel reply is wrapped together with a fresh list in ListReply, which is
                // handed to the completion forwarder.
                val list = ArrayList<Any?>()
                val replyHandler = ListReply(list, reply)
                // The target must be a FirebaseCorePlugin here, and the incoming message is not
                // read in this branch.
                val plugin = target as FirebaseCorePlugin
                val source = TaskCompletionSource<Any?>()
                // The work is posted to the shared cached thread pool along with the completion
                // source, and the forwarder is attached to that source's task, so the answer is
                // driven by the task's completion rather than by this call returning.
                FlutterFirebasePlugin.cachedThreadPool.execute(CompletionRunnable(1, plugin, source))
                source.task.addOnCompleteListener(CompletionForwarder(replyHandler, 0))
            }
            3 -> {
                val provider = target as PathProviderApi
                var list: ArrayList<Any?> = ArrayList()
                try {
                    // getExternalFilesDir(null) gives the app's top-level external files directory
                    // and returns null when shared storage is unavailable; in that case the list
                    // holds a single null instead of an error.
                    val externalFilesDir = provider.context.getExternalFilesDir(null)
                    list.add(0, externalFilesDir?.absolutePath)
                } catch (thrown: Throwable) {
                    // Any throwable replaces the whole list with ErrorWrapper's error form, so the
                    // index 0 path entry and error fields never end up in the same reply.
                    list = ErrorWrapper.wrapError(thrown)
                }
                reply.reply(list)
            }
            4 -> {
                val backend = target as PreferencesBackend
                // Expects the key at index 0 and the PreferencesOptions at index 1; any further
                // elements are ignored.
                val args = message as List<Any?>
                val key = args[0] as String
                val options = args[1] as PreferencesOptions

                // The try expression evaluates to the reply payload in both outcomes, so the
                // single reply below is sent whether the read succeeds or throws.
                val wrapped = try {
                    PigeonResults.wrapResult(
                        backend.read(key, options),
                    )
                } catch (thrown: Throwable) {
                    // A PreferencesError is sent with its own code, message and details. Any other
                    // throwable is described by class name, toString() and cause plus stack trace.
                    when (thrown) {
                        is PreferencesError ->
                            PigeonResults.wrapError(thrown.code, thrown.message, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            5 -> {
                val controller = target as PlayerController
                val args = message as List<Any?>
                // The position is cast to Double, so a value sent as an integer type fails this
                // cast before the guarded call is reached.
                val seconds = args[0] as Double

                val wrapped = try {
                    // Any return value of updateValue is discarded; success is reported as a
                    // wrapped null.
                    controller.updateValue(seconds)
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is PlayerError ->
                            PigeonResults.wrapError(null, null, null)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            8 -> {
                // The target is only type-checked; the callback to answer and the decision to give
                // it come entirely from the message arguments.
                target as GeolocationCallbackApi
                val args = message as List<Any?>
                val callback = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean

                val wrapped = try {
                    // Per GeolocationPermissions.Callback, allow grants or denies the origin's
                    // location request and retain asks WebView to remember that decision for later
                    // requests.
                    callback.invoke(origin, allow, retain)
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    // From here on the typed error checked first is PigeonError in the web view
                    // branches and CameraFlutterError in the camera branches; every other
                    // throwable gets the generic three-part description.
                    when (thrown) {
                        is PigeonError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            9 -> {
                target as DistinguishedNameApi
                // The first argument must be an SslCertificate.DName, and its uName, the full
                // distinguished name string, is the entire result.
                val dName = (message as List<Any?>)[0] as SslCertificate.DName

                val wrapped = try {
                    PigeonResults.wrapResult(dName.uName)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is PigeonError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            10 -> {
                target as WebSettingsApi
                val args = message as List<Any?>
                val settings = args[0] as WebSettings
                // args[0] is the WebSettings instance and args[1] the flag;
                // setUseWideViewPort(true) enables support for the viewport meta tag or a wide
                // viewport.
                val useWideViewPort = args[1] as Boolean

                val wrapped = try {
                    settings.setUseWideViewPort(useWideViewPort)
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is PigeonError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            11 -> {
                target as WebViewApi
                val args = message as List<Any?>
                val webView = args[0] as WebView
                val callback = args[1] as WebChromeClientApi.ChromeClientImpl?

                val wrapped = try {
                    // The client taken from args[1] may be null and is passed to
                    // setWebChromeClient unchanged.
                    webView.setWebChromeClient(callback)
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is PigeonError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(wrapped)
            }
            20 -> {
                target as CameraInfoApi
                val args = message as List<Any?>
                // The handle is cast outside the try, but zoomState is read inside it, so failures
                // while reading the state come back wrapped.
                val instance = args[0] as CameraInfoHandle

                val result = try {
                    // The zoom state is wrapped with the ZOOM_STATE tag so that the receiving side
                    // can tell which kind of observed data this reference carries.
                    PigeonResults.wrapResult(
                        ObservedData.Wrapper(
                            instance.zoomState(),
                            ObservedDataType.ZOOM_STATE,
                        ),
                    )
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is CameraFlutterError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(result)
            }
            21 -> {
                target as OrientationManagerApi
                val args = message as List<Any?>
                val instance = args[0] as OrientationManager

                val result = try {
                    // Replace any running listener with a fresh, enabled one.
                    val listener: OrientationEventListener? = instance.orientationListener
                    // lastOrientation is reset to 0 and the old listener is disabled before the
                    // reference is cleared, so the cached orientation from the old listener does
                    // not carry over to the new one.
                    if (listener != null) {
                        instance.lastOrientation = 0
                        listener.disable()
                        instance.orientationListener = null
                    }
                    // The context comes from the manager's proxy registrar, which must be a
                    // CameraPluginRegistrar; this cast sits inside the try, so a wrong type is
                    // reported as a generic wrapped error.
                    val newListener = OrientationListener(
                        instance,
                        (instance.proxy.registrar as CameraPluginRegistrar).context,
                    )
                    // The listener is stored before enable is called, so the manager already
                    // references it when it starts receiving events.
                    instance.orientationListener = newListener
                    newListener.enable()
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is CameraFlutterError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(result)
            }
            23 -> {
                target as MeteringPointApi
                val args = message as List<Any?>
                val point = args[0] as MeteringPointHandle

                val result = try {
                    PigeonResults.wrapResult(point.value.toDouble())
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is CameraFlutterError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(result)
            }
            24 -> {
                val api = target as CameraProviderApi
                val args = message as List<Any?>
                val provider = args[0] as CameraProviderHandle
                val selector = args[1] as CameraSelectorHandle
                // The use cases are an unchecked List<*> passed straight to bind; the types of
                // their elements are not verified here.
                val useCases = args[2] as List<*>

                val result = try {
                    // Whatever bind returns becomes the reply value.
                    PigeonResults.wrapResult(
                        api.bind(provider, selector, useCases),
                    )
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is CameraFlutterError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(result)
            }
            else -> {
                // Every kind not listed above lands here, and target must then be a SizeApiImpl.
                val api: SizeApi = target as SizeApiImpl
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val size = args[1] as Size

                val result = try {
                    // The Size is wrapped in SizeInfo and stored in the registrar's instance table
                    // under the Long identifier from args[0]; on success the reply is a wrapped
                    // null.
                    api.registrar.instances.add(SizeInfo(size), identifier)
                    PigeonResults.wrapResult(null)
                } catch (thrown: Throwable) {
                    when (thrown) {
                        is CameraFlutterError ->
                            PigeonResults.wrapError(thrown.code, thrown.errorMessage, thrown.details)
                        else ->
                            PigeonResults.wrapError(
                                *arrayOf(
                                    thrown.javaClass.simpleName,
                                    thrown.toString(),
                                    StackTraceFormatter.format(
                                        "Cause: ",
                                        thrown.cause,
                                        ", Stacktrace: ",
                                        Log.getStackTraceString(thrown),
                                    ),
                                ),
                            )
                    }
                }

                reply.reply(result)
            }
        }
    }

    /**
     * Each location update is converted to a map by LocationMapper and pushed as a success event
     * to the EventEmitter held as target.
     */
    override fun onLocation(location: Location) {
        val event = LocationMapper.toMap(location)
        (target as EventEmitter).success(event)
    }

    /**
     * Resets the runner's store and returns null as the result value.
     */
    override fun release(): Any? {
        val runner = target as JobRunner
        runner.store.reset()
        return null
    }

    /**
     * Stores the completion handle in the shared AtomicReference, replacing any earlier one, so
     * another thread holding the reference can reach it later; the returned string is fixed.
     */
    override fun onTerminate(completion: FutureBridge.Completion?): Any? {
        (target as AtomicReference<FutureBridge.Completion?>).set(completion)
        return "Terminate InputBuffer"
    }

    /**
     * The shape of the reply decides the outcome: a List with more than one element is read as
     * code, message and details; a List of zero or one elements counts as success and nothing
     * happens; anything that is not a List, null included, means the channel could not be reached.
     */
    override fun reply(mapping: Any?) {
        when (kind) {
            1 -> {
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        // Reading mapping[2] needs at least three elements; a two-element list
                        // throws IndexOutOfBoundsException here instead of ApiError.
                        throw MessagingApi.ApiError(mapping[0] as String?, mapping[1] as String?, mapping[2])
                    }
                } else {
                    // target is the channel name string given by the kind 1 constructor.
                    throw MessagingApi.createConnectionError(target as String?)
                }
            }
            7 -> {
                // Only the instance's callback is used, and both failure paths hand the error to
                // it.
                val callback = (target as ClientCertRequestNewInstance).callback
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        // Code and message are cast to non-null String, so a null in either
                        // position throws before FailureReporter is reached; details may be null.
                        val error = PigeonError(
                            mapping[0] as String,
                            mapping[1] as String,
                            mapping[2] as String?,
                        )
                        FailureReporter.report(error, "ClientCertRequest", callback)
                    }
                } else {
                    // Details are passed as an empty string, and the ClientCertRequest label and
                    // the callback identify which creation failed.
                    WebViewChannelErrors.send(
                        "channel-error",
                        "Unable to establish connection on channel: " +
                            "'dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance'.",
                        "",
                        "ClientCertRequest",
                        callback,
                    )
                }
            }
            12 -> {
                // Same reply handling as kind 7, applied to the WebViewClient instance-creation
                // callback.
                val callback = (target as WebViewClientNewInstance).callback
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        val error = PigeonError(
                            mapping[0] as String,
                            mapping[1] as String,
                            mapping[2] as String?,
                        )
                        FailureReporter.report(error, "WebViewClient", callback)
                    }
                } else {
                    WebViewChannelErrors.send(
                        "channel-error",
                        "Unable to establish connection on channel: " +
                            "'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "",
                        "WebViewClient",
                        callback,
                    )
                }
            }
            19 -> {
                // The camera counterpart: error lists become CameraFlutterError and go to
                // ErrorReporter, while a lost connection is sent through CameraChannelErrors.
                val callback = (target as Camera2CameraInfoNewInstance).callback
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        val error = CameraFlutterError(
                            mapping[0] as String,
                            mapping[1] as String,
                            mapping[2] as String?,
                        )
                        ErrorReporter.report(error, "Camera2CameraInfo", callback)
                    }
                } else {
                    CameraChannelErrors.send(
                        "channel-error",
                        "Unable to establish connection on channel: " +
                            "'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
                        "",
                        "Camera2CameraInfo",
                        callback,
                    )
                }
            }
            22 -> {
                // Same camera handling, for the ImageAnalysis instance-creation callback.
                val callback = (target as ImageAnalysisNewInstance).callback
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        val error = CameraFlutterError(
                            mapping[0] as String,
                            mapping[1] as String,
                            mapping[2] as String?,
                        )
                        ErrorReporter.report(error, "ImageAnalysis", callback)
                    }
                } else {
                    CameraChannelErrors.send(
                        "channel-error",
                        "Unable to establish connection on channel: " +
                            "'dev.flutter.pigeon.camera_android_camerax.ImageAnalysis.pigeon_newInstance'.",
                        "",
                        "ImageAnalysis",
                        callback,
                    )
                }
            }
            else -> {
                // Reached for kind 17 and every other kind not listed, so target must then be a
                // VideoRecordEventNewInstance.
                val callback = (target as VideoRecordEventNewInstance).callback
                if (mapping is List<*>) {
                    if (mapping.size > 1) {
                        val error = CameraFlutterError(
                            mapping[0] as String,
                            mapping[1] as String,
                            mapping[2] as String?,
                        )
                        ErrorReporter.report(error, "VideoRecordEvent", callback)
                    }
                } else {
                    CameraChannelErrors.send(
                        "channel-error",
                        "Unable to establish connection on channel: " +
                            "'dev.flutter.pigeon.camera_android_camerax.VideoRecordEvent.pigeon_newInstance'.",
                        "",
                        "VideoRecordEvent",
                        callback,
                    )
                }
            }
        }
    }

    /**
     * Returns the ValueFunction's result as a String; a null or non-String result makes the cast
     * throw instead of returning null.
     */
    override fun get(): Any? {
        val token = (target as ValueFunction).invoke()
        return token as String
    }

    override fun invoke(listener: Any?) {
        // Only checks that the listener has the expected type.
        listener as PlaybackListener
    }

    /**
     * Creates an instance of the Class held in target through InstanceAllocator.DEFAULT; any
     * Exception is rethrown as a RuntimeException that names the type and keeps the original
     * cause.
     */
    override fun newInstance(): Any? {
        val type = target as Class<*>
        return try {
            InstanceAllocator.DEFAULT.allocate(type)
        } catch (cause: Exception) {
            // Only Exception is caught, so an Error raised during allocation propagates unchanged.
            throw RuntimeException(
                "Unable to create instance of $type. "
                    + "Registering an InstanceCreator "
                    + "or a TypeAdapter for this type, "
                    + "or adding a no-args constructor may fix this problem.",
                cause,
            )
        }
    }

    /**
     * Kind 27 answers through a TaskReply and every other kind through a VoidTaskReply; on success
     * both prepend null to the collected results before replying.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            27 -> {
                // Reading the shared registry makes sure it is initialized.
                val listeners = AuthPlugin.listenerRegistry
                val successful = task.isSuccessful
                val responseHandler = target as TaskReply
                if (successful) {
                    val results = responseHandler.results
                    // Inserting null at index 0 shifts the existing entries right: results holding
                    // one entry a become null followed by a, and an empty list becomes a single
                    // null.
                    results.add(0, null)
                    responseHandler.reply.reply(results)
                } else {
                    // On failure the task's exception is parsed into an auth error and wrapped by
                    // AuthApi before replying, so the collected results are not sent.
                    val error = AuthExceptionParser.parse(task.exception)
                    val wrapped = AuthApi.wrapError(error)
                    responseHandler.reply.reply(wrapped)
                }
            }
            else -> {
                val successful = task.isSuccessful
                val responseHandler = target as VoidTaskReply
                if (successful) {
                    val results = responseHandler.results
                    results.add(0, null)
                    responseHandler.reply.reply(results)
                } else {
                    // Failure in this kind goes through fail on the reply object rather than
                    // through a direct reply.
                    responseHandler.fail(AuthExceptionParser.parse(task.exception))
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        // The exception's message, which may be null, becomes the error message, with the
        // AUTHORIZE_FAILURE type and no details.
        val error = AuthError(AuthErrorType.AUTHORIZE_FAILURE, exception.message, null)
        // The callback receives the error through CoroutineLauncher.launch rather than through a
        // direct call on this thread.
        CoroutineLauncher.launch(target as AuthCallback, error)
    }
}
