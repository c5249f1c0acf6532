package app.callbacks

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.flutter.plugin.common.BinaryMessenger
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Pigeon's instance manager: the Java objects that Dart holds, by identifier. Host-created objects get
 * identifiers from 65536 up. Each object is held weakly and, until Dart drops it, strongly; once one is
 * collected, the release task (app.tasks.TaskRunnable kind 3) tells Dart to drop it.
 * Built from a BinaryMessenger alone it is the api end that carries that message on the messenger.
 */
class InstanceManager private constructor(messenger: BinaryMessenger?, listener: PigeonRegistrar.ApiHolder?) {
    constructor(binaryMessenger: BinaryMessenger) : this(binaryMessenger, null)

    constructor(finalizationListener: PigeonRegistrar.ApiHolder) : this(null, finalizationListener)

    lateinit var binaryMessenger: BinaryMessenger
    lateinit var finalizationListener: PigeonRegistrar.ApiHolder

    /** A weak reference that lands on [referenceQueue] once its object is collected. */
    class TrackedReference(instance: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(instance, queue)

    private val identifiers = WeakHashMap<Any, Long>()
    @JvmField val weakInstances = HashMap<Long, WeakReference<Any>>()
    @JvmField val strongInstances = HashMap<Long, Any>()
    @JvmField val weakReferenceIds = HashMap<TrackedReference, Long>()
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField var finalizationStopped = false
    @JvmField var releaseInterval = 3000L
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val releaseTask: Runnable = app.tasks.TaskRunnable(this, 3)
    private var nextIdentifier = 65536L

    init {
        if (messenger != null) binaryMessenger = messenger
        if (listener != null) {
            finalizationListener = listener
            handler.postDelayed(releaseTask, releaseInterval)
        }
    }

    /** Warns when the manager is used after finalization was stopped. */
    fun checkFinalizer() {
        if (finalizationStopped) Log.w("PigeonInstanceManager", "The manager was used after calls to the finalization listener were stopped.")
    }

    fun containsInstance(instance: Any?): Boolean {
        checkFinalizer()
        return identifiers.containsKey(instance)
    }

    /** The identifier of [instance], which is held strongly again; null when it is not held. */
    fun getIdentifierForStrongReference(instance: Any?): Long? {
        checkFinalizer()
        val identifier = identifiers[instance] ?: return null
        strongInstances[identifier] = instance!!
        return identifier
    }

    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        checkFinalizer()
        addInstance(instance, identifier)
    }

    /** Adds an instance that Dart created, under the name the camera api calls. */
    fun add(instance: Any, identifier: Long) = addDartCreatedInstance(instance, identifier)

    fun addHostCreatedInstance(instance: Any): Long {
        checkFinalizer()
        require(!containsInstance(instance)) { "Instance of ${instance.javaClass} has already been added." }
        val identifier = nextIdentifier++
        addInstance(instance, identifier)
        return identifier
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getInstance(identifier: Long): T? {
        checkFinalizer()
        return weakInstances[identifier]?.get() as T?
    }

    private fun addInstance(instance: Any, identifier: Long) {
        require(identifier >= 0) { "Identifier must be >= 0: $identifier" }
        require(!weakInstances.containsKey(identifier)) { "Identifier has already been added: $identifier" }
        val reference = TrackedReference(instance, referenceQueue)
        identifiers[instance] = identifier
        weakInstances[identifier] = reference
        weakReferenceIds[reference] = identifier
        strongInstances[identifier] = instance
    }
}
