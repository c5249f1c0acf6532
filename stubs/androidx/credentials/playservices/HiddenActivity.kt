/*
 * Stand-in for the credentials library's HiddenActivity: [a] is the receiver of its result, and
 * [a] (the method) sends a failure type and message to it and finishes.
 */
package androidx.credentials.playservices

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

open class HiddenActivity : Activity() {
    @JvmField var a: ResultReceiver? = null

    fun a(receiver: ResultReceiver, errorType: String, message: String?) {
        val bundle = Bundle()
        bundle.putBoolean("FAILURE_RESPONSE", true)
        bundle.putString("EXCEPTION_TYPE", errorType)
        bundle.putString("EXCEPTION_MESSAGE", message)
        receiver.send(Int.MAX_VALUE, bundle)
        finish()
    }
}
