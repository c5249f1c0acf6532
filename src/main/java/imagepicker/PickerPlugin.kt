package imagepicker

import android.app.Activity
import app.callbacks.setUpHandlers
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/** The image picker plug-in; its activity state is set while an activity is attached. */
class PickerPlugin {
    @JvmField var activityState: ActivityState? = null

    fun attach(activity: Activity) {
        activityState = ActivityState(activity, PickerDelegate(activity))
    }

    fun detach() {
        activityState = null
    }

    class ActivityState(@JvmField val activity: Activity?, @JvmField val pickerDelegate: PickerDelegate?)

    companion object {
        /** Sets up pickImages, pickMedia and pickVideos of the image picker's host API on [plugin]. */
        fun setUp(messenger: BinaryMessenger, plugin: PickerPlugin) =
            setUpHandlers(messenger, "dev.flutter.pigeon.image_picker_android.ImagePickerApi.", PickerMessages.Codec, mapOf(
                "pickImages" to app.channel.handlers.ChannelHandler2(plugin, 1),
                "pickMedia" to app.channel.handlers.PigeonHandler(plugin, 2),
                "pickVideos" to BasicMessageChannel.MessageHandler { _, reply -> plugin.activityState!!.pickerDelegate!!.pickVideo(PickerResult(ArrayList(), reply)) },
            ))
    }
}
