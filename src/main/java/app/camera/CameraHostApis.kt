/*
 * Registers the host side of the camera plug-in's channels in one map. The first group hands each
 * call to an api object built once in setUp, and the second answers inline, mostly by building or
 * reading camera objects. Three helpers shape those answers: create adds what it builds under
 * Dart's identifier args[0], later answers only once a ListenableFuture completes, and size picks
 * a resolution selector's bound size or a default. Objects pass between calls as instance-manager
 * identifiers, so a constructor's call must come before any call on what it built. Callbacks to
 * Dart go through registrar.call, each with a logger for failures.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import android.util.Size
import androidx.camera.video.QualitySelector
import app.callbacks.PrivateKeyFailureLogger
import app.callbacks.answer
import app.callbacks.setUpHandlers
import app.cameracore.CameraControl
import app.cameracore.CameraInfoHandle
import app.cameracore.Preview
import app.cameraprovider.CameraProviderHandle
import app.cameravideo.RecordingSpec
import app.camerax.CaptureRequestOptionsProxyApi
import app.camerax.FocusMeteringActionBuilderProxyApi
import app.camerax.LiveDataProxyApi
import app.camerax.RecordingProxyApi
import app.camerax.VideoCaptureProxyApi
import app.channel.ChannelHandler
import app.channel.handlers.ChannelHandler2
import app.channel.handlers.PigeonHandler
import app.channel.handlers.PigeonMessageHandler
import app.executors.ExecutorProvider
import app.pigeon.ChannelDispatcher
import app.pigeon.ChannelMessageHandler
import app.storage.ErrorWrapper
import app.tasks2.FocusMeteringAction
import app.tasks2.MeteringPoint
import app.video.Recording
import camera.zoom.Config
import camera2.interop.InteropControl
import cameraproxies.FocusBuilderApi
import cameraproxies.ImageBufferApi
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import pipeline.ImageAnalysis
import pipeline.ImageCapture
import recording.PendingRecording
import recording.Recorder
import video.output.FileOutputOptions
import java.io.File
import java.util.concurrent.ExecutionException

/** The camera plug-in's host APIs: each method's handler on its channel, with the registrar's codec. */
object CameraHostApis {
    fun setUp(binaryMessenger: BinaryMessenger, registrar: CameraPluginRegistrar) {
        // providerApi answers bindToLifecycle and also gives ProcessCameraProvider.getInstance its
        // provider, so both calls work on the same provider object.
        val providerApi = CameraProviderApi(registrar)
        // One object serves both FallbackStrategy.higherQualityOrLowerThan and
        // FallbackStrategy.higherQualityThan.
        val fallbackApi = yf.P_2(registrar)
        // focusApi answers FocusMeteringActionBuilder.withMode.
        val focusApi = FocusBuilderApi(registrar)
        // orientationApi is both the startListeningForDeviceOrientationChange handler and the api
        // of every OrientationManager that DeviceOrientationManager.pigeon_defaultConstructor
        // makes.
        val orientationApi = OrientationManagerApi(registrar)
        // permissionsHost answers both getTempFilePath and requestCameraPermissions. The latter
        // replies only when its callback runs, with that value as a one-item list.
        val permissionsHost = PermissionsHost(registrar)
        // This RecorderHost answers both Preview.setSurfaceProvider and
        // Preview.surfaceProducerHandlesCropAndRotation.
        val previewApi = RecorderHost(registrar)
        // In the inline entries, args[0] is the receiver or, for constructors, Dart's identifier
        // for the new object. Preview and ImageCapture read args[1] as the resolution selector and
        // args[2] as an optional target rotation. ImageCapture takes args[3] as its flash mode.
        // Recorder takes args[3] as its quality selector, or Recorder.DEFAULT_QUALITY_SELECTOR
        // when that is null. For example, a Preview with args[1] null and args[2] 1L gets
        // Size(1920, 1080) and applyTargetRotation(1). CameraSize reads width and height as
        // Numbers because either Int or Long may arrive.
        setUpHandlers(binaryMessenger, registrar.channelPrefix, registrar.getCodec(), mapOf(
            "PigeonInternalInstanceManager.removeStrongReference" to ChannelHandler(registrar.c, 20),
            "Camera2CameraInfo.getCameraCharacteristic" to ChannelHandler(yf.g_2(registrar), 21),
            "DeviceOrientationManager.getUiOrientation" to ChannelHandler(yf.M_2(registrar), 23),
            "ImageAnalysis.clearAnalyzer" to ChannelHandler(yf.U_2(registrar), 24),
            "MeteringPointFactory.createPointWithSize" to ChannelHandler(yf.f0_2(registrar), 25),
            "ProcessCameraProvider.unbindAll" to ChannelHandler(yf.k1_2(registrar), 26),
            "ResolutionSelector.pigeon_defaultConstructor" to ChannelHandler(yf.s1_2(registrar), 27),
            "Analyzer.pigeon_defaultConstructor" to ChannelHandler(yf.B1_2(registrar), 22),
            "CameraSelector.filter" to app.channel.handlers.ChannelHandler(registrar, 21),
            "FallbackStrategy.higherQualityOrLowerThan" to app.channel.handlers.ChannelHandler(fallbackApi, 22),
            "ImageCapture.takePicture" to app.channel.handlers.ChannelHandler(yf.W_2(registrar), 23),
            "PendingRecording.withAudioEnabled" to app.channel.handlers.ChannelHandler(registrar, 24),
            "QualitySelector.getResolution" to app.channel.handlers.ChannelHandler(registrar, 25),
            "ResolutionStrategy.getBoundSize" to app.channel.handlers.ChannelHandler(registrar, 26),
            "AspectRatioStrategy.getFallbackRule" to ChannelHandler2(registrar, 19),
            "CameraControl.setExposureCompensationIndex" to ChannelHandler2(CameraControlHost(registrar), 20),
            "ImageProxy.close" to ChannelHandler2(registrar, 23),
            "Preview.setSurfaceProvider" to ChannelHandler2(previewApi, 24),
            "Recorder.getQualitySelector" to ChannelHandler2(registrar, 25),
            "SystemServicesManager.getTempFilePath" to ChannelHandler2(permissionsHost, 26),
            "FocusMeteringActionBuilder.withMode" to PigeonHandler(focusApi, 25),
            "ImageProxyUtils.getNv21Buffer" to PigeonHandler(ImageBufferApi(), 26),
            "Preview.getResolutionInfo" to PigeonHandler(registrar, 27),
            "CameraControl.enableTorch" to PigeonMessageHandler(yf.m_2(registrar), 20),
            "FallbackStrategy.higherQualityThan" to PigeonMessageHandler(fallbackApi, 22),
            "ImageCapture.setTargetRotation" to PigeonMessageHandler(registrar, 23),
            "PendingRecording.start" to PigeonMessageHandler(yf.i0_2(registrar), 24),
            "ResolutionStrategy.getFallbackRule" to PigeonMessageHandler(registrar, 26),
            "Camera.getCameraInfo" to ChannelDispatcher(registrar, 22),
            "FocusMeteringActionBuilder.addPoint" to ChannelDispatcher(registrar, 24),
            "Preview.setTargetRotation" to ChannelDispatcher(registrar, 26),
            "Recording.close" to ChannelDispatcher(registrar, 27),
            "CameraInfo.getZoomState" to app.pigeon.ChannelHandler(CameraInfoApi(registrar), 20),
            "DeviceOrientationManager.startListeningForDeviceOrientationChange" to app.pigeon.ChannelHandler(orientationApi, 21),
            "MeteringPoint.getSize" to app.pigeon.ChannelHandler(MeteringPointApi(registrar), 23),
            "ProcessCameraProvider.bindToLifecycle" to app.pigeon.ChannelHandler(providerApi, 24),
            "ResolutionFilter.createWithOnePreferredSize" to app.pigeon.ChannelHandler(SizeApiImpl(registrar), 25),
            "CaptureRequestOptions.pigeon_defaultConstructor" to ChannelMessageHandler(CaptureRequestOptionsProxyApi(registrar), 21),
            "FocusMeteringActionBuilder.addPointWithMode" to ChannelMessageHandler(FocusMeteringActionBuilderProxyApi(registrar), 22),
            "LiveData.observe" to ChannelMessageHandler(LiveDataProxyApi(registrar), 23),
            "Preview.surfaceProducerHandlesCropAndRotation" to ChannelMessageHandler(previewApi, 24),
            "Recording.pause" to ChannelMessageHandler(RecordingProxyApi(registrar), 25),
            "VideoCapture.withOutput" to ChannelMessageHandler(VideoCaptureProxyApi(registrar), 26),
            "CameraCharacteristics.infoSupportedHardwareLevel" to app.font.ChannelDispatcher(yf.i(registrar), 21),
            "CameraSelector.pigeon_defaultConstructor" to app.font.ChannelDispatcher(yf.t_2(registrar), 22),
            "DisplayOrientedMeteringPointFactory.pigeon_defaultConstructor" to app.font.ChannelDispatcher(yf.N_2(registrar), 23),
            "Observer.pigeon_defaultConstructor" to app.font.ChannelDispatcher(object : yf.h0_2(registrar) {
                // Each change the observer sees is sent to Dart's Observer.onChanged with the
                // observer and the new value. The codec writes the observer as a non-standard
                // object, and a failed send goes to the Observer logger.
                override fun b(observer: a_2<*>, value: Any?) = registrar.call("Observer", "onChanged", registrar.logger("Observer"), observer, value)
            }, 24),
            // The calls that no first-commit handler answers, which make the objects the handlers above take.
            "ProcessCameraProvider.getInstance" to answer { providerApi.provider },
            "ProcessCameraProvider.getAvailableCameraInfos" to answer { (it[0] as CameraProviderHandle).cameraInfos },
            "Camera2CameraInfo.from" to answer { F.c_2((it[0] as CameraInfoHandle).characteristics) },
            "Preview.pigeon_defaultConstructor" to registrar.create { args ->
                // The resolution strategy's bound size, else CameraX's default preview size (1080p).
                Preview(size(args[1], Size(1920, 1080))).apply { (args[2] as Long?)?.let { applyTargetRotation(it.toInt()) } }
            },
            "ImageCapture.pigeon_defaultConstructor" to registrar.create { args -> ImageCapture(size(args[1], Size(1920, 1080)), args[3] as FlashMode?).apply { (args[2] as Long?)?.let { D(it.toInt()) } } },
            "DeviceOrientationManager.pigeon_defaultConstructor" to registrar.create { OrientationManager(orientationApi) },
            "SystemServicesManager.pigeon_defaultConstructor" to registrar.create { SystemServicesManagerHost(registrar.context, registrar) },
            "ImageAnalysis.pigeon_defaultConstructor" to registrar.create { args -> ImageAnalysis(size(args[1], Size(640, 480))) },
            "ImageAnalysis.setAnalyzer" to answer { args ->
                (args[0] as ImageAnalysis).setAnalyzer { registrar.call("Analyzer", "analyze", PrivateKeyFailureLogger(registrar, 2), args[1], it) }
                // setAnalyzer only installs the callback, which later sends each frame, after the
                // Analyzer in args[1], to Dart's Analyzer.analyze, with failures going to
                // PrivateKeyFailureLogger. The call itself answers Dart with null.
                null
            },
            "LiveData.getValue" to later { (it[0] as? CameraInfoHandle.CameraState)?.fetch() ?: Futures.immediateFuture((it[0] as LiveDataProxyApi.LiveDataWrapper).liveData.value) },
            "FocusMeteringActionBuilder.pigeon_defaultConstructor" to registrar.create { usecases.FocusAction.Builder(it[1] as MeteringPoint) },
            "FocusMeteringActionBuilder.build" to answer { (it[0] as FocusMeteringAction.Builder).build() },
            "CameraControl.startFocusAndMetering" to later { (it[0] as CameraControl).startFocusAndMetering(it[1] as FocusMeteringAction) },
            "CameraControl.cancelFocusAndMetering" to later { (it[0] as CameraControl).cancelFocusAndMetering() },
            "CameraControl.setZoomRatio" to answer { (it[0] as CameraControl).setZoomRatio((it[1] as Double).toFloat()); null },
            "ProcessCameraProvider.unbind" to answer { (it[0] as CameraProviderHandle).unbind(it[1] as List<*>); null },
            "CameraInfo.getCameraState" to answer { (it[0] as CameraInfoHandle).cameraState },
            "Camera2CameraControl.from" to answer { (it[0] as CameraControl).camera.interop },
            "CaptureRequest.controlAELock" to answer { CaptureRequest.CONTROL_AE_LOCK },
            "Camera2CameraControl.addCaptureRequestOptions" to later { (it[0] as InteropControl).addCaptureRequestOptions(it[1] as Config) },
            "Recorder.pigeon_defaultConstructor" to registrar.create { args -> Recorder(RecordingSpec(RecordingSpec.VideoSpec(args[3] ?: Recorder.DEFAULT_QUALITY_SELECTOR))) },
            "Recorder.prepareRecording" to answer { PendingRecording(it[0] as Recorder, FileOutputOptions(FileOutputOptions.Settings(File(it[1] as String)))) },
            "VideoRecordEventListener.pigeon_defaultConstructor" to registrar.create {
                // registrar.create adds this object under Dart's identifier before any event
                // arrives. When onEvent sends it back as this, Dart's side can match it to the
                // listener it constructed.
                object : yf.A1_2() {
                    /**
                     * Each recording event goes to Dart's VideoRecordEventListener.onEvent after
                     * the listener itself, and a failed send goes to the VideoRecordEventListener
                     * logger.
                     */
                    override fun a(event: Any?) = registrar.call("VideoRecordEventListener", "onEvent", registrar.logger("VideoRecordEventListener"), this, event)
                }
            },
            "Recording.resume" to answer { (it[0] as Recording).resume(); null },
            "Recording.stop" to ChannelDispatcher(registrar, 27),
            // The sizes, strategies and quality selectors that resolution selectors and recorders take, image planes, orientation and permissions.
            "CameraSize.pigeon_defaultConstructor" to registrar.create { args -> Size((args[1] as Number).toInt(), (args[2] as Number).toInt()) },
            "ResolutionStrategy.pigeon_defaultConstructor" to registrar.create { args -> a0.d_2(args[1] as Size?, (args[2] as yf.t1).ordinal) },
            "AspectRatioStrategy.pigeon_defaultConstructor" to registrar.create { args -> a0.a_2((args[1] as AspectRatio).value, (args[2] as FallbackRule).ordinal) },
            "QualitySelector.from" to registrar.create { args -> QualitySelector(listOf(yf.P_2.b(args[1] as yf.z1_2)), args[2] as e0.e_2?) },
            "QualitySelector.fromOrderedList" to registrar.create { args -> QualitySelector((args[1] as List<*>).map { yf.P_2.b(it as yf.z1_2) }, args[2] as e0.e_2?) },
            "ImageProxy.getPlanes" to answer { (it[0] as camera.ImageReaderProxy.Frame).planes },
            "DeviceOrientationManager.stopListeningForDeviceOrientationChange" to answer { (it[0] as OrientationManager).apply { orientationListener?.disable(); orientationListener = null }; null },
            "SystemServicesManager.requestCameraPermissions" to BasicMessageChannel.MessageHandler<Any?> { message, reply ->
                permissionsHost.requestCameraPermissions((message as List<*>)[1] as Boolean) { reply.reply(listOf(it)) }
            },
        ))
    }

    /** The bound size of a resolution selector's strategy, else [default]. */
    private fun size(selector: Any?, default: Size) = (selector as a0.c_2?)?.b?.a ?: default

    /** A handler that answers once the future [body] gives completes: its value in a list, or its error's. */
    private fun later(body: (List<Any?>) -> ListenableFuture<*>) = BasicMessageChannel.MessageHandler<Any?> { message, reply ->
        val future = body(message as List<Any?>)
        // The listener runs on ExecutorProvider's executor once the future is done, so get()
        // returns at once. A failed future throws ExecutionException, whose cause
        // ErrorWrapper.wrapError turns into the error reply. For LiveData.getValue, an
        // immediateFuture is already done, so the reply carries the LiveData's current value in a
        // one-item list straight away.
        future.addListener({ reply.reply(try { listOf(future.get()) } catch (e: ExecutionException) { ErrorWrapper.wrapError(e.cause!!) }) }, ExecutorProvider.executor())
    }

    /** A pigeon_defaultConstructor: what [make] builds of the arguments, added under the identifier Dart chose. */
    private fun CameraPluginRegistrar.create(make: (List<Any?>) -> Any) =
        answer { args -> instanceManager.addDartCreatedInstance(make(args), args[0] as Long); null }
}
