/*
 * Handles one pigeon message: it reads the feature name, asks the api, and replies with either a
 * one-element list or an error list.
 */
package app.pigeon

import app.callbacks.FeatureSupportApi
import app.callbacks.PigeonError
import io.flutter.plugin.common.BasicMessageChannel

/** Answers `WebViewFeature.isFeatureSupported`: args [feature], reply [supported] or an error list. */
class IsFeatureSupportedHandler(val api: FeatureSupportApi, val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Expects a list whose first element is the feature name.
        val feature = (message as List<*>)[0] as String
        val wrapped = try {
            listOf(api.isFeatureSupported(feature))
        } catch (thrown: Throwable) {
            // A PigeonError keeps its own code, message and details; any other throwable goes
            // through ErrorWrapper.
            if (thrown is PigeonError) listOf(thrown.code, thrown.errorMessage, thrown.details)
            else app.storage.ErrorWrapper.wrapError(thrown)
        }
        reply.reply(wrapped)
    }
}
