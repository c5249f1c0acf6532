/*
 * Stand-in for a failure listener under its obfuscated name that answers the callback with the error.
 */
package Af

import com.google.android.gms.tasks.OnFailureListener

class k_2(@JvmField val callback: Ef.n_2, @JvmField val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) = callback.b(exception)
}
