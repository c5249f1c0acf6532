/*
 * Stand-in for a Guava FutureCallback under its obfuscated name that answers the pigeon callback.
 */
package e7

import com.google.common.util.concurrent.FutureCallback

class n_2(@JvmField val callback: Ef.n_2, @JvmField val kind: Int) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) = callback.a(result)

    override fun onFailure(t: Throwable) = callback.b(t)
}
