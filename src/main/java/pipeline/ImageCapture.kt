package pipeline

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.media.ExifInterface
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.camera.core.f_2
import app.camera.FlashMode
import app.channel.handlers.ChannelHandler
import app.channel.handlers.ChannelHandler2
import app.dispatch.RequestRunnable
import app.executors.ExecutorProvider
import app.font.MultiTypeHolder
import app.tasks2.CallbackRunnable
import app.tasks2.CameraRequestBuilder
import app.tasks2.CaptureRequests
import app.tasks2.CaptureResult
import app.tasks2.TaskRunnable
import camera.ImageReaderProxy
import camera.processing.CaptureProcessor
import camera2.CameraControl
import camera2.CameraImpl
import camera2.CaptureCallbacks
import com.google.common.util.concurrent.Futures
import helpers.CompositeHelper
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.function.Consumer

/** CameraX's ImageCapture over the capture pipeline: each picture is a request queued on [requests], captured into [reader] and handed on by [node]. */
class ImageCapture(resolution: Size, @JvmField val flashMode: FlashMode? = null) : G.X_2(), CameraImpl.Output {
    override val reader = CompositeHelper.newImageReader(resolution.width, resolution.height, ImageFormat.JPEG, 2)
    @JvmField var camera: CameraImpl? = null
    @JvmField val requests = CameraRequestBuilder()
    @JvmField val node = CaptureNode()
    private val main = ExecutorProvider.executor()
    private var captures = 0L

    init {
        reader.setListener(ChannelHandler(node, 0))
        // Once a request's result is in, the next request waiting is issued.
        node.callback = CaptureNode.Callback { main.execute(CallbackRunnable(requests, 0)) }
    }

    override fun attach(camera: CameraImpl?) {
        this.camera = camera
    }

    override fun M(options: G.X_2.g_2, executor: Executor, callback: G.X_2.h_2) = main.execute {
        requests.pendingRequests.add(Runnable { take(options.a, executor, callback) })
        if (requests.pendingRequests.size == 1 && node.a == null) requests.processNext()
    }

    private fun take(file: File, executor: Executor, callback: G.X_2.h_2) {
        val camera = camera?.takeIf { it.session != null } ?: return done(file) { executor.execute { callback.b(G.Y_2("Not bound to a valid Camera [$this]", null)) } }
        node.a = M.q_2.a_2(file)
        // The picture turns by the sensor's orientation less the target rotation (plus it, for a front camera's mirrored view).
        val sensor = camera.characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val front = camera.characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        val rotation = (sensor + (if (front) 1 else -1) * u7.b_2.p(m()) + 360) % 360
        node.e = M.q_2.b_2({ save((it as M.h_2).b as ImageReaderProxy.Frame, file, rotation, executor, callback) }, { error -> done(file) { executor.execute { callback.b((error as M.i).b) } } })
        // The request goes to the camera once the capture has started; with the flash on, after the AE precapture.
        val start = CaptureProcessor {
            val precapture = if (flashMode == FlashMode.ON) W1.b_2.a(ChannelHandler(camera.focusMetering, 0)) else Futures.immediateFuture(null)
            precapture.addListener({ camera.submit(CaptureCallbacks.Request(CameraControl.TEMPLATE_STILL_CAPTURE, listOf(reader))) }, main)
        }
        main.execute(RequestRunnable(5, start, CaptureRequests.Output((captures + 1).toInt())))
    }

    private fun save(frame: ImageReaderProxy.Frame, file: File, rotation: Int, executor: Executor, callback: G.X_2.h_2) = done(file) {
        try {
            val jpeg = frame.use { it.jpeg() }
            // Devices with the large-JPEG quirk (which kind 7 holds) pad a JPEG after its end marker; the padding is dropped.
            file.writeBytes(jpeg.copyOf(MultiTypeHolder(7).jpegDataLength(jpeg)))
            val orientation = listOf(ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_ROTATE_270)[rotation / 90]
            ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation") }.saveAttributes()
            executor.execute { callback.a(file) }
        } catch (e: IOException) {
            executor.execute { callback.b(G.Y_2("Failed to write image", e)) }
        }
    }

    /** Ends the request in progress after [body], handing its result on. */
    private fun done(file: File, body: () -> Unit) {
        body()
        node.a = null
        main.execute(TaskRunnable(4, node, CaptureResult(file, ++captures)))
    }
}

/** CameraX's ImageAnalysis: the camera streams frames into its [reader], from where they reach the analyzer. */
class ImageAnalysis(resolution: Size) : G.N_2(), CameraImpl.Output {
    override val reader = CompositeHelper.newImageReader(resolution.width, resolution.height, ImageFormat.YUV_420_888, 4)

    override fun attach(camera: CameraImpl?) {}

    /** Hands each frame to [analyze] while it is the analysis's analyzer; otherwise the frame is closed. */
    fun setAnalyzer(analyze: (ImageProxy) -> Unit) {
        lateinit var analyzer: f_2
        analyzer = f_2(Consumer { if (a === analyzer) analyze(it) else it.close() })
        a = analyzer
        reader.setListener(ChannelHandler2(analyzer, 0))
    }
}
