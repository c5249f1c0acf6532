/*
 * Stand-in for a success listener under its obfuscated name that answers the callback with the result.
 */
package Af

import com.google.android.gms.tasks.OnSuccessListener

class j_2(@JvmField val callback: Ef.n_2, @JvmField val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = callback.a(result)
}
