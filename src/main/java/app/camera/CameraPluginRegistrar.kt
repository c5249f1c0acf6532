/*
 * Connects the plug-in's native camera objects to Dart over Pigeon message channels, and holds the
 * context, lifecycle owner and texture registry that the camera api classes read. The codec is
 * built once in the constructor, so it is in place before any message is sent. When an object
 * needs a Dart counterpart, newInstance picks its Dart type name by its runtime class and passes
 * that name, the identifier, a reply handler and the type's fields to send. Calls to Dart in the
 * other direction go through call, whose reply comes from logged. Failures end in a logger
 * function, either one that logger builds or one of the imported failure loggers.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CaptureRequest
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import androidx.lifecycle.LifecycleOwner
import app.callbacks.Camera2CameraControlCall
import app.callbacks.Camera2CameraInfoNewInstance
import app.callbacks.CaptureOptionsReply
import app.callbacks.CertificateFailureLogger
import app.callbacks.ConsoleMessageFailureLogger
import app.callbacks.CookieManagerFailureLogger
import app.callbacks.ImageAnalysisNewInstance
import app.callbacks.LiveDataReply
import app.callbacks.PigeonCodec
import app.callbacks.PigeonRegistrar
import app.callbacks.SslCertificateFailureLogger
import app.callbacks.SslErrorFailureLogger
import app.callbacks.SslErrorHandlerFailureLogger
import app.callbacks.VideoCaptureReply
import app.callbacks.VideoRecordEventNewInstance
import app.callbacks.WebResourceErrorCompatFailureLogger
import app.callbacks.WebResourceErrorFailureLogger
import app.callbacks.WebSettingsCompatFailureLogger
import app.callbacks.WebSettingsFailureLogger
import app.callbacks.WebViewClientFailureLogger
import app.callbacks.WebViewFailureLogger
import app.callbacks.WebViewFeatureFailureLogger
import app.callbacks.WebViewPointFailureLogger
import app.callbacks.X509CertificateFailureLogger
import app.cameracore.BoundCamera
import app.cameracore.CameraControl
import app.cameracore.CameraInfoHandle
import app.cameraprovider.CameraProviderHandle
import app.camerax.LiveDataProxyApi
import app.camerax.MeteringMode
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import app.channel.handlers.PigeonMessageHandler
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelMessageHandler
import app.tasks2.StateSnapshot
import app.tasks2.ZoomState
import camera.ImageReaderProxy
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import recording.VideoRecordEvent
import webviewapi.CallbackBox

/**
 * The camera plug-in's registrar: its messenger, instance manager, context and lifecycle owner. It is also the
 * plug-in's registrar under its obfuscated name yf.l1_2: [g] the context, [c] the instance manager, [u] the display.
 */
open class CameraPluginRegistrar(binaryMessenger: BinaryMessenger, val context: Context) : PigeonRegistrar(binaryMessenger) {
    /**
     * Stays null until something outside this class sets it. CameraProviderApi reads it when
     * binding, and if it is still null then, no lifecycle observer is added and cameras are not
     * closed on stop.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /** The engine's texture registry, which makes the preview surfaces. */
    lateinit var textureRegistry: io.flutter.view.TextureRegistry

    /**
     * The same instance manager as the superclass's; CameraProviderApi scans its weakInstances to
     * send camera errors to every SystemServicesManagerHost it holds.
     */
    val instances get() = instanceManager

    /**
     * Returns the same Context as context.
     */
    val g: Context get() = context

    /**
     * Built once, at construction, over this registrar's instance manager, and exposed as a plain
     * Java field.
     */
    @JvmField val c = yf.C_2(instanceManager)

    /**
     * Each channel name is this prefix followed by "<Type>.<method>"; for example, a new
     * CameraInfo is sent on
     * "dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance".
     */
    override val channelPrefix get() = "dev.flutter.pigeon.camera_android_camerax."

    /**
     * Runs after the superclass constructor, so the codec replaces whatever the superclass set
     * before this object is used.
     */
    init {
        // Its enums: LensFacing, LiveDataSupportedType, VideoQuality, MeteringMode, the two fallback rules, CameraStateType, CameraXFlashMode and AspectRatio.
        codec = PigeonCodec(this, enums = listOf<Class<*>>(yf.b0_2::class.java, ObservedDataType::class.java, yf.z1_2::class.java,
            MeteringMode::class.java, yf.t1::class.java, FallbackRule::class.java, CameraStateType::class.java, FlashMode::class.java, AspectRatio::class.java))
    }

    /**
     * Returns the owner as it is at the moment of the call, which is null if none has been set
     * yet.
     */
    fun findLifecycleOwner(): LifecycleOwner? = lifecycleOwner

    /** The default display, or null when there is none. */
    fun u(): Display? = context.getSystemService(DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)

    /** Sends `<Type>.pigeon_newInstance` with the type's fields, answered by its reply handler kind and failure logger. */
    override fun newInstance(instance: Any, identifier: Long) {
        // Branches are tried from the top and the first match wins, so a class must come before
        // any superclass it extends. An instance that matches no branch sends nothing, since this
        // when has no else. The values after the reply handler are the fields Dart's constructor
        // receives. For example, a Size of 640×480 is sent as "CameraSize" with 640 and 480, and a
        // CameraPermissionsError is sent with its code and description.
        when (instance) {
            is CameraProviderHandle -> send("ProcessCameraProvider", identifier, logged("ProcessCameraProvider", WebResourceErrorFailureLogger(this, 2)))
            is CameraInfoHandle -> send("CameraInfo", identifier, logged("CameraInfo", WebViewClientFailureLogger(this, 2)), instance.sensorRotationDegrees)
            is BoundCamera -> send("Camera", identifier, PigeonHandler(CallbackBox(logger("Camera")), 23), instance.cameraControl)
            is CameraControl -> send("CameraControl", identifier, app.channel.handlers.ChannelHandler(Pf.r_2(WebSettingsCompatFailureLogger(this, 2)), 20))
            is LiveDataProxyApi.LiveDataWrapper -> send("LiveData", identifier, ChannelDispatcher(LiveDataReply(SslErrorHandlerFailureLogger(this, 2)), 25), instance.type)
            is ZoomState -> send("ZoomState", identifier, app.font.ChannelDispatcher(Pf.y_2(WebSettingsFailureLogger(this, 1)), 28), instance.minZoomRatio(), instance.maxZoomRatio())
            is F.c_2 -> send("Camera2CameraInfo", identifier, app.pigeon.ChannelHandler(Camera2CameraInfoNewInstance(SslErrorHandlerFailureLogger(this, 3)), 19))
            is Size -> send("CameraSize", identifier, PigeonMessageHandler(Pf.f_2(this, logger("CameraSize")), 21), instance.width, instance.height)
            is usecases.ResolutionDetails -> send("ResolutionInfo", identifier, logged("ResolutionInfo", CookieManagerFailureLogger(this, 3)), instance.resolution)
            is G.i0_2 -> send("MeteringPoint", identifier, logged("MeteringPoint", CertificateFailureLogger(this, 2)))
            is e0.w_2 -> send("PendingRecording", identifier, logged("PendingRecording", WebResourceErrorFailureLogger(this, 1)))
            is a0.a_2 -> send("AspectRatioStrategy", identifier, app.channel.handlers.ChannelHandler(Pf.v_2(ConsoleMessageFailureLogger(this, 1)), 19))
            is a0.d_2 -> send("ResolutionStrategy", identifier, app.font.ChannelDispatcher(Pf.t_2(WebResourceErrorCompatFailureLogger(this, 1)), 27))
            is CaptureRequest -> send("CaptureRequest", identifier, ChannelHandler2(CookieManagerFailureLogger(this, 2), 21))
            is CaptureRequest.Key<*> -> send("CaptureRequestKey", identifier, PigeonHandler(CallbackBox(WebViewFailureLogger(this, 2)), 24))
            is app.tasks2.FocusMeteringAction -> send("FocusMeteringAction", identifier, logged("FocusMeteringAction", WebViewPointFailureLogger(this, 2)),
                instance.aePoints, instance.afPoints, instance.awbPoints, false)
            is app.tasks2.FocusMeteringAction.Result -> send("FocusMeteringResult", identifier, logged("FocusMeteringResult", ConsoleMessageFailureLogger(this, 2)), instance.isFocusSuccessful)
            is app.tasks2.FocusMeteringAction.Builder -> send("FocusMeteringActionBuilder", identifier, ChannelHandler2(WebResourceErrorCompatFailureLogger(this, 2), 22))
            is app.video.Recording -> send("Recording", identifier, PigeonHandler(CallbackBox(WebSettingsCompatFailureLogger(this, 1)), 28))
            is app.cameravideo.Recorder -> send("Recorder", identifier, PigeonMessageHandler(Pf.u_2(this, WebViewPointFailureLogger(this, 3)), 22))
            is camera.zoom.Config -> send("CaptureRequestOptions", identifier, ChannelDispatcher(CaptureOptionsReply(WebSettingsFailureLogger(this, 2)), 23))
            is app.video.VideoCaptureUseCase -> send("VideoCapture", identifier, ChannelDispatcher(VideoCaptureReply(WebResourceErrorCompatFailureLogger(this, 3)), 27))
            is G.N_2 -> send("ImageAnalysis", identifier, app.pigeon.ChannelHandler(ImageAnalysisNewInstance(logger("ImageAnalysis")), 22))
            is F.b_2 -> send("Camera2CameraControl", identifier, ChannelMessageHandler(Camera2CameraControlCall(logger("Camera2CameraControl")), 10))
            is G.X_2 -> send("ImageCapture", identifier, app.font.ChannelDispatcher(Pf.s_2(WebViewFeatureFailureLogger(this, 1)), 24))
            is StateSnapshot -> send("CameraState", identifier, logged("CameraState", CookieManagerFailureLogger(this, 1)), instance.state, instance.error)
            is ImageReaderProxy.Frame -> send("ImageProxy", identifier, logged("ImageProxy", SslErrorFailureLogger(this, 2)), instance.format, instance.width, instance.height)
            is androidx.camera.video.QualitySelector -> send("QualitySelector", identifier, app.font.ChannelDispatcher(Pf.o_2(CertificateFailureLogger(this, 1)), 26))
            is cameraproxies.ImageBufferApi.Plane -> send("PlaneProxy", identifier, logged("PlaneProxy", SslCertificateFailureLogger(this, 1)), instance.buffer.array(), instance.pixelStride, instance.rowStride)
            is CameraPermissionsError -> send("CameraPermissionsError", identifier, app.channel.ChannelHandler(Pf.r_2(WebSettingsCompatFailureLogger(this, 3)), 0), instance.errorCode, instance.description)
            is VideoRecordEvent -> send(instance.type, identifier, when (instance.type) {
                // For a VideoRecordEvent, the event's own type string is both the channel's type
                // name and the key that chooses the reply. A START event is answered through
                // logged under that same name.
                VideoRecordEvent.START -> logged(instance.type, WebViewFeatureFailureLogger(this, 2))
                // FINALIZE is also answered through logged, with a different failure logger. Every
                // other event type falls through to the channel handler below.
                VideoRecordEvent.FINALIZE -> logged(instance.type, X509CertificateFailureLogger(this, 3))
                else -> app.pigeon.ChannelHandler(VideoRecordEventNewInstance(SslCertificateFailureLogger(this, 2)), 17)
            })
        }
    }

    /** Calls Dart's `<type>.<method>` with [args]; an error answer, or none, goes to [logger]. */
    fun call(type: String, method: String, logger: (Any?) -> Any?, vararg args: Any?) =
        BasicMessageChannel(binaryMessenger, "$channelPrefix$type.$method", getCodec()).send(listOf(*args), logged(type, logger, method))

    /** The reply for a type that no first-commit reply handler answers: an error, or no answer, goes to [logger] as there. */
    private fun logged(type: String, logger: (Any?) -> Any?, method: String = "pigeon_newInstance") = BasicMessageChannel.Reply<Any?> { answer ->
        if (answer !is List<*>) G7.c_2.f("channel-error", "Unable to establish connection on channel: '$channelPrefix$type.$method'.", "", type, logger)
        else if (answer.size > 1) D.o_2.e(yf.z_2(answer[0] as String, answer[1] as String, answer[2]), type, logger)
    }

    /** Logs a failed call to Dart under [type], for the types that no failure logger names. */
    fun logger(type: String) = object : Function1<Any?, Any?> {
        // The outcome is cast without a check, so anything other than a Wf.n_2 throws
        // ClassCastException. ReplyFutureCallback shows the two shapes it can take: a success
        // value, or a Wf.n_2.a_2 wrapping the Throwable.
        override fun invoke(outcome: Any?): Any? {
            // Reads the wrapped value, which is either a success value or a failure.
            val failure = (outcome as Wf.n_2).a
            // Only a failure is logged, tagged with the Dart type name given to logger; a success
            // is ignored.
            if (failure is Wf.n_2.a_2) AppLogger.error(type, this@CameraPluginRegistrar, Wf.n_2.a(failure))
            // Returns Unit so the object matches the (Any?) -> Any? type that the senders expect.
            return Unit
        }
    }
}
