/*
 * Drives the camera plug-in through the same named channel calls Dart would send, on a Robolectric
 * device whose CameraManager holds the two cameras built in the class initializer. Tests create
 * host objects by sending pigeon_defaultConstructor calls with ids they pick themselves, then
 * refer to them through Ref. Objects the host creates come back as pigeon_newInstance messages,
 * which made() records per type. Each reply is a list: one element on success, or three on error,
 * with the exception's simple name first and its text second. Shadows for the capture session,
 * sensors, StatFs, codecs and camcorder profiles let tests read what the host did to the device.
 */
package app.camera

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.hardware.camera2.CameraCharacteristics.*
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.CamcorderProfile
import android.media.ExifInterface
import android.media.MediaFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureRequest.*
import android.os.Handler
import android.util.Range
import app.Dart
import app.Dart.Data
import app.Dart.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowStatFs

/** The camera plug-in as Dart uses it, on a device with a back camera and a front camera. */
@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * Holds the activity, controller and channel that every helper below uses. JUnit builds a new
     * CameraTest for each test method, so each test starts from fresh state and a fresh init.
     */
    private val dart = Dart()

    /**
     * Registers cameras "0" and "1" before each test. The sensor orientation 90 + 180 * id gives
     * 90 for "0" and 270 for "1", the values the CameraInfo messages carry. The zoom range 1 to 8
     * and the exposure range -2 to 2 are the bounds the out-of-range checks hit. Only camera "0"
     * gets a flash. The 4000x3000 active array is the space the focus test's metering rectangle is
     * measured in.
     */
    init {
        for ((id, facing) in listOf("0" to LENS_FACING_BACK, "1" to LENS_FACING_FRONT)) {
            val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
            shadowOf(characteristics).apply {
                set(LENS_FACING, facing)
                set(SENSOR_ORIENTATION, 90 + 180 * id.toInt())
                set(CONTROL_ZOOM_RATIO_RANGE, Range(1f, 8f))
                set(CONTROL_AE_COMPENSATION_RANGE, Range(-2, 2))
                set(INFO_SUPPORTED_HARDWARE_LEVEL, INFO_SUPPORTED_HARDWARE_LEVEL_3)
                set(FLASH_INFO_AVAILABLE, id == "0")
                set(CONTROL_MAX_REGIONS_AF, 1)
                set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, android.graphics.Rect(0, 0, 4000, 3000))
            }
            shadowOf(dart.activity.getSystemService(CameraManager::class.java)).addCamera(id, characteristics)
        }
    }

    /**
     * Sends the method on the camera_android_camerax channel and returns the reply list: one
     * element holding the result on success, or three on error, with the exception's simple name
     * at 0 and its text at 1.
     */
    private fun call(method: String, vararg args: Any?) = dart.call("dev.flutter.pigeon.camera_android_camerax.$method", *args) as List<*>

    /**
     * Passes only when the call succeeds with a null result, that is a reply of listOf(null).
     */
    private fun ok(method: String, vararg args: Any?) = assertEquals(listOf(null), call(method, *args))

    /** Answers Dart's pigeon_newInstance of each type with [reply], keeping what the host sent. */
    private fun made(vararg types: String, reply: List<Any?> = listOf()) =
        types.associateWith { dart.answer("dev.flutter.pigeon.camera_android_camerax.$it.pigeon_newInstance") { reply } }

    /**
     * Takes the instance id out of a Ref the host returned, so it can be matched to the first
     * value of a pigeon_newInstance message.
     */
    private fun id(ref: Any?) = (ref as Ref).id

    /**
     * Ids 1 to 4 are Dart's picks for the selectors and use cases. The provider, the infos and the
     * camera come back from the host as Refs.
     */
    @Test
    fun bindsTheBackCameraAndZooms() {
        val made = made("ProcessCameraProvider", "CameraInfo", "Camera", "CameraControl", "LiveData", "ZoomState")
        val provider = call("ProcessCameraProvider.getInstance").single()
        // A second getInstance returns the same provider Ref, so the host keeps a single provider.
        assertEquals(listOf(provider), call("ProcessCameraProvider.getInstance"))
        val infos = call("ProcessCameraProvider.getAvailableCameraInfos", provider).single() as List<*>
        ok("CameraSelector.pigeon_defaultConstructor", 1L, Data(129, 1), null)
        // The filter keeps only infos[0], the info announced below with orientation 90, which
        // makes it camera "0".
        assertEquals(listOf(infos.take(1)), call("CameraSelector.filter", Ref(1), infos))
        ok("Preview.pigeon_defaultConstructor", 2L, null, 0L)
        ok("ImageCapture.pigeon_defaultConstructor", 3L, null, 0L, null)
        val camera = call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2), Ref(3))).single()
        assertEquals(listOf(infos[0]), call("Camera.getCameraInfo", camera))
        val zoom = call("CameraInfo.getZoomState", infos[0]).single()
        val state = call("LiveData.getValue", zoom).single()
        // A Camera message carries the new id and then the Ref of its camera control, which is how
        // the test reaches the control.
        val control = (made.getValue("Camera").single() as List<*>)[1]
        ok("CameraControl.setZoomRatio", control, 2.0)
        // 9.0 is above the 8.0 top of CONTROL_ZOOM_RATIO_RANGE, so the reply is an error: its text
        // sits at index 1 and the list has three entries in all.
        val outOfRange = call("CameraControl.setZoomRatio", control, 9.0)
        assertEquals("java.lang.IllegalArgumentException: Requested zoomRatio 9.0 is not within valid range [1.0, 8.0]", outOfRange[1])
        assertEquals(3, outOfRange.size)

        // Each host-made object was announced once, with its own id first. CameraInfo adds the
        // sensor orientation (90 for "0", 270 for "1"), and ZoomState adds the zoom range 1.0 to
        // 8.0.
        assertEquals(listOf(listOf(id(provider))), made["ProcessCameraProvider"])
        assertEquals(listOf(listOf<Any>(id(infos[0]), 90), listOf<Any>(id(infos[1]), 270)), made["CameraInfo"])
        assertEquals(listOf(listOf(id(camera), control)), made["Camera"])
        assertEquals(listOf(listOf(id(control))), made["CameraControl"])
        assertEquals(listOf(listOf(id(zoom), Data(130, 1))), made["LiveData"])
        assertEquals(listOf(listOf(id(state), 1.0, 8.0)), made["ZoomState"])

        // Binding through selector 4, built with Data(129, 2), fails with
        // IllegalArgumentException. unbindAll still succeeds after that failure.
        ok("CameraSelector.pigeon_defaultConstructor", 4L, Data(129, 2), null)
        assertEquals("IllegalArgumentException", call("ProcessCameraProvider.bindToLifecycle", provider, Ref(4), listOf<Any>())[0])
        ok("ProcessCameraProvider.unbindAll", provider)
    }

    @Test
    fun controlsCharacteristicsAndUseCases() {
        // Dart answers every Camera and Camera2CameraInfo announcement with an error reply, and
        // nothing answers CameraControl. The checks below show the host logs these failures and
        // carries on.
        val made = made("Camera", "Camera2CameraInfo", reply = listOf("code", "message", null))
        val provider = call("ProcessCameraProvider.getInstance").single()
        // infos[1] is camera "1", the one without a flash unit, which the torch call below relies
        // on.
        val info = (call("ProcessCameraProvider.getAvailableCameraInfos", provider).single() as List<*>)[1]
        val camera2 = call("Camera2CameraInfo.from", info).single()
        // Creates the hardware-level key as instance 1, so the next line reads back the level set
        // in init.
        ok("CameraCharacteristics.infoSupportedHardwareLevel", 1L)
        assertEquals(listOf(INFO_SUPPORTED_HARDWARE_LEVEL_3), call("Camera2CameraInfo.getCameraCharacteristic", camera2, Ref(1)))
        ok("DisplayOrientedMeteringPointFactory.pigeon_defaultConstructor", 2L, info, 0.1, 0.5)
        // This selector names the camera info itself rather than a Data value, so binding picks
        // camera "1".
        ok("CameraSelector.pigeon_defaultConstructor", 3L, null, info)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(3), listOf<Any>())
        // Binding announced a Camera, and Camera2CameraInfo.from announced its type. Each error
        // reply from Dart is logged under its type's tag, with the reply's message as the
        // throwable's message.
        for (type in listOf("Camera2CameraInfo", "Camera")) assertEquals("message", ShadowLog.getLogsForTag(type).single().throwable.message)
        // CameraControl has no answer registered, and its logged throwable carries channel-error.
        assertEquals("channel-error", (ShadowLog.getLogsForTag("CameraControl").single().throwable as yf.z_2).a)

        val control = (made.getValue("Camera").single() as List<*>)[1]
        // Camera "1" has FLASH_INFO_AVAILABLE set to false, so enabling the torch fails with this
        // text.
        assertEquals("java.lang.IllegalStateException: No flash unit", call("CameraControl.enableTorch", control, true)[1])
        // Index 1 lies within the -2 to 2 range and is echoed back. Index 5 lies outside it and is
        // refused.
        assertEquals(listOf(1), call("CameraControl.setExposureCompensationIndex", control, 1L))
        assertEquals("IllegalArgumentException", call("CameraControl.setExposureCompensationIndex", control, 5L)[0])
        // All three use cases can be built with every optional argument null.
        for ((id, type) in listOf(4L to "ImageAnalysis", 5L to "ImageCapture", 6L to "Preview")) ok("$type.pigeon_defaultConstructor", id, null, null, null)
        ok("ImageAnalysis.clearAnalyzer", Ref(4))
        ok("Preview.setTargetRotation", Ref(6), 1L)
        ok("ResolutionSelector.pigeon_defaultConstructor", 7L, null, null, null)
        ok("FallbackStrategy.higherQualityOrLowerThan", 8L, Data(131, 1))
        ok("FallbackStrategy.higherQualityThan", 9L, Data(131, 2))
        ok("Analyzer.pigeon_defaultConstructor", 10L)
        ok("Observer.pigeon_defaultConstructor", 11L)
        // Dropping the strong reference to observer 11 is answered like any void call.
        ok("PigeonInternalInstanceManager.removeStrongReference", 11L)
        ok("DeviceOrientationManager.pigeon_defaultConstructor", 12L)
        ok("DeviceOrientationManager.startListeningForDeviceOrientationChange", Ref(12))
        assertEquals(listOf(0L), call("DeviceOrientationManager.getUiOrientation", Ref(12)))
        ok("SystemServicesManager.pigeon_defaultConstructor", 13L)
        assertEquals(listOf(0L), call("Preview.setSurfaceProvider", Ref(6), Ref(13)))
        // Temp files go in the activity's cache directory. Only the parent folder is checked, not
        // the CAP prefix or the suffix.
        val path = call("SystemServicesManager.getTempFilePath", Ref(13), "CAP", ".jpg").single() as String
        assertEquals(dart.activity.cacheDir, java.io.File(path).parentFile)
    }

    /** The provider, after choosing the back camera with selector 1. */
    private fun backCamera(): Any? {
        // Takes id 1 for this selector, so callers start their own ids at 2.
        ok("CameraSelector.pigeon_defaultConstructor", 1L, Data(129, 1), null)
        return call("ProcessCameraProvider.getInstance").single()
    }

    @Test
    fun bindingOpensTheChosenCameraAndUnbindingClosesIt() {
        // One CameraState is announced per LiveData.getValue call. The two reads therefore give
        // two messages, whose second values are Data(135, 2) while bound and Data(135, 0) after
        // the unbind.
        val made = made("CameraState")
        val provider = backCamera()
        val infos = call("ProcessCameraProvider.getAvailableCameraInfos", provider).single() as List<*>
        ok("Preview.pigeon_defaultConstructor", 2L, null, 0L)
        ok("ImageCapture.pigeon_defaultConstructor", 3L, null, 0L, null)
        val state = call("CameraInfo.getCameraState", infos[0]).single()
        // The state LiveData was fetched before binding, yet later reads follow the camera once it
        // is bound.
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2), Ref(3)))
        call("LiveData.getValue", state)
        ok("ProcessCameraProvider.unbind", provider, listOf(Ref(2), Ref(3)))
        call("LiveData.getValue", state)
        assertEquals(listOf(Data(135, 2), Data(135, 0)), made.getValue("CameraState").map { (it as List<*>)[1] })

        // With camera "1" removed, only camera "0" remains. Binding selector 4, built with
        // Data(129, 0), then fails with IllegalArgumentException.
        shadowOf(dart.activity.getSystemService(CameraManager::class.java)).removeCamera("1")
        ok("CameraSelector.pigeon_defaultConstructor", 4L, Data(129, 0), null)
        assertEquals("IllegalArgumentException", call("ProcessCameraProvider.bindToLifecycle", provider, Ref(4), listOf(Ref(2)))[0])
    }

    @Test
    fun takesPicturesAndAnalysesFrames() {
        val made = made("Camera", "ImageProxy")
        // The analyze handler replies with success, and analyzed collects each [analyzer, image]
        // pair the host sends to it.
        val analyzed = dart.answer("dev.flutter.pigeon.camera_android_camerax.Analyzer.analyze") { listOf(null) }
        val provider = backCamera()
        ok("ImageCapture.pigeon_defaultConstructor", 2L, null, 0L, Data(136, 2))
        ok("ImageAnalysis.pigeon_defaultConstructor", 3L, null, null, null)
        ok("Analyzer.pigeon_defaultConstructor", 4L)
        ok("ImageAnalysis.setAnalyzer", Ref(3), Ref(4))
        // Binding starts the frames. The first frame has already reached analyzer 4 and been
        // announced when the ImageProxy message is read right after.
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2), Ref(3)))
        val image = (made.getValue("ImageProxy").single() as List<*>)
        assertEquals(listOf(listOf(Ref(4), Ref(image[0] as Long))), analyzed)
        // After its id, the image message carries three values: 35, then the 640x480 size that
        // givesTheFramePlanes also relies on.
        assertEquals(listOf(35, 640, 480), image.drop(1))
        ok("ImageProxy.close", Ref(image[0] as Long))

        // The back camera's sensor is turned 90°: upright at rotation 0 the picture is to be turned by 90° (EXIF 6), at rotation 1 by none.
        for ((rotation, orientation) in listOf(0L to 6, 1L to 1)) {
            ok("ImageCapture.setTargetRotation", Ref(2), rotation)
            val path = call("ImageCapture.takePicture", Ref(2)).single() as String
            // Each saved file begins with FF D8, the JPEG start-of-image marker. Masking with 0xFF
            // turns the signed bytes into values from 0 to 255.
            assertEquals(listOf(0xFF, 0xD8), java.io.File(path).readBytes().take(2).map { it.toInt() and 0xFF })
            // The orientation reads as 0 when the EXIF tag is missing, so a match also proves the
            // tag was written.
            assertEquals(orientation, ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0))
        }
    }

    /** The camera's capture session, keeping the repeating request it is given. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    class Session : ShadowCameraCaptureSessionImpl() {
        /**
         * Returns 1 as the sequence id and keeps the request. Each call overwrites the last one,
         * so tests read the request in force after their final control call.
         */
        @Implementation
        override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) = 1.also { repeating = request }

        /**
         * Lives in the companion object, so it outlives the shadow instance and the test can read
         * it directly.
         */
        companion object { var repeating: CaptureRequest? = null }
    }

    /** The back camera bound with a preview (after the camera infos were made): its camera control. */
    private fun boundControl(made: Map<String, List<Any?>>): Any? {
        // Uses selector 1 and preview id 2, so callers start their own ids at 3. made must contain
        // "Camera", or getValue throws.
        val provider = backCamera()
        // Fetching the infos makes the host announce the CameraInfo objects, which callers then
        // read from made.
        call("ProcessCameraProvider.getAvailableCameraInfos", provider)
        ok("Preview.pigeon_defaultConstructor", 2L, null, 0L)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2)))
        return (made.getValue("Camera").single() as List<*>)[1]
    }

    @Test
    @Config(shadows = [Session::class])
    fun controlValuesGoIntoTheSessionsRepeatingRequest() {
        // Every value set here must land in the same repeating request. That shows each new
        // request keeps the values set before it.
        val control = boundControl(made("Camera"))
        ok("CameraControl.setZoomRatio", control, 2.0)
        call("CameraControl.setExposureCompensationIndex", control, 1L)
        ok("CameraControl.enableTorch", control, true)
        // The options map is keyed by the CaptureRequest key instance the host returns for
        // controlAELock.
        ok("CaptureRequestOptions.pigeon_defaultConstructor", 3L, mapOf(call("CaptureRequest.controlAELock").single() to true))
        ok("Camera2CameraControl.addCaptureRequestOptions", call("Camera2CameraControl.from", control).single(), Ref(3))
        // enableTorch shows up as FLASH_MODE_TORCH, and the compensation index 1 appears
        // unchanged.
        val keys = listOf(CONTROL_ZOOM_RATIO, CONTROL_AE_EXPOSURE_COMPENSATION, FLASH_MODE, CONTROL_AE_LOCK)
        assertEquals(listOf(2f, 1, FLASH_MODE_TORCH, true), keys.map { Session.repeating!!.get(it) })
    }

    @Test
    fun observersHearZoomChanges() {
        val made = made("Camera", "CameraInfo", "ZoomState")
        // changes collects each [observer, zoom state] pair the host sends to Dart's onChanged.
        val changes = dart.answer("dev.flutter.pigeon.camera_android_camerax.Observer.onChanged") { listOf(null) }
        val control = boundControl(made)
        ok("Observer.pigeon_defaultConstructor", 3L)
        // The first CameraInfo announced belongs to camera "0", the bound one.
        val info = Ref((made.getValue("CameraInfo")[0] as List<*>)[0] as Long)
        ok("LiveData.observe", call("CameraInfo.getZoomState", info).single(), Ref(3))
        ok("CameraControl.setZoomRatio", control, 2.0)
        // There is one message per announced ZoomState, in the same order. That makes two in all:
        // the value already held when observing begins and the value after the zoom to 2.0.
        assertEquals(made.getValue("ZoomState").map { listOf(Ref(3), Ref((it as List<*>)[0] as Long)) }, changes)
        assertEquals(2, changes.size)
    }

    @Test
    @Config(shadows = [Session::class])
    fun focusesAndMetersThroughTheCameraControl() {
        val made = made("Camera", "CameraInfo", "FocusMeteringAction", "FocusMeteringResult")
        val control = boundControl(made)
        val info = Ref((made.getValue("CameraInfo")[0] as List<*>)[0] as Long)
        ok("DisplayOrientedMeteringPointFactory.pigeon_defaultConstructor", 3L, info, 1.0, 1.0)
        // The factory was built with width and height 1.0. The point's size is kept as a float, so
        // it reads back as 0.1f widened, about 0.10000000149.
        val point = call("MeteringPointFactory.createPointWithSize", Ref(3), 0.25, 0.75, 0.1).single()
        assertEquals(listOf(0.1f.toDouble()), call("MeteringPoint.getSize", point))
        ok("FocusMeteringActionBuilder.pigeon_defaultConstructor", 4L, point)
        ok("FocusMeteringActionBuilder.addPointWithMode", Ref(4), point, Data(132, 0))
        // Builder 5 is made and filled but never built. Only builder 4 becomes the action.
        ok("FocusMeteringActionBuilder.withMode", 5L, point, Data(132, 1))
        ok("FocusMeteringActionBuilder.addPoint", Ref(5), point)
        val action = call("FocusMeteringActionBuilder.build", Ref(4)).single()
        val result = call("CameraControl.startFocusAndMetering", control, action).single()
        // The constructor's point appears in all three lists of the action, and the point added
        // with Data(132, 0) only in the first, giving [point, point], [point], [point].
        assertEquals(listOf(listOf(id(action), listOf(point, point), listOf(point), listOf(point), false)), made["FocusMeteringAction"])
        // The FocusMeteringResult is announced with true as its second value.
        assertEquals(listOf(listOf(id(result), true)), made["FocusMeteringResult"])
        // The back camera's sensor is turned 90°: the tap meters at (0.75, 0.75) of the 4000x3000 sensor.
        assertEquals(android.hardware.camera2.params.MeteringRectangle(2800, 2100, 400, 300, 1000), Session.repeating!!.get(CONTROL_AF_REGIONS)!!.single())
        // Worked numbers for the rectangle above: the centre is 0.75 * 4000 = 3000 and 0.75 * 3000
        // = 2250. A size of 0.1 gives 400 by 300, so the rectangle starts at 2800, 2100. Its
        // weight is 1000, the largest MeteringRectangle allows.
        ok("CameraControl.cancelFocusAndMetering", control)
    }

    @Test
    fun previewAnswersItsResolutionOnceBoundAndItsProducersCropFlag() {
        val made = made("Camera", "ResolutionInfo", "CameraSize")
        boundControl(made)
        // Once bound, the preview's resolution is 1920x1080, announced as a new CameraSize that
        // the ResolutionInfo refers to.
        val info = call("Preview.getResolutionInfo", Ref(2)).single()
        val size = made.getValue("CameraSize").single() as List<*>
        assertEquals(listOf(1920, 1080), size.drop(1))
        assertEquals(listOf(listOf(id(info), Ref(size[0] as Long))), made["ResolutionInfo"])
        ok("ProcessCameraProvider.unbindAll", call("ProcessCameraProvider.getInstance").single())
        // After unbindAll the preview has no resolution, so the reply is a null result.
        ok("Preview.getResolutionInfo", Ref(2))
        ok("SystemServicesManager.pigeon_defaultConstructor", 3L)
        call("Preview.setSurfaceProvider", Ref(2), Ref(3))
        assertEquals(listOf(false), call("Preview.surfaceProducerHandlesCropAndRotation", Ref(2)))
    }

    @Test
    fun aSizeDartCreatesSizesThePreviewAndThePicture() {
        val made = made("Camera", "ResolutionInfo")
        val provider = backCamera()
        // Dart makes the size as instance 2, and the strategy, selector, preview and capture reach
        // it through ids 3 to 6.
        ok("CameraSize.pigeon_defaultConstructor", 2L, 1280L, 720L)
        ok("ResolutionStrategy.pigeon_defaultConstructor", 3L, Ref(2), Data(133, 2))
        ok("ResolutionSelector.pigeon_defaultConstructor", 4L, null, Ref(3), null)
        ok("Preview.pigeon_defaultConstructor", 5L, Ref(4), 0L)
        ok("ImageCapture.pigeon_defaultConstructor", 6L, Ref(4), 0L, null)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(5), Ref(6)))
        // The preview's resolution is the size Dart made.
        val info = call("Preview.getResolutionInfo", Ref(5)).single()
        // The ResolutionInfo points at Ref(2), the very size Dart made.
        assertEquals(listOf(listOf(id(info), Ref(2))), made["ResolutionInfo"])
        val exif = ExifInterface(call("ImageCapture.takePicture", Ref(6)).single() as String)
        // The picture taken through the same selector reports 1280 by 720 in its EXIF tags.
        assertEquals(listOf(1280, 720), listOf(ExifInterface.TAG_IMAGE_WIDTH, ExifInterface.TAG_IMAGE_LENGTH).map { exif.getAttributeInt(it, 0) })
    }

    @Test
    fun recordsAVideo() {
        // Gives the cache directory 100000 free blocks in StatFs before recording into it.
        ShadowStatFs.registerStats(dart.activity.cacheDir, 100_000, 100_000, 100_000)
        val types = made("VideoRecordEventStart", "VideoRecordEvent", "VideoRecordEventFinalize")
        val events = dart.answer("dev.flutter.pigeon.camera_android_camerax.VideoRecordEventListener.onEvent") { listOf(null) }
        val provider = backCamera()
        ok("Recorder.pigeon_defaultConstructor", 2L, null, null, null)
        ok("VideoCapture.withOutput", 3L, Ref(2), null)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(3)))
        val file = java.io.File(dart.activity.cacheDir, "video.mp4")
        val pending = call("Recorder.prepareRecording", Ref(2), file.path).single()
        // withAudioEnabled returns the same pending recording Ref it was called on.
        assertEquals(listOf(pending), call("PendingRecording.withAudioEnabled", pending))
        ok("VideoRecordEventListener.pigeon_defaultConstructor", 4L)
        val recording = call("PendingRecording.start", pending, Ref(4)).single()
        for (method in listOf("pause", "resume", "stop")) ok("Recording.$method", recording)
        // Maps each announced event's Ref to its type name. Each listener message has the event as
        // its second value, so the events list can be read as names.
        val typeOf = types.flatMap { (type, made) -> made.map { Ref((it as List<*>)[0] as Long) to type } }.toMap()
        // The listener saw four events in order: a start, two plain events in between, and a
        // finalize.
        assertEquals(listOf("VideoRecordEventStart", "VideoRecordEvent", "VideoRecordEvent", "VideoRecordEventFinalize"), events.map { typeOf[(it as List<*>)[1]] })
        // The frame the camera gave the encoder, as the device's own encoder (the codec shadow, 512-byte buffers) gave it back, is in the file.
        assertEquals(640L * 480 * 3 / 2, file.length())
    }

    @Test
    fun anEncoderFailureFinalizesTheRecording() {
        ShadowStatFs.registerStats(dart.activity.cacheDir, 100_000, 100_000, 100_000)
        // Registers an AVC encoder with 512-byte buffers whose processing step throws.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(512, 512) { _, _ -> throw IllegalStateException("broken") })
        val types = made("VideoRecordEventStart", "VideoRecordEventFinalize")
        val events = dart.answer("dev.flutter.pigeon.camera_android_camerax.VideoRecordEventListener.onEvent") { listOf(null) }
        val provider = backCamera()
        ok("Recorder.pigeon_defaultConstructor", 2L, null, null, null)
        ok("VideoCapture.withOutput", 3L, Ref(2), null)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(3)))
        ok("VideoRecordEventListener.pigeon_defaultConstructor", 4L)
        call("PendingRecording.start", call("Recorder.prepareRecording", Ref(2), java.io.File(dart.activity.cacheDir, "video.mp4").path).single(), Ref(4))
        val typeOf = types.flatMap { (type, made) -> made.map { Ref((it as List<*>)[0] as Long) to type } }.toMap()
        // Only a start and a finalize reach the listener: the encoder failure ends the recording
        // without any pause, resume or stop call.
        assertEquals(listOf("VideoRecordEventStart", "VideoRecordEventFinalize"), events.map { typeOf[(it as List<*>)[1]] })
    }

    @Test
    fun selectsResolutionsAndQualities() {
        // Adds a 720P profile of 1280 by 720 at 30 fps for camera 0. No other quality has a
        // profile.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P, ShadowCamcorderProfile.createProfile(0, CamcorderProfile.QUALITY_720P, 0, 0, 0, 30, 1280, 720, 0, 0, 0, 0))
        val made = made("CameraSize", "QualitySelector")
        val provider = backCamera()
        val info = (call("ProcessCameraProvider.getAvailableCameraInfos", provider).single() as List<*>)[0]
        // Data(131, 1) resolves to the 1280x720 profile, announced as a CameraSize. Data(131, 2)
        // has no profile here and returns null.
        val size = call("QualitySelector.getResolution", info, Data(131, 1)).single()
        assertEquals(listOf(listOf<Any>(id(size), 1280, 720)), made["CameraSize"])
        assertEquals(listOf(null), call("QualitySelector.getResolution", info, Data(131, 2)))
        ok("ResolutionStrategy.pigeon_defaultConstructor", 2L, size, Data(133, 2))
        // The strategy echoes back the bound size and the fallback value it was built with.
        assertEquals(listOf(size), call("ResolutionStrategy.getBoundSize", Ref(2)))
        assertEquals(listOf(Data(133, 2)), call("ResolutionStrategy.getFallbackRule", Ref(2)))
        ok("AspectRatioStrategy.pigeon_defaultConstructor", 3L, Data(137, 1), Data(134, 1))
        assertEquals(listOf(Data(134, 1)), call("AspectRatioStrategy.getFallbackRule", Ref(3)))
        ok("QualitySelector.fromOrderedList", 4L, listOf(Data(131, 2), Data(131, 1)), null)
        ok("Recorder.pigeon_defaultConstructor", 5L, null, null, Ref(4))
        // Recorder 5, built with selector 4, returns that same Ref. Recorder 6, built with none,
        // makes its own, the only QualitySelector the host announces in this test.
        assertEquals(listOf(Ref(4)), call("Recorder.getQualitySelector", Ref(5)))
        ok("Recorder.pigeon_defaultConstructor", 6L, null, null, null)
        val default = call("Recorder.getQualitySelector", Ref(6)).single()
        assertEquals(listOf(listOf(id(default))), made["QualitySelector"])
    }

    @Test
    fun givesTheFramePlanes() {
        val made = made("ImageProxy", "PlaneProxy")
        dart.answer("dev.flutter.pigeon.camera_android_camerax.Analyzer.analyze") { listOf(null) }
        val provider = backCamera()
        ok("ImageAnalysis.pigeon_defaultConstructor", 2L, null, null, null)
        ok("Analyzer.pigeon_defaultConstructor", 3L)
        ok("ImageAnalysis.setAnalyzer", Ref(2), Ref(3))
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2)))
        // Fetches the planes of the single frame delivered on binding.
        val planes = call("ImageProxy.getPlanes", Ref((made.getValue("ImageProxy").single() as List<*>)[0] as Long)).single() as List<*>
        // The fourth value of each PlaneProxy message is 640 for the first plane and 320 for the
        // other two.
        assertEquals(listOf(640, 320, 320), made.getValue("PlaneProxy").map { (it as List<*>)[3] })
        // A black frame: luma 16, chroma 128.
        val nv21 = call("ImageProxyUtils.getNv21Buffer", 640L, 480L, planes).single() as ByteArray
        // The NV21 buffer for 640x480 is 640 * 480 * 3 / 2 = 460800 bytes. The last byte is masked
        // with 0xFF because 128 reads as -128 in a signed Byte.
        assertEquals(listOf(640 * 480 * 3 / 2, 16, 128), listOf(nv21.size, nv21.first().toInt(), nv21.last().toInt() and 0xFF))
    }

    @Test
    fun tellsDartOfOrientationChangesCameraErrorsAndPermissions() {
        val sensors = shadowOf(dart.activity.getSystemService(SensorManager::class.java))
        // Registers an accelerometer with the SensorManager shadow, so the orientation manager has
        // a sensor to listen to.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also(sensors::addSensor)
        val turned = dart.answer("dev.flutter.pigeon.camera_android_camerax.DeviceOrientationManager.onDeviceOrientationChanged") { listOf(null) }
        val errors = dart.answer("dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.onCameraError") { listOf(null) }
        ok("DeviceOrientationManager.pigeon_defaultConstructor", 5L)
        ok("DeviceOrientationManager.startListeningForDeviceOrientationChange", Ref(5))
        // The right side up (the accelerometer's x axis up), lying flat (no orientation), then, no longer listened to, upright again.
        for (gravity in listOf(floatArrayOf(9.8f, 0f, 0f), floatArrayOf(0f, 0f, 9.8f), floatArrayOf(0f, 9.8f, 0f))) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, gravity).build())
            // Listening stops after the flat reading, whose z value is positive, so the third
            // reading reaches no listener.
            if (gravity[2] > 0) ok("DeviceOrientationManager.stopListeningForDeviceOrientationChange", Ref(5))
        }
        // Only the first reading was reported: lying flat sends nothing, and the third reading
        // came after listening stopped.
        assertEquals(listOf(listOf(Ref(5), "LANDSCAPE_RIGHT")), turned)

        val provider = backCamera()
        // A camera bound with no preview: its error reaches the system services manager all the same.
        ok("ImageCapture.pigeon_defaultConstructor", 2L, null, 0L, null)
        ok("SystemServicesManager.pigeon_defaultConstructor", 3L)
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2)))
        // The disconnect comes after binding, and idle runs the queued work that delivers the
        // error.
        shadowOf(dart.activity.getSystemService(CameraManager::class.java)).triggerDisconnect()
        dart.idle()
        // The error goes to manager 3, the only SystemServicesManager made, with this text.
        assertEquals(listOf(listOf(Ref(3), "The camera was disconnected.")), errors)

        // The camera and microphone asked for: refused, Dart gets the error; once granted, none.
        val refused = made("CameraPermissionsError").values.single()
        // send takes a callback rather than returning, because the reply waits for the permission
        // result.
        val answers = ArrayList<Any?>()
        dart.send("dev.flutter.pigeon.camera_android_camerax.SystemServicesManager.requestCameraPermissions", Ref(3), true) { answers += it }
        val asked = shadowOf(dart.activity).lastRequestedPermission
        // Passing true adds RECORD_AUDIO to CAMERA in the request.
        assertEquals(listOf(CAMERA, RECORD_AUDIO), asked.requestedPermissions.toList())
        // Answers 0 for the camera and -1 for audio, PackageManager's granted and denied values.
        // idle then lets the reply reach Dart.
        dart.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, -1))
        dart.idle()
        // The reply holds the Ref of the CameraPermissionsError announced with this code and text.
        assertEquals(listOf(listOf(id((answers.single() as List<*>)[0]), "CameraAccessDenied", "Camera access permission was denied.")), refused)
        shadowOf(dart.activity.application).grantPermissions(CAMERA)
        // With CAMERA already granted and audio not asked for, the request returns a null result.
        ok("SystemServicesManager.requestCameraPermissions", Ref(3), false)
    }

    @Test
    fun stoppingTheActivityClosesTheCameraAndStartingReopensIt() {
        val made = made("CameraState")
        val provider = backCamera()
        val info = (call("ProcessCameraProvider.getAvailableCameraInfos", provider).single() as List<*>)[0]
        ok("Preview.pigeon_defaultConstructor", 2L, null, 0L)
        val state = call("CameraInfo.getCameraState", info).single()
        call("ProcessCameraProvider.bindToLifecycle", provider, Ref(1), listOf(Ref(2)))
        for (step in listOf({ dart.controller.pause().stop() }, { dart.controller.start() })) {
            step()
            dart.idle()
            call("LiveData.getValue", state)
        }
        // Stopping gives the value that unbinding gave in
        // bindingOpensTheChosenCameraAndUnbindingClosesIt. Starting again gives the value that
        // binding gave.
        assertEquals(listOf(Data(135, 0), Data(135, 2)), made.getValue("CameraState").map { (it as List<*>)[1] })
    }
}
