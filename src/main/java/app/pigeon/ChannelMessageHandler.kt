/*
 * Routes platform-channel traffic, task callbacks, futures and several single-method listener
 * interfaces through one class, where the constructor's `kind` picks the branch and `delegate` is
 * cast to whatever type that branch expects. In `handleMessage` each branch reads positional
 * arguments from the incoming list, does one call, and always answers through `reply`. A success
 * reply is usually a one-element list, and an error is a three-element list of code, message and
 * details. `handleReply` reads answers coming back from Dart by the same list shape, and
 * `handleFuture` attaches a completer and returns a label. The remaining interface methods ignore
 * `kind` and cast `delegate` to one fixed type, so an instance is only usable for the role its
 * `delegate` matches.
 */
package app.pigeon

import app.dispatch.DispatchRunnable
import app.dispatch.TaskRunnable

import app.tasks2.CameraRequestBuilder
import app.tasks2.CameraTransform
import app.tasks2.FocusMeteringAction
import app.tasks2.MeteringPoint
import app.tasks2.SurfaceRequestHandle

import camera.zoom.CaptureRequestBuilder
import camera.zoom.CaptureRequestConverter
import camera.zoom.Config

import app.callbacks.Camera2CameraControlCall
import app.callbacks.PigeonError
import app.callbacks.PigeonRegistrar
import app.callbacks.PromptResult
import app.callbacks.SslCertificateDNameCall
import app.callbacks.WebSettingsProxyApi
import app.callbacks.WebViewFeatureCall
import app.callbacks.WebViewFlutterApi
import app.callbacks.WebViewProxyApi
import app.callbacks.WebkitProxyApi

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ColorSpace
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource

import app.video.EncoderSession
import app.video.Recording
import app.video.VideoCaptureUseCase
import app.video.VideoOutput
import app.video.VideoRecorder
import app.videoconfig.VideoCaptureSettings

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.view.TextureRegistry

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException

import app.player.PlayerEvent
import app.player.PlayerListener

import app.media.ParsableBytes
import app.media.SeiQueue

import app.core.PluginApi

import app.extractor.SeiPayloadReader

import app.alerts.JsAlertCallback
import app.camera.CameraController
import app.camera.MeteringRepeatingManager
import app.camera2.Camera2Options
import app.camerachannel.CameraChannelErrors
import app.camerareply.CameraCallbacks
import app.captions.CaptionDecoder
import app.channel.MessageChannel
import app.channel.MessageReply
import app.color.TransferFunction
import app.errors.ErrorWrapper
import app.font.PigeonErrors
import app.futures.SnapshotHost
import app.host.ResultProvider
import app.inject.Provider
import app.pathprovider.PathProviderApi
import app.pathprovider.PathProviderErrors
import app.payments.PaymentConfiguration
import app.prefs.SharedPreferencesBackend
import app.prefs.SharedPreferencesError
import app.prefs.SharedPreferencesPigeonOptions
import app.results.ResultDispatch
import app.signin.PendingResult
import app.signin.ResultError
import app.stripe.PaymentModule
import app.util.ListenerList
import app.webkit.WebkitCallbacks
import app.webkitchannel.WebkitChannelErrors

import app.camerax.CameraControlHost
import app.camerax.CameraFlutterError
import app.camerax.CameraResults
import app.camerax.CaptureRequestOptionsProxyApi
import app.camerax.FocusMeteringActionBuilderProxyApi
import app.camerax.LiveDataApi
import app.camerax.LiveDataProxyApi
import app.camerax.MeteringMode
import app.camerax.PreviewProxyApi
import app.camerax.RecordingProxyApi
import app.camerax.StreamHandle
import app.camerax.VideoCaptureApi
import app.camerax.VideoCaptureProxyApi

/**
 * `delegate` is not typed, and each method casts it to the type its branch needs, so a mismatched
 * pair of `delegate` and `kind` fails with a ClassCastException at the first call. `kind` is fixed
 * at construction, so one instance keeps a single role for its whole life.
 */
class ChannelMessageHandler(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : MessageChannel.MessageHandler,
    OnSuccessListener<Any?>,
    MessageChannel.Reply,
    OnFailureListener,
    Provider,
    SurfaceRequestHandle.TransformationListener,
    SnapshotHost.FutureResolver,
    TransferFunction,
    SeiQueue.Consumer,
    ListenerList.Event {
    /**
     * Stores the channel name itself as `delegate` with kind 2, which is the only combination
     * where `handleReply` reads `delegate` back as a String to build a connection error; `host` is
     * not kept.
     */
    constructor(host: PluginApi, channelName: String) : this(channelName, 2)

    override fun forwardTimestamp(timestamp: Long, buffer: ParsableBytes) {
        // Hands the timestamp and buffer to `CaptionDecoder` together with the outputs of the
        // `SeiPayloadReader` held in `delegate`, so decoded captions go to that reader's outputs.
        CaptionDecoder.consume(timestamp, buffer, (delegate as SeiPayloadReader).outputs)
    }

    /**
     * Argument casts in every branch happen before `runCatching`, so a wrong argument type throws
     * out of this method and no reply is sent, while failures inside the guarded block become an
     * error list. Any kind not listed here falls into the final video-capture branch.
     */
    override fun handleMessage(message: Any?, reply: MessageReply) {
        when (kind) {
            0 -> {
                // The results list is filled later by `ListReply`, not here; this branch replies
                // asynchronously, after the background task finishes, and `handleMessage` returns
                // before that.
                val results = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val name = args[0] as String?
                val flag = args[1] as Boolean?
                val listReply = ListReply(results, reply)
                // The cast result is discarded; it only makes a wrong delegate fail before any
                // work is queued.
                delegate as FirebaseCorePlugin
                val source = TaskCompletionSource<Any?>()
                // The work runs on the plugin's shared cached thread pool and completes `source`
                // when done, so the caller's thread is not blocked.
                FlutterFirebasePlugin.cachedThreadPool.execute(TaskRunnable(name, flag, source, 1))
                // `CompletionForwarder` turns the finished task, whether it succeeded or failed,
                // into the reply that `listReply` sends.
                source.task.addOnCompleteListener(CompletionForwarder(listReply, 0))
            }
            4 -> {
                val api = delegate as PathProviderApi

                // Any throwable, including a missing cache directory, is turned into an error list
                // by `PathProviderErrors.wrapError`, so the reply is always sent.
                val results = runCatching<ArrayList<Any?>> {
                    val list = ArrayList<Any?>()
                    // The path is put at index 0 of an empty list, giving a one-element list such
                    // as [cacheDirPath].
                    list.add(0, api.context.cacheDir.path)
                    list
                }.getOrElse { throwable ->
                    PathProviderErrors.wrapError(throwable)
                }

                reply.reply(results)
            }
            5 -> {
                val api = delegate as SharedPreferencesBackend
                val args = message as List<*>
                val key = args[0] as String
                val options = args[1] as SharedPreferencesPigeonOptions

                val wrapped = runCatching<List<Any?>> {
                    // The value read is wrapped even when it is null, so a missing key replies
                    // [null], not an empty list.
                    listOf(api.read(key, options))
                }.getOrElse { throwable ->
                    if (throwable is SharedPreferencesError) {
                        // A SharedPreferencesError is reported as its code, message and details,
                        // while other throwables carry class name, text and stack trace. Either
                        // way the list has three elements.
                        listOf(throwable.code, throwable.message, throwable.details)
                    } else {
                        // The third element joins the cause and the full stack trace, so Dart gets
                        // the native trace as text.
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            7 -> {
                // The registrar is taken from the delegate and then cast to `WebViewFlutterApi`,
                // so the registrar object has to implement both roles.
                val api: WebkitProxyApi = delegate as PigeonRegistrar
                val identifier = (message as List<*>)[0] as Long

                val wrapped = runCatching<List<Any?>> {
                    val registrar = api.pigeonRegistrar
                    (registrar as WebViewFlutterApi).instanceManager.addDartCreatedInstance(
                        registrar.sharedInstance,
                        identifier
                    )
                    // `listOf(null)` is the success shape for a call with no return value.
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is PigeonError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            10 -> {
                delegate as WebSettingsProxyApi
                val args = message as List<*>
                val settings = args[0] as WebSettings
                // Nullable on purpose: on Android, a null user agent makes the WebSettings go back
                // to the system default string.
                val userAgent = args[1] as String?

                val wrapped = runCatching<List<Any?>> {
                    settings.userAgentString = userAgent
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is PigeonError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            11 -> {
                delegate as WebViewProxyApi
                val enabled = (message as List<*>)[0] as Boolean

                val wrapped = runCatching<List<Any?>> {
                    // This is a static WebView switch, so it affects every WebView in the process,
                    // not one instance.
                    WebView.setWebContentsDebuggingEnabled(enabled)
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is PigeonError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            // Unlike the other branches, this one replies with a map holding either "result" or
            // "error", not a list.
            13 -> {
                val provider = delegate as ResultProvider
                val map = HashMap<String, Any?>()

                try {
                    // Only `Error` and `RuntimeException` are caught; any other exception thrown
                    // by `compute` propagates and no reply is sent.
                    map["result"] = provider.compute()
                } catch (error: Error) {
                    map["error"] = ErrorWrapper.wrap(error)
                } catch (error: RuntimeException) {
                    map["error"] = ErrorWrapper.wrap(error)
                }

                reply.reply(map)
            }
            21 -> {
                val api = delegate as CaptureRequestOptionsProxyApi
                val args = message as List<*>
                val identifier = args[0] as Long
                @Suppress("UNCHECKED_CAST")
                val options = args[1] as Map<CaptureRequest.Key<*>, Any?>

                val wrapped = runCatching<List<Any?>> {
                    // The options object is built and then registered under the Dart-supplied
                    // identifier; if building throws, nothing is registered.
                    api.pigeonRegistrar.instanceManager.addDartCreatedInstance(
                        api.createCaptureRequestOptions(options),
                        identifier
                    )
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            22 -> {
                delegate as FocusMeteringActionBuilderProxyApi
                val args = message as List<*>
                val builder = args[0] as FocusMeteringAction.Builder
                val point = args[1] as MeteringPoint
                val mode = args[2] as MeteringMode

                val wrapped = runCatching<List<Any?>> {
                    // `meteringModeFlags` turns the `MeteringMode` value into the flag bits that
                    // `addPoint` expects; the point is added to the builder that was passed in,
                    // not to a copy.
                    builder.addPoint(point, FocusMeteringActionBuilderProxyApi.meteringModeFlags(mode))
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            23 -> {
                val api: LiveDataApi = delegate as LiveDataProxyApi
                val args = message as List<*>
                val wrapper = args[0] as LiveDataProxyApi.LiveDataWrapper
                @Suppress("UNCHECKED_CAST")
                val observer = args[1] as Observer<Any?>

                val wrapped = runCatching<List<Any?>> {
                    // Without a lifecycle owner the observer could not be scoped, so this branch
                    // fails with an IllegalStateException. It is not a `CameraFlutterError`, so it
                    // reaches Dart as class name, text and stack trace.
                    val lifecycleOwner: LifecycleOwner = api.pigeonRegistrar.findLifecycleOwner()
                        ?: throw IllegalStateException("LifecycleOwner must be set to observe a LiveData instance.")
                    // Observing through the owner ties the observer's delivery to that owner's
                    // lifecycle.
                    wrapper.liveData.observe(lifecycleOwner, observer)
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            24 -> {
                val api = delegate as PreviewProxyApi
                val preview = (message as List<*>)[0] as CameraRequestBuilder

                val wrapped = runCatching<List<Any?>> {
                    // The producer is looked up by the preview object; a preview whose surface
                    // producer has not been stored yet makes the elvis operator throw.
                    val surfaceProducer = api.surfaceProducers[preview] as TextureRegistry.SurfaceProducer?
                        ?: throw IllegalStateException("surfaceProducerHandlesCropAndRotation() cannot be called if the flutterSurfaceProducer for the camera preview has not yet been initialized.")
                    // Replies with a one-element list holding the producer's Boolean answer.
                    listOf(surfaceProducer.handlesCropAndRotation())
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            25 -> {
                val api = delegate as RecordingProxyApi
                val recording = (message as List<*>)[0] as Recording

                val wrapped = runCatching<List<Any?>> {
                    // The work for this kind lives entirely in `applyTo`; this branch only wraps
                    // the result or the error.
                    api.applyTo(recording)
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
            else -> {
                // This is the fallback for every kind not matched above, so a kind that was not
                // assigned on purpose also ends up here and fails on the cast.
                val api: VideoCaptureApi = delegate as VideoCaptureProxyApi
                val args = message as List<*>
                val identifier = args[0] as Long
                val output = args[1] as VideoOutput
                @Suppress("UNCHECKED_CAST")
                val fpsRange = args[2] as Range<Int>?

                val wrapped = runCatching<List<Any?>> {
                    val instanceManager: CameraControlHost = api.pigeonRegistrar.instanceManager
                    // Only the builder's mutable config is used; the builder itself is not built.
                    val builder: CaptureRequestBuilder = VideoCaptureUseCase.Builder(output).mutableConfig
                    // Only pin the AE target FPS range when one was supplied.
                    if (fpsRange != null) {
                        // With `ALWAYS_OVERRIDE`, the supplied range replaces any target FPS range
                        // already in the config. When `fpsRange` is null the config is used
                        // unchanged.
                        builder.insertOption(
                            Camera2Options.captureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE),
                            Config.OptionPriority.ALWAYS_OVERRIDE,
                            fpsRange
                        )
                    }
                    // The config is converted into capture settings for a new use case, which is
                    // then registered under the Dart-supplied identifier.
                    instanceManager.addDartCreatedInstance(
                        VideoCaptureUseCase(VideoCaptureSettings(CaptureRequestConverter.from(builder))),
                        identifier
                    )
                    listOf(null)
                }.getOrElse { throwable ->
                    if (throwable is CameraFlutterError) {
                        listOf(throwable.code, throwable.errorMessage, throwable.details)
                    } else {
                        listOf(
                            throwable.javaClass.simpleName,
                            throwable.toString(),
                            "Cause: ${throwable.cause}, Stacktrace: ${Log.getStackTraceString(throwable)}"
                        )
                    }
                }

                reply.reply(wrapped)
            }
        }
    }

    override fun setUpdateListener(info: CameraTransform) {
        (delegate as VideoRecorder).transformationInfo = info
    }

    fun attachStream(handle: StreamHandle) {
        // The pending call's result must be a `PendingResult`; it is passed together with the
        // stream handle to `CameraResults`.
        CameraResults.deliver(handle, (delegate as PendingCall).result as PendingResult)
    }

    /**
     * Attaches `promise` to work that completes it later and returns a label string describing the
     * future. The label is returned even when the promise has already been failed.
     */
    override fun handleFuture(promise: SnapshotHost.ErrorListener): Any? {
        return when (kind) {
            15 -> {
                val session = delegate as EncoderSession
                // The promise is only stored here; it completes whenever the session completes
                // `releasedCompleter`, and the label includes the session's string form.
                session.releasedCompleter = promise
                "ReleasedFuture $session"
            }
            28 -> {
                val manager = delegate as MeteringRepeatingManager
                try {
                    // The check runs on the camera's own executor instead of the calling thread,
                    // and `DispatchRunnable` gets the manager and the promise to complete.
                    manager.executor.execute(DispatchRunnable(7, manager, promise))
                } catch (_: RejectedExecutionException) {
                    // A shut-down executor rejects the task, so the promise is failed right away
                    // and the caller is not left waiting forever.
                    promise.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
                }
                "isMeteringRepeatingAttached"
            }
            else -> {
                (delegate as CameraController.TorchRequest).controller.torchControl.setTorchState(2, promise)
                "TorchOn"
            }
        }
    }

    /**
     * Reads a reply from Dart by shape. A value that is not a List means the channel could not be
     * reached. A List with more than one element is taken as code, message and details of an
     * error. A shorter List counts as success.
     */
    override fun handleReply(message: Any?) {
        when (kind) {
            // Failures here are thrown to the caller instead of being passed to a callback; a
            // successful reply does nothing.
            2 -> {
                if (message is List<*>) {
                    if (message.size > 1) {
                        throw PigeonErrors.FlutterError(
                            message[0] as String?,
                            message[1] as String?,
                            message[2],
                        )
                    }
                } else {
                    // `delegate` holds the channel name only for instances built by the secondary
                    // constructor.
                    throw PigeonErrors.createConnectionError(delegate as String?)
                }
            }
            8 -> {
                // In this branch the callback hears only about failures; a successful reply does
                // not invoke it.
                val callback = (delegate as SslCertificateDNameCall).callback
                if (message is List<*>) {
                    if (message.size > 1) {
                        WebkitCallbacks.reportFailure(
                            PigeonError(message[0] as String, message[1] as String, message[2] as String?),
                            "SslCertificateDName",
                            callback,
                        )
                    }
                } else {
                    // A connection failure is reported with the code "channel-error" and empty
                    // details.
                    WebkitChannelErrors.reportConnectionError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificateDName.pigeon_newInstance'.",
                        "",
                        "SslCertificateDName",
                        callback,
                    )
                }
            }
            9 -> {
                // Unlike kinds 8 and 12, the callback runs exactly once on every path: a
                // PigeonError failure, success with Unit, or a channel error.
                val callback = (delegate as JsAlertCallback).callback
                if (message is List<*>) {
                    if (message.size > 1) {
                        callback.invoke(
                            PromptResult(
                                Result.failure<Unit>(
                                    PigeonError(message[0] as String, message[1] as String, message[2] as String?)
                                )
                            )
                        )
                    } else {
                        // Reached for an empty or one-element list, which is the normal answer for
                        // a call that returns nothing.
                        callback.invoke(PromptResult(Result.success(Unit)))
                    }
                } else {
                    callback.invoke(
                        PromptResult(
                            Result.failure<Unit>(
                                PigeonError(
                                    "channel-error",
                                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsAlert'.",
                                    "",
                                )
                            )
                        )
                    )
                }
            }
            12 -> {
                // Same shape as kind 8: failures and connection errors go to the callback, and
                // success does nothing.
                val callback = (delegate as WebViewFeatureCall).callback
                if (message is List<*>) {
                    if (message.size > 1) {
                        WebkitCallbacks.reportFailure(
                            PigeonError(message[0] as String, message[1] as String, message[2] as String?),
                            "WebViewFeature",
                            callback,
                        )
                    }
                } else {
                    WebkitChannelErrors.reportConnectionError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewFeature.pigeon_newInstance'.",
                        "",
                        "WebViewFeature",
                        callback,
                    )
                }
            }
            else -> {
                // Every remaining kind uses the camera error types and reporters instead of the
                // webview ones.
                val callback = (delegate as Camera2CameraControlCall).callback
                if (message is List<*>) {
                    if (message.size > 1) {
                        CameraCallbacks.reportFailure(
                            CameraFlutterError(message[0] as String, message[1] as String, message[2] as String?),
                            "Camera2CameraControl",
                            callback,
                        )
                    }
                } else {
                    CameraChannelErrors.reportConnectionError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
                        "",
                        "Camera2CameraControl",
                        callback,
                    )
                }
            }
        }
    }

    /**
     * Returns the payment configuration, loading it lazily. If the in-memory singleton is set it
     * is returned as is. Otherwise the configuration is rebuilt from shared preferences and cached
     * in `PaymentConfiguration.instance`, so later calls skip the preference read.
     */
    override fun get(): Any? {
        val context: Context = (delegate as PaymentModule.ContextHolder).context
        val current = PaymentConfiguration.instance
        if (current == null) {
            // Restore the configuration persisted in shared preferences.
            val prefs: SharedPreferences = PaymentConfiguration.Store(context).prefs
            var loaded: PaymentConfiguration? = null
            // The publishable key is required, while the account id may be missing: a stored key
            // with no account id yields a configuration whose account id is null.
            val publishableKey = prefs.getString("key_publishable_key", null)
            if (publishableKey != null) {
                loaded = PaymentConfiguration(publishableKey, prefs.getString("key_account_id", null))
            }
            if (loaded == null) {
                // With no stored key there is nothing to restore, so callers must have set up the
                // configuration first.
                throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
            }
            PaymentConfiguration.instance = loaded
            return loaded
        }
        return current
    }

    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onEvent(delegate as PlayerEvent)
    }

    override fun applyEotf(value: Double): Double {
        // Uses the RGB color space's EOTF, which maps an encoded component value to its linear
        // value.
        return (delegate as ColorSpace.Rgb).eotf.applyAsDouble(value)
    }

    override fun onFailure(exception: Exception) {
        // The exception message may be null; the fixed label still tells which operation failed.
        val error = ResultError("clearAuthorizationToken failed", exception.message)
        ResultDispatch.fail(delegate as PendingResult, error)
    }

    override fun onSuccess(result: Any?) {
        // Passes the success result, together with `delegate` cast to the nested type that the
        // helper requires, on to a static helper of `CredentialProviderPlayServicesImpl`.
        CredentialProviderPlayServicesImpl.`$r8$lambda$wBiSTxUbOhG0ep8ucfM6ivfiSz8`(
            delegate as CredentialProviderPlayServicesImpl.e,
            result
        )
    }
}
