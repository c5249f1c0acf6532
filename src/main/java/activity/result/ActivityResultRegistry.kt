package activity.result

import activityresult.ResultCallback
import activityresult.ResultLauncher
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Keeps the activity-result requests of an activity: each key gets a request code, and a result
 * that comes back under that code reaches the key's callback.
 */
abstract class ActivityResultRegistry {
    class CallbackAndContract<O>(val callback: ResultCallback<O>?, val contract: ActivityResultContract<*, out O>)

    val rcToKey = HashMap<Int, String>()
    val keyToRc = HashMap<String, Int>()
    val keyToCallback = HashMap<String, CallbackAndContract<Any?>>()
    val launchedKeys = ArrayList<String>()
    val pendingResults = HashMap<String, Intent?>()
    val parsedPendingResults = HashMap<String, Any?>()
    private var nextRequestCode = 0x10000

    /** Starts the request: an activity for result, or a synchronous result delivered at once. */
    abstract fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I)

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ResultCallback<O>): ResultLauncher<I> {
        val requestCode = keyToRc.getOrPut(key) { nextRequestCode++.also { rcToKey[it] = key } }
        @Suppress("UNCHECKED_CAST")
        keyToCallback[key] = CallbackAndContract(callback, contract) as CallbackAndContract<Any?>
        @Suppress("UNCHECKED_CAST")
        if (parsedPendingResults.containsKey(key)) callback.onActivityResult(parsedPendingResults.remove(key) as O)
        return object : ResultLauncher<I> {
            override fun launch(input: I) {
                launchedKeys.add(key)
                onLaunch(requestCode, contract, input)
            }

            override fun unregister() {
                launchedKeys.remove(key)
                keyToRc.remove(key)?.let { rcToKey.remove(it) }
                keyToCallback.remove(key)
            }
        }
    }

    /** Hands a returned activity result to the callback of the request code's key. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = rcToKey[requestCode] ?: return false
        val entry = keyToCallback[key]
        if (entry?.callback != null && launchedKeys.remove(key)) {
            entry.callback.onActivityResult(entry.contract.parseResult(resultCode, data))
        } else if (entry != null) {
            // Kept parsed, so that register hands it to the next callback for the key.
            pendingResults.remove(key)
            parsedPendingResults[key] = entry.contract.parseResult(resultCode, data)
        } else {
            parsedPendingResults.remove(key)
            pendingResults[key] = data
        }
        return true
    }
}
