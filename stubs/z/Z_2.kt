/*
 * Stand-in for a firebase_auth completion listener under its obfuscated name: answers [result] with
 * the signed-in user credential or the error.
 */
package z

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class Z_2(@JvmField val result: zf.Z_2, @JvmField val kind: Int) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            result.a.add(0, zf.h0_2.f(task.result as V8.f_2))
            result.b.g(result.a)
        } else {
            result.a(zf.g_2.c(task.exception))
        }
    }
}
