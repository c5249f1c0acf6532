/*
 * Stand-in for the payment SDK's challenge view model base (obfuscated name): a() takes a result
 * posted by the challenge page.
 */
package Ca

import androidx.lifecycle.ViewModel

abstract class j_2 : ViewModel() {
    abstract suspend fun a(result: m_2)
}
