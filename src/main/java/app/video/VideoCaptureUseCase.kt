package app.video

import android.graphics.ImageFormat
import app.cameracore.PreviewUseCase
import app.cameraimpl.ImageReaderSource
import app.pigeon.ChannelMessageHandler
import app.tasks2.TaskRunnable
import app.videoconfig.VideoCaptureSettings
import helpers.CompositeHelper
import camera.zoom.CaptureRequestBuilder
import camera.zoom.Config
import camera2.CameraImpl
import cameraimpl.Observable
import recording.Recorder
import recording.RecordingStates
import streaminfo.StreamState

/**
 * A video capture use case, with the settings it was built from: while it is attached to a camera, its output (the
 * recorder) has an encoder session and hears whether the camera streams; its transformation goes to the recorder.
 */
class VideoCaptureUseCase(val settings: VideoCaptureSettings) : PreviewUseCase(), CameraImpl.Output {
    /** Collects the options of a use case for [output]. */
    class Builder(val output: VideoOutput) {
        val mutableConfig = CaptureRequestBuilder().apply { insertOption(OUTPUT, Config.OptionPriority.REQUIRED, output) }
    }

    val output get() = settings.config.options[OUTPUT] as Recorder
    /** The encoder's input surface: the camera streams into it, and the recorder encodes its frames while it records. */
    override val reader = CompositeHelper.newImageReader(640, 480, ImageFormat.YUV_420_888, 4)
    private var camera: CameraImpl? = null
    private val observer = Observable.Observer { source(if (it == StreamState.Value.STREAMING) RecordingStates.State.ACTIVE_NON_STREAMING else RecordingStates.State.INACTIVE) }

    init {
        listener = ChannelMessageHandler(output.surface, 0)
        reader.setListener(ImageReaderSource.ImageListener { output.encodeLatest() })
    }

    override fun attach(camera: CameraImpl?) {
        this.camera?.streamObservers?.remove(observer)
        (output.pendingConfig as EncoderSession?)?.release()
        output.pendingConfig = camera?.let { EncoderSession() }
        camera?.streamObservers?.put(observer, camera.executor)
        source(RecordingStates.State.INACTIVE)
        output.videoInput = camera?.let { reader }
        this.camera = camera
    }

    private fun source(state: RecordingStates.State) = output.executor.execute(TaskRunnable(7, output, state))

    private companion object {
        val OUTPUT = Config.Option("camerax.video.VideoCapture.videoOutput")
    }
}
