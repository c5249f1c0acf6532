package camera2

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.camera.CameraController
import app.camera.CameraStateType
import app.camera.MeteringRepeatingManager
import app.camera2.CameraDeviceController
import app.cameracore.Preview
import app.cameracore.PreviewUseCase
import app.channel.handlers.ChannelHandler2
import app.dispatch.CompletionRunnable
import app.dispatch.RequestRunnable
import app.dispatch.StateRunnable
import app.pigeon.ChannelMessageHandler
import app.tasks2.CameraIdentifier
import app.tasks2.StateSnapshot
import app.tasks2.TaskRunnable
import camera.ImageReaderProxy
import camera.session.StateCallbackAdapter
import camera.zoom.LiveObservable
import camera.zoom.SessionConfig
import camera.zoom.UseCaseRegistry
import camera2.interop.InteropControl
import cameraimpl.LiveState
import cameraimpl.Observable
import concurrent.FutureAdapter
import streaminfo.StreamState
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A camera on [executor], opened through [manager]: its state, device, control, use cases and capture session. */
class CameraImpl(identifier: CameraIdentifier, manager: CameraManager, @JvmField val executor: Executor) {
    @JvmField val id = identifier.internalId
    @JvmField val characteristics: CameraCharacteristics = manager.getCameraCharacteristics(id)

    enum class InternalState {
        RELEASED, RELEASING, CLOSING, INITIALIZED, PENDING_OPEN, UNINITIALIZED, OPENING, OPENED, CONFIGURED,
        REOPENING, REOPENING_QUIRK,
    }

    /** A use case as the camera sees it. */
    class UseCaseInfo(private val id: String, private val type: Class<*>) {
        fun useCaseId(): String = id

        fun useCaseType(): Class<*> = type
    }

    /** A use case whose frames the camera writes into its [reader]; told when it is attached and detached (null). */
    interface Output {
        val reader: ImageReaderProxy?

        fun attach(camera: CameraImpl?)
    }

    /** One capture session; a new one is made for each configuration. */
    class CaptureSession

    /** A reopen waiting to run; [cancelled] once it is called off. */
    class PendingReopen {
        @JvmField val cancelled = AtomicBoolean(false)
    }

    class DeviceCallback {
        @JvmField var pendingReopen: PendingReopen? = null

        fun cancelReopen() {
            pendingReopen?.cancelled?.set(true)
            pendingReopen = null
        }
    }

    /** A reopen scheduled after a delay; [cancel] tells whether one was called off. */
    class ReopenScheduler {
        @JvmField var scheduled = false

        fun cancel(): Boolean = scheduled.also { scheduled = false }
    }

    @JvmField var state = InternalState.INITIALIZED
    @JvmField var device: CameraDevice? = null
    @JvmField val control = CameraControl(executor)
    @JvmField val interop = InteropControl(control, executor)
    @JvmField val torch = CameraController(CameraController.TorchControl())
    @JvmField val focusMetering = z.x0_2(executor)
    @JvmField val meteringRepeating = MeteringRepeatingManager(executor)
    @JvmField val controller = CameraDeviceController(CameraDeviceController.ManagerCompat(manager), CameraDeviceController.Info(id), executor)
    @JvmField val useCaseRegistry = UseCaseRegistry()
    @JvmField val deviceCallback = DeviceCallback()
    @JvmField val reopenScheduler = ReopenScheduler()
    @JvmField val releasingSessions = LinkedHashMap<CaptureSession, Any>()
    @JvmField var captureSession = CaptureSession()
    @JvmField var sessionOpened = false
    @JvmField var detachedNotices = 0
    @JvmField val sessions = SessionRepository()
    @JvmField var session: SyncCaptureSession? = null
    @JvmField var repeatingTargets = emptyList<ImageReaderProxy>()

    /** Who is told of the camera's state and of its stream's, each on its executor. */
    @JvmField val stateObservers = LinkedHashMap<LiveState.Observer, Executor>()
    @JvmField val streamObservers = LinkedHashMap<Observable.Observer, Executor>()
    @JvmField val configListeners = arrayListOf<SessionConfig.Listener>(control)

    /** The camera's latest state, as its fetches read it. */
    @JvmField val observableState = LiveObservable()
    private val handler = Handler(Looper.getMainLooper())

    init {
        control.issue = ::issue
        setState(InternalState.INITIALIZED)
    }

    /** The state Dart sees. */
    val publicState: CameraStateType get() = when (state) {
        InternalState.OPENED, InternalState.CONFIGURED -> CameraStateType.OPEN
        InternalState.OPENING, InternalState.REOPENING, InternalState.REOPENING_QUIRK -> CameraStateType.OPENING
        InternalState.PENDING_OPEN -> CameraStateType.PENDING_OPEN
        InternalState.CLOSING, InternalState.RELEASING -> CameraStateType.CLOSING
        else -> CameraStateType.CLOSED
    }

    fun debugLog(message: String, throwable: Throwable?) {
        Log.d("Camera2CameraImpl", "{Camera@$id}] $message", throwable)
    }

    fun setState(state: InternalState) {
        debugLog("Transitioning camera internal state: ${this.state} --> $state", null)
        this.state = state
        val snapshot = StateSnapshot(publicState, null)
        observableState.data.setValue(LiveObservable.Result(snapshot))
        for ((observer, executor) in stateObservers) executor.execute(TaskRunnable(0, snapshot, observer))
    }

    fun info(useCase: Any) = UseCaseInfo(useCase.javaClass.name + useCase.hashCode(), if (useCase is Preview) PreviewUseCase::class.java else useCase.javaClass)

    fun isAttached(useCase: Any?) = useCase != null && useCaseRegistry.isAttached(info(useCase).useCaseId())

    /** Attaches [useCases] and opens the camera when it is closed; throws when the device cannot be opened. */
    fun attach(useCases: List<Any>) {
        for (useCase in useCases) {
            useCaseRegistry.attachments.getOrPut(info(useCase).useCaseId()) { UseCaseRegistry.Entry(useCase) }.apply { attached = true; active = true }
            (useCase as? Output)?.attach(this)
            (useCase as? PreviewUseCase)?.updateOutputs()
            if (useCase is Preview) control.previewTracker.preview = useCase
        }
        meteringRepeating.isAttached = useCaseRegistry.attachedConfigs().all { it is G.X_2 }
        val metering = FutureAdapter.getFuture(ChannelMessageHandler(meteringRepeating, 28))
        metering.addListener({ debugLog("Metering repeating attached: ${metering.get()}", null) }, executor)
        if (useCaseRegistry.attachedConfigs().isEmpty()) return
        if (state != InternalState.INITIALIZED) {
            updateSessionConfig()
            if (state == InternalState.OPENED) { resetSession(); openSession() }
            return
        }
        setState(InternalState.PENDING_OPEN)
        // The device is first opened and closed again with the session's callbacks; once that worked it is opened for the use cases.
        val check = FutureAdapter.getFuture(ChannelHandler2(controller, 0))
        check.addListener({ if (runCatching { check.get() }.isSuccess) open() else setState(InternalState.INITIALIZED) }, executor)
        if (check.isDone) runCatching { check.get() }.exceptionOrNull()?.let { throw it.cause ?: it }
    }

    /** Marks [useCases] inactive and detaches them; the camera closes once none is left. */
    fun detach(useCases: List<Any>) {
        val infos = ArrayList(useCases.map(::info))
        for (info in infos) executor.execute(StateRunnable(8, this, info.useCaseId()))
        useCases.forEach { (it as? Output)?.attach(null) }
        executor.execute(RequestRunnable(9, this, infos))
        executor.execute { if (state == InternalState.CLOSING) finishClosing() }
    }

    /** Queues [request] for the camera's control, which issues it on the session. */
    fun submit(request: CaptureCallbacks.Request) = executor.execute(RequestRunnable(10, control, request))

    private fun open() {
        setState(InternalState.OPENING)
        runCatching {
            controller.cameraManager.impl.openCamera(id, executor, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    device = camera
                    setState(InternalState.OPENED)
                    openSession()
                }

                override fun onDisconnected(camera: CameraDevice) = failed("The camera was disconnected.")

                override fun onError(camera: CameraDevice, error: Int) = failed("The camera device failed with error $error.")
            })
        }.onFailure { setState(InternalState.INITIALIZED) }
    }

    /** Who hears of a device error: the plug-in tells the system services managers that Dart created, whatever use cases are bound. */
    @JvmField var errorListener: (String) -> Unit = {}

    /** Closes after a device error, which [errorListener] hears. */
    private fun failed(description: String) {
        errorListener(description)
        finishClosing()
    }

    private fun outputs() = useCaseRegistry.attachedConfigs().filterIsInstance<Output>().mapNotNull { it.reader?.to(it) }

    /** A request to [targets] with the values of the camera's controls and its Camera2 interop options. */
    @Suppress("UNCHECKED_CAST")
    private fun request(template: Int, targets: List<ImageReaderProxy>) = device!!.createCaptureRequest(template).apply {
        targets.forEach { addTarget(it.surface) }
        control.options.forEach { (key, value) -> set(key as CaptureRequest.Key<Any?>, value) }
        interop.options.forEach { (option, value) -> set(option.token as CaptureRequest.Key<Any?>, value) }
    }.build()

    /**
     * Issues a request on the configured session: one that names outputs is captured, the device writing a frame into each;
     * one without becomes the session's repeating request, with the controls' values as they are now.
     */
    private fun issue(request: CaptureCallbacks.Request) {
        val sync = session ?: return
        val session = sync.sessionCompat?.session as CameraCaptureSession? ?: return
        val targets = request.surfaces.filterIsInstance<ImageReaderProxy>()
        if (targets.isEmpty()) return session.setRepeatingRequest(request(request.template, repeatingTargets), null, handler).let {}
        session.capture(request(request.template, targets), null, handler)
        targets.forEach { it.draw() }
        sync.adapter?.onReady(session)
    }

    fun updateRepeatingConfig() = updateSessionConfig()

    fun updateControlConfig() = updateSessionConfig()

    /** Tells each config listener of the session's configuration. */
    fun updateSessionConfig() {
        val config = SessionConfig(control.template, outputs().map { it.first })
        for (listener in configListeners) executor.execute(CompletionRunnable(15, listener, config))
    }

    fun newCaptureSession() = CaptureSession()

    fun notifyDetached() {
        detachedNotices++
    }

    fun resetSession() {
        sessionOpened = false
        interop.active = false
        session?.close(executor)
        session = null
    }

    /** Opens a capture session over the attached use cases' outputs; it streams to all but the still captures'. */
    fun openSession() {
        sessionOpened = true
        val device = device ?: return
        val outputs = outputs()
        val sync = SyncCaptureSession(sessions) { stream(StreamState.Value.IDLE) }
        synchronized(sessions.lock) { sessions.creatingSessions.add(sync) }
        session = sync
        sync.adapter = StateCallbackAdapter(object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                sync.sessionCompat = CaptureSessionCompat(session)
                synchronized(sessions.lock) { sessions.creatingSessions.remove(sync); sessions.openSessions.add(sync) }
                control.setActive(true)
                interop.active = true
                interop.completer?.let { interop.completer = null; RequestRunnable(3, interop, it).run() }
                val repeating = outputs.filter { it.second !is G.X_2 }.map { it.first }
                repeatingTargets = repeating
                session.setRepeatingRequest(request(control.template, repeating), null, handler)
                // Robolectric's device neither streams nor reports it: its stand-in does.
                repeating.forEach { it.draw() }
                sync.adapter?.onActive(session)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) = finishClosing()

            override fun onActive(session: CameraCaptureSession) = stream(StreamState.Value.STREAMING)
        }, executor)
        device.createCaptureSession(outputs.map { it.first.surface }, sync.adapter!!, handler)
    }

    private fun stream(value: StreamState.Value) {
        for ((observer, executor) in streamObservers) executor.execute(TaskRunnable(10, observer, value))
    }

    fun closeDevice() {
        device?.close()
        device = null
    }

    /** Ends a close: with no device left the camera is back to INITIALIZED. */
    fun finishClosing() {
        resetSession()
        closeDevice()
        setState(InternalState.INITIALIZED)
    }
}
