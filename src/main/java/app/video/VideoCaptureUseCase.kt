package app.video

import app.cameracore.PreviewUseCase
import app.pigeon.ChannelMessageHandler
import app.tasks2.TaskRunnable
import app.videoconfig.VideoCaptureSettings
import camera.ImageReaderProxy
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
    override val reader: ImageReaderProxy? get() = null
    private var camera: CameraImpl? = null
    private val observer = Observable.Observer { source(if (it == StreamState.Value.STREAMING) RecordingStates.State.ACTIVE_NON_STREAMING else RecordingStates.State.INACTIVE) }

    init {
        listener = ChannelMessageHandler(output.surface, 0)
    }

    override fun attach(camera: CameraImpl?) {
        this.camera?.streamObservers?.remove(observer)
        (output.pendingConfig as EncoderSession?)?.release()
        output.pendingConfig = camera?.let { EncoderSession() }
        camera?.streamObservers?.put(observer, camera.executor)
        source(RecordingStates.State.INACTIVE)
        this.camera = camera
    }

    private fun source(state: RecordingStates.State) = output.executor.execute(TaskRunnable(7, output, state))

    private companion object {
        val OUTPUT = Config.Option("camerax.video.VideoCapture.videoOutput")
    }
}
