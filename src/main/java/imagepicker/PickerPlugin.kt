package imagepicker

import android.app.Activity
import app.callbacks.setUpHandlers
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** The image picker plug-in; its activity state is set while an activity is attached. */
class PickerPlugin {
    @JvmField var activityState: ActivityState? = null

    /** Attaches [activity], whose camera permission answers go to the delegate. */
    fun attach(activity: FlutterFragmentActivity) {
        activityState = ActivityState(activity, PickerDelegate(activity).also(activity::addRequestPermissionsResultListener))
    }

    /** Detaches the activity, which no longer hands the delegate its permission answers. */
    fun detach() {
        activityState?.let { (it.activity as FlutterFragmentActivity).removeRequestPermissionsResultListener(it.pickerDelegate!!) }
        activityState = null
    }

    class ActivityState(@JvmField val activity: Activity?, @JvmField val pickerDelegate: PickerDelegate?)

    companion object {
        /** Sets up pickImages, pickMedia and pickVideos of the image picker's host API on [plugin]. */
        fun setUp(messenger: BinaryMessenger, plugin: PickerPlugin) =
            setUpHandlers(messenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.", PickerMessages.Codec, mapOf(
                "pickImages" to app.channel.handlers.ChannelHandler2(plugin, 1),
                "pickMedia" to app.channel.handlers.PigeonHandler(plugin, 2),
                "pickVideos" to BasicMessageChannel.MessageHandler { message, reply ->
                    val result = PickerResult(ArrayList(), reply)
                    val delegate = plugin.activityState?.pickerDelegate
                    if (delegate == null) result.error(PickerMessages.PickerError("no_activity", "image_picker plugin requires a foreground activity."))
                    else {
                        val source = (message as List<*>)[0] as PickerMessages.SourceSpec
                        // As for a photo, ordinal 1 selects the front camera and every other value the rear one.
                        source.camera?.let { delegate.cameraDevice = if (it.ordinal != 1) PickerDelegate.CameraFacing.REAR else PickerDelegate.CameraFacing.FRONT }
                        delegate.pickVideo(result, source.type == PickerMessages.SourceType.CAMERA)
                    }
                },
            ))
    }
}
