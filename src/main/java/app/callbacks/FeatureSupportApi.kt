package app.callbacks

import app.pigeon.IsFeatureSupportedHandler
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

/**
 * Host side of the `WebViewFeature.isFeatureSupported` channel.
 */
abstract class FeatureSupportApi(val pigeonRegistrar: PigeonRegistrar) {
  abstract fun isFeatureSupported(feature: String): Boolean

  companion object {
    /** Sets up an instance of `FeatureSupportApi` to handle messages through the `binaryMessenger`. */
    fun setUp(binaryMessenger: BinaryMessenger, api: FeatureSupportApi?) {
      // Without an api the default codec is used.
      val codec = api?.pigeonRegistrar?.getCodec() ?: DefaultPigeonCodec()
      run {
        // The channel name must match the one the Dart side sends on, or its calls never reach
        // this handler.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewFeature.isFeatureSupported", codec, null)
        if (api != null) {
          channel.setMessageHandler(IsFeatureSupportedHandler(api, 11))
        } else {
          // A null handler unregisters any earlier one, so this side stops answering the channel.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
