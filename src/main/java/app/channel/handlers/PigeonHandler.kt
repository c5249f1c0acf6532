/*
 * Adapts one delegate object to many callback interfaces, and the integer kind chooses which
 * behavior each method runs. The message handlers decode a positional argument list and call the
 * matching image-picker, preferences, asset, web view or camera operation. Most of them answer
 * with a one-element list on success, or with a three-element list of code, message and details on
 * failure. The reply method checks answers to pigeon_newInstance calls and passes errors or broken
 * channels to a stored callback. Each method casts delegate to the type its kind expects, so a
 * kind paired with the wrong interface fails with ClassCastException.
 */
package app.channel.handlers

import android.content.Intent
import android.graphics.Rect
import android.location.Location
import android.net.http.SslCertificate
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import assetkeys.AssetKeyResolver
import assetlookup.AssetLookupApi
import assetlookup.AssetLookupError
import camerafailures.CameraFailure
import cameraerrors.CameraChannelFailure
import cameraproxies.CameraError
import cameraproxies.FocusBuilderApi
import cameraproxies.FocusBuilderApiBase
import cameraproxies.ImageBufferApi
import cameraproxies.MeteringModeValue
import cameras.BoundCamera
import channels.EventStream
import channels.MessageChannel
import channels.ReplySender
import com.google.android.gms.tasks.OnSuccessListener
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import compat.PickerExtensions
import components.DependencyContainer
import components.InstanceFactory
import components.QualifiedType
import deferred.LazyValue
import futures.AsyncTransform
import geolocation.LocationMapper
import geolocation.PositionCallback
import hostapi.MessageHost
import hostmessages.HostMessages
import hostmessages.MapReply
import imagepicker.PickerDelegate
import imagepicker.PickerLimits
import imagepicker.PickerMessages
import imagepicker.PickerPlugin
import imagepicker.PickerResult
import json.ObjectFactory
import listeners.ListenerGroup
import org.apache.tika.sax.SafeContentHandler
import picker.VisualMediaRequest
import playback.PlaybackSnapshot
import player.PlayerListener
import preferences.PreferencesBackend
import preferences.PreferencesError
import preferences.PreferencesOptions
import providers.ValueProvider
import replies.ReplyForwarder
import results.FailureDispatch
import sessions.Stage
import usecases.BaseUseCase
import usecases.FocusAction
import usecases.FocusPoint
import usecases.PreviewUseCase
import usecases.ResolutionDetails
import webviewapi.CallbackBox
import webviewapi.CallbackCell
import webviewapi.CallbackRef
import webviewapi.CallbackSlot
import webviewapi.JavascriptCallback
import webviewapi.ProxyClientApi
import webviewapi.ProxyRegistrar
import webviewapi.WebViewError
import webviewerrors.ChannelFailure
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import java.util.EnumSet
import java.util.concurrent.ExecutionException

/**
 * The pair of delegate and kind is fixed at construction. The same instance may serve several
 * interfaces, but only the methods whose casts fit the delegate can run without a
 * ClassCastException.
 */
class PigeonHandler(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int,
) : OnSuccessListener<Any?>, MessageChannel.Handler, LazyValue.Source, MessageChannel.Reply, AsyncTransform,
    PositionCallback, ObjectFactory, com.stripe.android.stripe3ds2.views.e_2.a_2, SafeContentHandler.Output,
    InstanceFactory, ListenerGroup.Event {

    /**
     * Kind 14 waits on the delegate future and chains to the next stage. Every other kind treats
     * delegate as a function from the input to a future, so the result of the whole transform is
     * whatever future that function returns.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun apply(input: Any?): ListenableFuture<*> = when (kind) {
        // get() blocks the calling thread until the delegate future completes. A failed future
        // surfaces here as ExecutionException, and an interrupt while waiting surfaces as
        // InterruptedException, which is why apply declares both.
        14 -> ((delegate as ListenableFuture<*>).get() as Stage).next()

        else -> (delegate as (Any?) -> Any?).invoke(input) as ListenableFuture<*>
    }

    /**
     * The kind picks the operation. The message is always a positional list whose element types
     * are fixed per kind, and a wrong element type throws before any reply is sent.
     */
    override fun onMessage(message: Any?, reply: ReplySender) {
        when (kind) {
            // Starts a media pick for images and videos. The reply is not sent here: PickerResult
            // keeps both the results list and the reply, and it answers later or right away on
            // error.
            2 -> {
                val results = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val selection = args[0] as PickerMessages.MediaSelection
                val options = args[1] as PickerMessages.GeneralOptions
                val result = PickerResult(results, reply)
                val state = (delegate as PickerPlugin).activityState
                // A picker delegate is used only while an activity is attached. A missing state or
                // a detached activity both end in the no_activity error below.
                val pickerDelegate: PickerDelegate? = if (state != null && state.activity != null) {
                    state.pickerDelegate
                } else {
                    null
                }
                if (pickerDelegate == null) {
                    result.error(
                        PickerMessages.PickerError("no_activity", "image_picker plugin requires a foreground activity.")
                    )
                } else if (!pickerDelegate.setPendingRequest(selection.imageSelection, null, result)) {
                    PickerDelegate.finishWithAlreadyActive(result)
                } else {
                    val activity = pickerDelegate.activity
                    val intent: Intent
                    if (options.usePhotoPicker) {
                        val mediaType = PickVisualMedia.c_2.a
                        // Used as the request's item limit when the platform picker's own maximum
                        // cannot be queried on this device.
                        val fallbackLimit = Int.MAX_VALUE
                        if (options.allowMultiple) {
                            // The contract gets the option-derived maximum, while the request
                            // built below carries the queried or fallback limit.
                            val contract = PickMultipleVisualMedia(PickerLimits.maxItems(options))
                            val sdk = Build.VERSION.SDK_INT
                            // The picker's own limit can only be queried on Android 13, or Android 11+ with extension level 2
                            val limit = if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && PickerExtensions.level() >= 2) {
                                MediaStore.getPickImagesMaxLimit()
                            } else {
                                fallbackLimit
                            }
                            val defaultTab = PickVisualMedia.b_2.a_2.a
                            val request = VisualMediaRequest()
                            request.mediaType = mediaType
                            // On a device that cannot query the picker limit this is
                            // Int.MAX_VALUE; otherwise it is the platform maximum from MediaStore.
                            request.maxItems = limit
                            request.defaultTab = defaultTab
                            intent = contract.createIntent(activity, request)
                        } else {
                            // Single selection builds the same request as the multiple branch,
                            // only through the one-item contract.
                            val contract = PickVisualMedia()
                            val sdk = Build.VERSION.SDK_INT
                            val limit = if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && PickerExtensions.level() >= 2) {
                                MediaStore.getPickImagesMaxLimit()
                            } else {
                                fallbackLimit
                            }
                            val defaultTab = PickVisualMedia.b_2.a_2.a
                            val request = VisualMediaRequest()
                            request.mediaType = mediaType
                            request.maxItems = limit
                            request.defaultTab = defaultTab
                            intent = contract.createIntent(activity, request)
                        }
                    } else {
                        intent = Intent("android.intent.action.GET_CONTENT")
                        intent.setType("*/*")
                        intent.putExtra("CONTENT_TYPE", arrayOf("video/*", "image/*"))
                        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", options.allowMultiple)
                    }
                    // The picked media comes back through the activity result for this request
                    // code. The pending result registered above is what eventually replies.
                    activity.startActivityForResult(intent, 2347)
                }
            }

            // Reads one preference. On success the reply is a one-element list holding the value,
            // which may be null.
            3 -> {
                val backend = delegate as PreferencesBackend
                val args = message as List<Any?>
                val key = args[0] as String
                val options = args[1] as PreferencesOptions
                val result: List<Any?> = try {
                    listOf(backend.read(key, options))
                } catch (e: Throwable) {
                    // A PreferencesError is answered with its own code, message and details.
                    // Any other throwable becomes its class name, its toString and its cause plus
                    // stack trace.
                    if (e is PreferencesError) {
                        listOf(e.code, e.message, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Resolves a Flutter asset name to the key used to open it. Assets of the app itself
            // and assets of a package go through different resolvers.
            4 -> {
                val args = message as List<Any?>
                val asset = args[0] as String
                val packageName = args[1] as String?
                val api = delegate as AssetLookupApi
                val result: List<Any?> = try {
                    val key: String
                    // A null package name means the asset belongs to the app, so the bare asset
                    // name is looked up.
                    if (packageName == null) {
                        key = (api.binding.appAssets.resolver as AssetKeyResolver).lookupKey(asset)
                    } else {
                        val resolver = api.binding.packageAssets.resolver as AssetKeyResolver
                        val separator = File.separator
                        // With package "foo", asset "img/a.png" and "/" as separator, the
                        // looked-up name is "packages/foo/img/a.png".
                        key = resolver.lookupKey("packages" + separator + packageName + separator + asset)
                    }
                    listOf(key)
                } catch (e: Throwable) {
                    // An AssetLookupError is answered with a list of three nulls instead of its
                    // own code and message.
                    if (e is AssetLookupError) {
                        listOf(null, null, null)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Answers with the certificate's not-before time in epoch milliseconds, or a single
            // null when the certificate has no such date.
            8 -> {
                val certificate = (message as List<Any?>)[0] as SslCertificate
                val result: List<Any?> = try {
                    val validNotBeforeDate: Date? = certificate.validNotBeforeDate
                    // For example, a date of 1 January 1970, 00:00:01 UTC gives [1000].
                    listOf(validNotBeforeDate?.time)
                } catch (e: Throwable) {
                    if (e is WebViewError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Turns the web view's DOM storage on or off. A successful call answers [null].
            9 -> {
                val args = message as List<Any?>
                val settings = args[0] as WebSettings
                val enabled = args[1] as Boolean
                val result: List<Any?> = try {
                    settings.domStorageEnabled = enabled
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is WebViewError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Clears all web storage data held by this storage object. A successful call answers
            // [null].
            10 -> {
                val storage = (message as List<Any?>)[0] as WebStorage
                val result: List<Any?> = try {
                    storage.deleteAllData()
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is WebViewError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // evaluateJavascript is asynchronous, so the reply comes from the callback through the
            // forwarder once the script result arrives. Nothing here catches errors, so a throw
            // from evaluateJavascript propagates to the channel rather than becoming an error
            // list.
            11 -> {
                val args = message as List<Any?>
                val view = args[0] as WebView
                val script = args[1] as String
                val forwarder = ReplyForwarder(reply, 1)
                view.evaluateJavascript(script, JavascriptCallback(forwarder))
            }

            // Creates a proxy client bound to this API and registers it under the identifier
            // chosen by the caller, so later messages can refer to it by that number.
            12 -> {
                val api = delegate as ProxyClientApi
                val identifier = (message as List<Any?>)[0] as Long
                val result: List<Any?> = try {
                    (api.registrar as ProxyRegistrar).instanceManager.addDartCreatedInstance(
                        ProxyClientApi.ProxyClient(api),
                        identifier
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is WebViewError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Routes a host message to the delegate. On success MapReply answers, and the early
            // return keeps a second reply from being sent.
            13 -> {
                val host = delegate as MessageHost
                val wrapped = HashMap<String, Any?>()
                val error: Throwable
                try {
                    val payload = (message as ArrayList<*>)[0] as HostMessages.Payload?
                    if (payload == null) {
                        throw NullPointerException("messageArg unexpectedly null.")
                    }
                    host.handle(payload, MapReply(wrapped, reply))
                    return
                } catch (e: Error) {
                    error = e
                } catch (e: RuntimeException) {
                    error = e
                }
                // Only Error and RuntimeException are caught. The reply is then a map whose
                // "error" entry holds the wrapped error instead of a result.
                wrapped["error"] = HostMessages.wrapError(error)
                reply.reply(wrapped)
            }

            // Builds a focus and metering action for the given point and metering mode, and
            // registers the builder under the caller's identifier.
            25 -> {
                // The delegate is cast to FocusBuilderApi but held as its base type, which is
                // where the registrar comes from.
                val api: FocusBuilderApiBase = delegate as FocusBuilderApi
                val args = message as List<Any?>
                val identifier = args[0] as Long
                val point = args[1] as FocusPoint
                val mode = args[2] as MeteringModeValue
                val result: List<Any?> = try {
                    api.registrar.instanceManager.addDartCreatedInstance(
                        FocusAction.Builder(point, FocusBuilderApi.modeFlag(mode)),
                        identifier
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    if (e is CameraError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            // Converts width, height and plane data into the object returned by the delegate's
            // convert. The reply holds that one value.
            26 -> {
                val api = delegate as ImageBufferApi
                val args = message as List<Any?>
                val width = args[0] as Long
                val height = args[1] as Long
                val planes = args[2] as List<*>
                val result: List<Any?> = try {
                    listOf(api.convert(width, height, planes))
                } catch (e: Throwable) {
                    if (e is CameraError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }

            else -> {
                // Every kind not listed above is taken as a preview resolution query. The first
                // argument must be a preview use case.
                val useCase: BaseUseCase = (message as List<Any?>)[0] as PreviewUseCase
                val result: List<Any?> = try {
                    // Details exist only when the use case is bound to a camera and has an
                    // attached resolution; if either is missing the reply is [null].
                    val camera: BoundCamera? = useCase.getBoundCamera()
                    val size: Size? = useCase.getAttachedResolution()
                    val details: ResolutionDetails?
                    if (camera != null && size != null) {
                        val cropRect = useCase.viewPortCropRect
                        // Without a view port crop the whole attached resolution is used
                        val rect = cropRect ?: Rect(0, 0, size.width, size.height)
                        // The rotation is taken relative to the bound camera, and it is packed
                        // with the size and crop rect into the reply.
                        val rotation = useCase.getRelativeRotation(camera, false)
                        details = ResolutionDetails(size, rect, rotation)
                    } else {
                        details = null
                    }
                    listOf(details)
                } catch (e: Throwable) {
                    if (e is CameraError) {
                        listOf(e.code, e.errorMessage, e.details)
                    } else {
                        listOf(
                            e.javaClass.simpleName,
                            e.toString(),
                            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                        )
                    }
                }
                reply.reply(result)
            }
        }
    }

    /**
     * Turns each location update into a map and pushes it to the event sink, so listeners get
     * plain map data and not Location objects.
     */
    override fun onPositionChanged(location: Location) {
        val map = LocationMapper.toMap(location)
        (delegate as EventStream.Listener.Sink).send(map)
    }

    /**
     * Defers to the provider each time a value is asked for; nothing is cached here.
     */
    override fun produce(): Any? = (delegate as ValueProvider).provide()

    // Reply of a pigeon_newInstance call; a list with more than one entry carries an error
    override fun reply(response: Any?) {
        val target = delegate
        // Each kind pairs a holder type for the callback with the class name and channel used in
        // error reports. Apart from those names and the failure helpers, the branches behave the
        // same.
        when (kind) {
            6 -> {
                val callback = (target as CallbackBox).callback
                // A list of one entry or none is a success and needs no further action. Only lists
                // longer than one are read as code, message and details.
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        // Reading index 2 expects an error list to hold at least three entries; a
                        // two-entry list would throw IndexOutOfBoundsException here.
                        val details = response[2] as String?
                        FailureDispatch.fail(WebViewError(code, errorMessage, details), "AndroidMessage", callback)
                    }
                } else {
                    // Any response that is not a list, null included, means the other side never
                    // answered, so a channel-error naming the newInstance channel goes to the
                    // callback.
                    ChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance'.",
                        "",
                        "AndroidMessage",
                        callback
                    )
                }
            }

            7 -> {
                val callback = (target as CallbackBox).callback
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        val details = response[2] as String?
                        FailureDispatch.fail(WebViewError(code, errorMessage, details), "FileChooserParams", callback)
                    }
                } else {
                    ChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FileChooserParams.pigeon_newInstance'.",
                        "",
                        "FileChooserParams",
                        callback
                    )
                }
            }

            // The camera kinds use the camera error type and camera failure helpers instead of the
            // web view ones.
            23 -> {
                val callback = (target as CallbackBox).callback
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        val details = response[2] as String?
                        CameraFailure.fail(CameraError(code, errorMessage, details), "Camera", callback)
                    }
                } else {
                    CameraChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
                        "",
                        "Camera",
                        callback
                    )
                }
            }

            24 -> {
                // Kind 24 keeps its callback in a CallbackSlot, kind 28 in a CallbackRef, and the
                // fallback kind in a CallbackCell.
                val callback = (target as CallbackSlot).callback
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        val details = response[2] as String?
                        CameraFailure.fail(CameraError(code, errorMessage, details), "CaptureRequestKey", callback)
                    }
                } else {
                    CameraChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance'.",
                        "",
                        "CaptureRequestKey",
                        callback
                    )
                }
            }

            28 -> {
                val callback = (target as CallbackRef).callback
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        val details = response[2] as String?
                        CameraFailure.fail(CameraError(code, errorMessage, details), "Recording", callback)
                    }
                } else {
                    CameraChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Recording.pigeon_newInstance'.",
                        "",
                        "Recording",
                        callback
                    )
                }
            }

            else -> {
                // Every kind not listed above is handled as the UseCase newInstance reply.
                val callback = (target as CallbackCell).callback
                if (response is List<*>) {
                    if (response.size > 1) {
                        val code = response[0] as String
                        val errorMessage = response[1] as String
                        val details = response[2] as String?
                        CameraFailure.fail(CameraError(code, errorMessage, details), "UseCase", callback)
                    }
                } else {
                    CameraChannelFailure.report(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.UseCase.pigeon_newInstance'.",
                        "",
                        "UseCase",
                        callback
                    )
                }
            }
        }
    }

    /**
     * The delegate is the qualified type being requested. Building the instance from the container
     * is left to the messaging registrar.
     */
    override fun create(container: DependencyContainer): Any? =
        FirebaseMessagingRegistrar.a(delegate as QualifiedType, container)

    /**
     * Passes the snapshot's current parameters to each listener the group notifies.
     */
    override fun invoke(listener: Any?) {
        (listener as PlayerListener).onParametersChanged((delegate as PlaybackSnapshot).parameters)
    }

    // The enum class is only known at runtime; its static type here is erased
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // The delegate must be a parameterized type such as EnumSet<TimeUnit>; a raw EnumSet class
        // is rejected.
        val type = delegate as Type
        if (type !is ParameterizedType) {
            throw com.nimbusds.jose.shaded.gson.p_2("Invalid EnumSet type: " + type.toString())
        }
        // For EnumSet<TimeUnit> this is TimeUnit's class. A wildcard or type-variable argument is
        // not a Class, so it is rejected too.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.nimbusds.jose.shaded.gson.p_2("Invalid EnumSet type: " + type.toString())
        }
        // Returns an empty set for the element enum. The Thread.State cast only meets the enum
        // bound of noneOf, and the set holds whatever enum class elementType names.
        return EnumSet.noneOf(elementType as Class<Thread.State>)
    }

    /**
     * Kind 0 passes the result to the credential provider's handler together with the delegate.
     * Any other kind calls delegate as a function and discards its return value.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> CredentialProviderPlayServicesImpl.`$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg`(
                delegate as CredentialProviderPlayServicesImpl.c,
                result
            )

            else -> (delegate as (Any?) -> Any?).invoke(result)
        }
    }

    /**
     * Passes the character range unchanged to the content handler's writer.
     */
    override fun write(ch: CharArray, start: Int, length: Int) {
        SafeContentHandler.a(delegate as SafeContentHandler, ch, start, length)
    }
}
