package imagepicker

import channels.ReplySender

/** The answer to a pick: the picked paths in [results], or an error, sent through the reply. */
class PickerResult(@JvmField val results: ArrayList<Any?>, @JvmField val reply: ReplySender) {
    fun success(paths: List<String>?) {
        results.add(0, paths)
        reply.reply(results)
    }

    fun error(error: PickerMessages.PickerError) = reply.reply(listOf(error.code, error.message, error.details))
}
