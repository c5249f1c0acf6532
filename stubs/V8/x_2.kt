/*
 * Stand-in for Firebase Auth's FirebaseAuth under its obfuscated name (a sign-in service, not
 * rebuilt): the accounts of this process by email; [a] signs in with a credential.
 */
package V8

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class x_2(@JvmField val appName: String) {
    /** Registered accounts: email to password. */
    @JvmField val accounts = HashMap<String, String>()

    fun a(credential: I_2, tenant: String?): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        val email = credential.a.email
        if (email != null && accounts[email] != null && accounts[email] == credential.a.password) {
            source.setResult(f_2(mapOf("email" to email, "tenantId" to tenant)))
        } else {
            source.setException(p9.a_2("The email or password is invalid."))
        }
        return source.task
    }

    companion object {
        private val instances = HashMap<String, x_2>()

        @JvmStatic
        @Synchronized
        fun b(appName: String): x_2 = instances.getOrPut(appName) { x_2(appName) }
    }
}
