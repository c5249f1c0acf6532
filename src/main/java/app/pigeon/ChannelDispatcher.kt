/*
 * Routes many unrelated platform-channel and library callbacks through one class. Each instance
 * carries an integer channelId that picks a branch inside the shared callback methods, and a
 * target object that the branch casts to the type it needs. onMessage answers incoming channel
 * messages by calling an API or platform object and sending a wrapped reply. onReply inspects
 * replies to outgoing messages and turns error lists or unreachable channels into failures, and
 * onRelease stores a completer on a camera object. The remaining overrides each serve one role and
 * read only target, so channelId and target must be chosen together for the branch that will run.
 */
package app.pigeon

import app.callbacks.AssetManagerReply
import app.callbacks.CaptureOptionsReply
import app.callbacks.LiveDataReply
import app.callbacks.PigeonError
import app.callbacks.PromptResult
import app.callbacks.VideoCaptureReply
import app.callbacks.WebViewClientHost
import app.callbacks.WebViewReply
import app.camerachannels.CameraChannelFailures
import app.camerafailures.CameraFailureDispatch
import app.cameracore.BoundCamera
import app.cameracore.FocusAction
import app.cameracore.MeterPoint
import app.cameracore.PreviewUseCase
import app.camerastate.CameraSession
import app.camerax.CameraFlutterError
import app.channels.ChannelFailures
import app.checks.Checks
import app.collections.ListOps
import app.color.TransferFunction
import app.dispatch.TaskRunnable
import app.events.ListenerGroup
import app.failures.FailureDispatch
import app.font.PigeonErrors
import app.functions.PairCallback
import app.functions.ResultCallback
import app.futures.FutureBridge
import app.json.InstanceFactory
import app.lists.ListFactory
import app.location.LocationErrorCode
import app.location.LocationEventListener
import app.messages.Messages
import app.messaging.MessageChannel
import app.messaging.ReplySink
import app.messaging.StreamChannel
import app.pathprovider.PathProviderApi
import app.platform.PlatformErrors
import app.player.PlayerEvent
import app.player.PlayerListener
import app.preferences.PreferencesApi
import app.preferences.PreferencesError
import app.preferences.PreferencesOptions
import app.receiver.MessageReceiver
import app.state.ObserverRegistry
import app.tasks.TaskCallback
import app.text.Strings
import app.video.Recording
import app.webchrome.PromptReply
import camera.zoom.CameraRegistry
import android.graphics.ColorSpace
import android.net.http.SslCertificate
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.nimbusds.jose.shaded.gson.p_2
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import org.apache.tika.sax.SafeContentHandler

/**
 * Shared implementation of several unrelated callbacks; [channelId] selects which one the
 * instance stands for and [target] holds the object it works on.
 */
class ChannelDispatcher : MessageChannel.MessageHandler, MessageChannel.ReplyCallback, OnSuccessListener<Void?>,
    FutureBridge.Resolver, TransferFunction, LocationEventListener, InstanceFactory, SafeContentHandler.Output,
    OnFailureListener, Continuation<Any?, Any?>, ListenerGroup.Event {
    /**
     * Selects the branch in onMessage, onReply and onRelease; the other overrides never read it.
     * Ids not matched by a branch fall to that method's else case, which then casts target to the
     * else branch's type.
     */
    val channelId: Int
    /**
     * Object the chosen branch casts to its expected type; if it does not match channelId, the
     * callback fails at that cast when it runs.
     */
    val target: Any?

    constructor(channelId: Int, target: Any?, extra: Any?) {
        this.channelId = channelId
        this.target = extra
    }

    /**
     * Used by most channels: stores the given target directly alongside the id.
     */
    constructor(target: Any?, channelId: Int) {
        this.channelId = channelId
        this.target = target
    }

    /**
     * Always uses channel 13, and stores the pair callback cast to Lambda so that mergeCache can read
     * it back with the same cast.
     */
    constructor(p: PairCallback) {
        this.channelId = 13
        this.target = p as Lambda<*>
    }

    /**
     * Replaces the shared observer list with the value ListOps.updated gives for the stored lambda
     * and the current list. Holding ObserverRegistry.lock makes the read of the old list and the
     * write of the new one a single step with respect to other holders of that lock.
     */
    fun mergeCache() {
        val lambda = target as Lambda<*>
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers = ListOps.updated(lambda, ObserverRegistry.observers as List<*>)
        }
    }

    /**
     * Dispatches by channelId. All branches except 0 reply before returning, unless channel 14
     * rethrows. Most branches reply with a one-element list holding the result (null for void
     * calls) on success, and a three-element list of code, message and details on failure.
     */
    override fun onMessage(message: Any?, reply: ReplySink) {
        when (channelId) {
            0 -> {
                // Channel 0: the result list and the reply sink are wrapped together so the
                // completion listener can answer later.
                val result = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val appNameArg = args[0] as String?
                val enabledArg = args[1] as Boolean?
                val wrapped = ListReply(result, reply)
                // The work runs on the Firebase plugin's cached thread pool, so onMessage returns
                // before any reply is sent. The TaskCompletionSource is handed to the runnable,
                // and answering is left to the listener added below.
                val source = TaskCompletionSource<Any?>()
                FlutterFirebasePlugin.cachedThreadPool.execute(TaskRunnable(appNameArg, enabledArg, source, 0))
                // The listener is attached after execute, but a Task still notifies listeners
                // added after it has completed, so a runnable that finishes quickly does not lose
                // the reply.
                source.task.addOnCompleteListener(CompletionForwarder(wrapped, 0))
            }

            3 -> {
                // Channel 3: on success the reply holds the fetched value at index 0; any
                // Throwable replaces the whole list with PlatformErrors.wrapError's output.
                val api = target as PathProviderApi
                var wrapped = ArrayList<Any?>()
                try {
                    wrapped.add(0, api.fetch())
                } catch (exception: Throwable) {
                    wrapped = PlatformErrors.wrapError(exception)
                }
                reply.send(wrapped)
            }

            4 -> {
                val api = target as PreferencesApi
                val args = message as List<*>
                // Channel 4: args[0] is the key and args[1] the options. Both casts are non-null
                // and sit outside the try block, so a null in either throws out of onMessage and
                // no reply is sent.
                val keyArg = args[0] as String
                val optionsArg = args[1] as PreferencesOptions
                var wrapped: List<Any?>
                try {
                    wrapped = ListFactory.of(api.read(keyArg, optionsArg))
                } catch (exception: Throwable) {
                    // A PreferencesError is answered with its own code, message and details.
                    wrapped = if (exception is PreferencesError) {
                        ListFactory.ofAll(exception.code, exception.message, exception.details)
                    } else {
                        // Any other throwable is reported as its simple class name, its toString,
                        // and a details string holding the cause and the Log stack trace. For
                        // example, IllegalArgumentException("bad") gives code
                        // "IllegalArgumentException" and message
                        // "java.lang.IllegalArgumentException: bad".
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            7 -> {
                val args = message as List<*>
                val certArg = args[0] as SslCertificate
                var wrapped: List<Any?>
                try {
                    val x509Certificate: X509Certificate?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        x509Certificate = certArg.x509Certificate
                    } else {
                        Log.d(
                            "SslCertificateProxyApi",
                            "SslCertificate.getX509Certificate requires Build.VERSION_CODES.Q."
                        )
                        x509Certificate = null
                    }
                    wrapped = ListFactory.of(x509Certificate)
                } catch (exception: Throwable) {
                    // Here the structured error type is PigeonError, whose errorMessage rather
                    // than message becomes the second element.
                    wrapped = if (exception is PigeonError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            9 -> {
                val args = message as List<*>
                val settingsArg = args[0] as WebSettings
                val enabledArg = args[1] as Boolean
                var wrapped: List<Any?>
                try {
                    // Channel 9: applies the flag to the given WebSettings; the reply list holds a
                    // single null to signal success.
                    settingsArg.setJavaScriptEnabled(enabledArg)
                    wrapped = ListFactory.of(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is PigeonError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            11 -> {
                val args = message as List<*>
                val webViewArg = args[0] as WebView
                var wrapped: List<Any?>
                try {
                    // Channel 11: the title is sent as is, so a null title yields a one-element
                    // list holding null.
                    wrapped = ListFactory.of(
                        webViewArg.title
                    )
                } catch (exception: Throwable) {
                    wrapped = if (exception is PigeonError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            12 -> {
                val args = message as List<*>
                val clientArg = args[0] as WebViewClient
                val flagArg = args[1] as Boolean
                var wrapped: List<Any?>
                try {
                    // Channel 12: only ConfigurableClient instances carry the flag. Any other
                    // WebViewClient throws IllegalStateException, which the catch below turns into
                    // the generic three-element error with code "IllegalStateException".
                    if (clientArg !is WebViewClientHost.ConfigurableClient) {
                        throw IllegalStateException(
                            "This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading."
                        )
                    }
                    clientArg.returnValueForShouldOverrideUrlLoading = flagArg
                    wrapped = ListFactory.of(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is PigeonError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            14 -> {
                // Channel 14 replies with a map instead of a list, holding either a null "result"
                // or an "error" entry.
                val api = target as MessageReceiver
                val wrapped = HashMap<String, Any?>()
                try {
                    val args = message as ArrayList<*>
                    // A null first argument becomes a NullPointerException so that it is reported
                    // under the error key rather than passed to receive.
                    val messageArg = args[0] as Messages.Payload?
                        ?: throw NullPointerException("messageArg unexpectedly null.")
                    api.receive(messageArg)
                    wrapped["result"] = null
                } catch (error: Throwable) {
                    // Only unchecked throwables are wrapped; a checked exception leaves onMessage
                    // without any reply being sent.
                    if (error !is Error && error !is RuntimeException) {
                        throw error
                    }
                    wrapped["error"] = Messages.wrapError(error)
                }
                reply.send(wrapped)
            }

            22 -> {
                val args = message as List<*>
                val cameraArg = args[0] as BoundCamera
                var wrapped: List<Any?>
                try {
                    // Channel 22: CameraFlutterError is the structured error type for the camera
                    // branches 22, 24, 26 and else.
                    wrapped = ListFactory.of(
                        cameraArg.info()
                    )
                } catch (exception: Throwable) {
                    wrapped = if (exception is CameraFlutterError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            24 -> {
                val args = message as List<*>
                // Channel 24: args[0] is the focus builder and args[1] the meter point added to
                // it; on success only the null marker is returned.
                val builderArg = args[0] as FocusAction.Builder
                val pointArg = args[1] as MeterPoint
                var wrapped: List<Any?>
                try {
                    builderArg.addPoint(pointArg, 7)
                    wrapped = ListFactory.of(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is CameraFlutterError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            26 -> {
                val args = message as List<*>
                val previewArg = args[0] as PreviewUseCase
                // Channel 26: the rotation arrives as a Long and is narrowed with toInt;
                // updateOutputs runs only when applyTargetRotation returns true.
                val rotationArg = args[1] as Long
                var wrapped: List<Any?>
                try {
                    if (previewArg.applyTargetRotation(rotationArg.toInt())) {
                        previewArg.updateOutputs()
                    }
                    wrapped = ListFactory.of(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is CameraFlutterError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }

            else -> {
                val args = message as List<*>
                // Every channelId not matched above lands here and closes a Recording, so only ids
                // meant for this branch should reach onMessage's else case.
                val instanceArg = args[0] as Recording
                var wrapped: List<Any?>
                try {
                    instanceArg.close()
                    wrapped = ListFactory.of(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is CameraFlutterError) {
                        ListFactory.ofAll(exception.code, exception.errorMessage, exception.details)
                    } else {
                        ListFactory.ofAll(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            Strings.concat("Cause: ", exception.cause, ", Stacktrace: ", Log.getStackTraceString(exception))
                        )
                    }
                }
                reply.send(wrapped)
            }
        }
    }

    /**
     * Forwards a location error to the stream emitter held in target, using the code's string form
     * as the error code and its description as the message.
     */
    override fun onEvent(event: LocationErrorCode) {
        (target as StreamChannel.Handler.Emitter).emitError(event.toString(), event.description())
    }

    /**
     * Hands the completer to the camera object held in target and returns a descriptive tag string
     * for the future.
     */
    override fun onRelease(completer: FutureBridge.Completer): Any? {
        when (channelId) {
            5 -> {
                val repository = target as CameraRegistry
                // Channel 5: the completer is stored under the registry's lock. The return inside
                // synchronized still releases the lock as it leaves the block.
                synchronized(repository.lock) {
                    repository.deinitCompleter = completer
                    return "CameraRepository-deinit"
                }
            }

            else -> {
                val session = target as CameraSession
                // Every channel other than 5: a session accepts one release completer; a second
                // call fails checkState before the first completer can be overwritten.
                Checks.checkState(
                    "Camera can only be released once, so release completer should be null on creation.",
                    session.releaseCompleter == null
                )
                session.releaseCompleter = completer
                return "Release[camera=" + session + "]"
            }
        }
    }

    /**
     * Handles replies to outgoing messages. A non-list reply means the channel could not be
     * reached, and a list longer than one element carries an error's code, message and details. A
     * shorter list means success, which every branch except 8 ignores.
     */
    override fun onReply(reply: Any?) {
        when (channelId) {
            // Channel 1 signals failures by throwing FlutterError or the connection error instead
            // of invoking a callback, so the exception reaches whoever called onReply.
            1 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String?
                        val errorMessageArg = reply[1] as String?
                        val detailsArg = reply[2]
                        throw PigeonErrors.FlutterError(errorCodeArg, errorMessageArg, detailsArg)
                    }
                } else {
                    // The target, cast to String, is passed to createConnectionError.
                    throw PigeonErrors.createConnectionError(target as String?)
                }
            }

            6 -> {
                // Channel 6: errors go to FailureDispatch.deliverWebError and an unreachable
                // channel to ChannelFailures.reportWebChannelError. Both receive the callback from
                // the AssetManagerReply target and the class name used in the message.
                val callback = (target as AssetManagerReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        // Details may be null, whereas code and message are cast as non-null
                        // strings.
                        val detailsArg = reply[2] as String?
                        FailureDispatch.deliverWebError(
                            PigeonError(errorCodeArg, errorMessageArg, detailsArg),
                            "FlutterAssetManager",
                            callback
                        )
                    }
                } else {
                    ChannelFailures.reportWebChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.",
                        "",
                        "FlutterAssetManager",
                        callback
                    )
                }
            }

            8 -> {
                val callback = (target as PromptReply).callback
                // Channel 8 is the only reply branch that delivers a success value: its callback
                // always receives a PromptResult, wrapping either a failure or the string at
                // reply[0].
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        val detailsArg = reply[2] as String?
                        callback.invoke(
                            PromptResult(
                                Result.failure<String?>(PigeonError(errorCodeArg, errorMessageArg, detailsArg))
                            )
                        )
                    } else {
                        // A one-element list carries the prompt's return value, which may be null;
                        // for example, ["ok"] gives Result.success("ok").
                        val valueArg = reply[0] as String?
                        callback.invoke(PromptResult(Result.success(valueArg)))
                    }
                } else {
                    // Non-list replies, such as null, become a channel-error failure naming the
                    // onJsPrompt channel, with empty details.
                    callback.invoke(
                        PromptResult(
                            Result.failure<String?>(
                                PigeonError(
                                    "channel-error",
                                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsPrompt'.",
                                    ""
                                )
                            )
                        )
                    )
                }
            }

            10 -> {
                // Channel 10: same shape as channel 6, but for the WebView newInstance channel and
                // its callback.
                val callback = (target as WebViewReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        val detailsArg = reply[2] as String?
                        FailureDispatch.deliverWebError(
                            PigeonError(errorCodeArg, errorMessageArg, detailsArg),
                            "WebView",
                            callback
                        )
                    }
                } else {
                    ChannelFailures.reportWebChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "",
                        "WebView",
                        callback
                    )
                }
            }

            23 -> {
                // Channels 23, 25 and else use the camera error type and helpers in place of the
                // web ones. Among them, only the reply target type and the class name in the
                // message differ.
                val callback = (target as CaptureOptionsReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        val detailsArg = reply[2] as String?
                        CameraFailureDispatch.deliverCameraError(
                            CameraFlutterError(errorCodeArg, errorMessageArg, detailsArg),
                            "CaptureRequestOptions",
                            callback
                        )
                    }
                } else {
                    CameraChannelFailures.reportCameraChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequestOptions.pigeon_newInstance'.",
                        "",
                        "CaptureRequestOptions",
                        callback
                    )
                }
            }

            25 -> {
                val callback = (target as LiveDataReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        val detailsArg = reply[2] as String?
                        CameraFailureDispatch.deliverCameraError(
                            CameraFlutterError(errorCodeArg, errorMessageArg, detailsArg),
                            "LiveData",
                            callback
                        )
                    }
                } else {
                    CameraChannelFailures.reportCameraChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.LiveData.pigeon_newInstance'.",
                        "",
                        "LiveData",
                        callback
                    )
                }
            }

            else -> {
                // Every unmatched channelId is treated as a VideoCapture reply.
                val callback = (target as VideoCaptureReply).callback
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val errorCodeArg = reply[0] as String
                        val errorMessageArg = reply[1] as String
                        val detailsArg = reply[2] as String?
                        CameraFailureDispatch.deliverCameraError(
                            CameraFlutterError(errorCodeArg, errorMessageArg, detailsArg),
                            "VideoCapture",
                            callback
                        )
                    }
                } else {
                    CameraChannelFailures.reportCameraChannelError(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.VideoCapture.pigeon_newInstance'.",
                        "",
                        "VideoCapture",
                        callback
                    )
                }
            }
        }
    }

    /**
     * As a ListenerGroup.Event, delivers the stored PlayerEvent to the given listener; the same
     * event object is passed on each call.
     */
    override fun invoke(listener: Any?) {
        val callback = listener as PlayerListener
        callback.notifyWith(target as PlayerEvent)
    }

    /**
     * Applies the opto-electronic transfer function of the stored RGB color space to one component
     * value.
     */
    override fun transform(value: Double): Double = (target as ColorSpace.Rgb).oetf.applyAsDouble(value)

    /**
     * Builds an empty EnumMap from a generic type such as EnumMap<Color, String>, where the first
     * type argument, Color, supplies the key class. A raw type, or a key argument that is not a
     * plain Class (for example a wildcard or parameterized type), throws p_2, because EnumMap
     * needs a concrete key class.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw p_2("Invalid EnumMap type: $type")
        }

        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw p_2("Invalid EnumMap type: $type")
        }

        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * Passes the task failure unchanged to the stored ResultCallback.
     */
    override fun onFailure(exception: Exception) {
        (target as ResultCallback).invoke(exception)
    }

    /**
     * Reports a Void task's success to the stored TaskCallback as Result.success(Unit).
     */
    override fun onSuccess(result: Void?) {
        (target as TaskCallback).invoke(Result.success(Unit))
    }

    /**
     * Interprets a registration Bundle. A registration_id is returned first, then an unregistered
     * value. Otherwise the error field maps "RST" to INSTANCE_ID_RESET and any other error text to
     * an IOException carrying that text. A bundle with none of these keys ends in
     * SERVICE_NOT_AVAILABLE after a warning log.
     */
    override fun then(task: Task<Any?>): Any? {
        // Task.getResult(Class) rethrows a task failure of the given type, here IOException,
        // directly rather than wrapped; a null result also becomes SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        bundle.getString("registration_id")?.let { return it }
        bundle.getString("unregistered")?.let { return it }
        val error = bundle.getString("error")
        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
        error?.let { throw IOException(it) }
        // The new Throwable is logged only to capture the current stack alongside the unexpected
        // bundle.
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Forwards the character range unchanged, together with the stored handler, to
     * SafeContentHandler.b.
     */
    override fun write(chars: CharArray, start: Int, length: Int) {
        SafeContentHandler.b(target as SafeContentHandler, chars, start, length)
    }
}
