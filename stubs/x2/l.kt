/*
 * Stand-in for androidx.credentials' CredentialProviderFactory under its obfuscated name: [a] finds
 * the provider registered for a request type in [providers] (none on a device without one). [a_2]
 * is a credential provider and [b_2] the callback it answers.
 */
package x2

import android.content.Context
import android.os.CancellationSignal
import java.util.concurrent.Executor

class l(@JvmField val context: Context) {
    fun interface a_2 {
        fun onClearCredential(request: x2.a_2, cancellationSignal: CancellationSignal?, executor: Executor, callback: b_2)
    }

    interface b_2 {
        fun onResult(result: Any?)

        fun a(error: Exception)
    }

    companion object {
        @JvmField val providers = HashMap<String, a_2>()

        @JvmStatic
        fun a(factory: l, type: String): a_2? = providers[type]
    }
}
