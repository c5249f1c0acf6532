/*
 * Answers the last known position on a method channel and streams GPS position updates on an event
 * channel, through one LocationManager that both paths share. Both paths first require fine or
 * coarse location permission and report permissionDenied otherwise. The one-shot path wraps its
 * lookup in a completed Task, so success and failure go through listeners. The stream registers a
 * listener in onListen and keeps it so that onCancel can remove it; setUp installs the one plug-in
 * instance on both channels.
 */
package geolocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.channel.EventEmitter
import app.contentcompat.ContextHelper
import app.location.LocationErrorCode
import app.messaging.StreamChannel
import channels.EventStream
import com.google.android.gms.tasks.Tasks
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The geolocator plug-in on the device's LocationManager: the last known position on its method
 * channel, and the position updates on its event channel, once the app may read the location.
 */
class GeolocatorPlugin(private val context: Context) : MethodChannel.MethodCallHandler, EventChannel.StreamHandler {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * Null while no stream is active; onCancel removes this exact instance.
     */
    private var listener: LocationListener? = null

    /**
     * Either permission is enough: coarse alone passes.
     */
    private fun permitted() = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        .any { ContextHelper.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method != "getLastKnownPosition") return result.notImplemented()
        val errors = app.channel.ChannelHandler(tf.d_2.b_2.a_2 { code, message -> result.error(code, message as String?, null) }, 0)
        if (!permitted()) return errors.e(LocationErrorCode.permissionDenied)
        val task = try {
            // Keeps the newest fix across all enabled providers, dropping those without one: a GPS
            // fix at time 1000 and a network fix at 2000 yield the network one; none gives null.
            Tasks.forResult(locationManager.getProviders(true).mapNotNull(locationManager::getLastKnownLocation).maxByOrNull { it.time })
        } catch (e: Exception) {
            // Exceptions from the lookup become a failed task, so the failure listener reports
            // them.
            Tasks.forException<Location?>(e)
        }
        task.addOnSuccessListener { location ->
            if (location == null) result.success(null) else app.pigeon.ChannelHandler(EventEmitter(result::success), 0).onLocation(location)
        }.addOnFailureListener(app.font.ChannelDispatcher(errors, 0))
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        val errors = app.pigeon.ChannelDispatcher(StreamChannel.Handler.Emitter { code, message -> events.error(code!!, message, null) }, 0)
        if (!permitted()) return errors.onEvent(LocationErrorCode.permissionDenied)
        // Only GPS is checked and used, so a device with just network location enabled gets
        // locationServicesDisabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return errors.onEvent(LocationErrorCode.locationServicesDisabled)
        val positions = app.channel.handlers.PigeonHandler(EventStream.Listener.Sink(events::success), 0)
        listener = LocationListener(positions::onPositionChanged).also {
            // A minimum time of 0 and a distance of 0 ask for every update, delivered on the main
            // looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, it, Looper.getMainLooper())
        }
    }

    override fun onCancel(arguments: Any?) {
        // Does nothing when no stream was started.
        listener?.let(locationManager::removeUpdates)
        listener = null
    }

    companion object {
        /** Sets the plug-in on its method channel and its position stream. */
        fun setUp(messenger: BinaryMessenger, plugin: GeolocatorPlugin) {
            // The same instance handles both channels, so the method and stream paths share its
            // location manager and listener.
            MethodChannel(messenger, "flutter.baseflow.com/geolocator_android").setMethodCallHandler(plugin)
            EventChannel(messenger, "flutter.baseflow.com/geolocator_updates_android").setStreamHandler(plugin)
        }
    }
}
