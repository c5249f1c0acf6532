/*
 * Stand-in for Firebase Auth's FirebaseAuth under its obfuscated name (a sign-in service, not
 * rebuilt): the accounts of this process by email, made by createUserWithEmailAndPassword; [a]
 * signs in with a credential. A password reset sends an action code, kept in [actionCodes] (the
 * mailbox) until it is applied. Each sign-in and sign-out is told to the [authStateListeners] as
 * {user: the user's map, or null}. A phone verification, sent only with an app check's token to a
 * number in E.164 form, is kept in [verifications] (the SMS sent).
 */
package V8

import app.signin.CodeCheckResult
import app.signin.CodeInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuthException
import java.util.UUID

class x_2(@JvmField val appName: String) {
    /** Registered accounts: email to password. */
    @JvmField val accounts = HashMap<String, String>()

    /** Action codes sent by email: code to its email. */
    @JvmField val actionCodes = HashMap<String, String>()

    @JvmField val authStateListeners = ArrayList<(Any?) -> Unit>()

    /** The signed-in user's map; null when signed out. */
    @JvmField var currentUser: Map<String, Any?>? = null

    /** Phone verifications sent: verification id to its phone number. */
    @JvmField val verifications = HashMap<String, String>()

    /** Sends a code to [phoneNumber] once the app check gave a token; answers the verification id. */
    fun sendVerificationCode(phoneNumber: String, appCheckToken: String?): Task<Any?> {
        if (appCheckToken.isNullOrEmpty()) return failure("ERROR_MISSING_APP_CREDENTIAL", "The phone verification request is missing an app check token.")
        if (!phoneNumber.matches(Regex("\\+[1-9][0-9]{1,14}"))) return failure("ERROR_INVALID_PHONE_NUMBER", "The phone number is not in E.164 form.")
        return Tasks.forResult(UUID.randomUUID().toString().also { verifications[it] = phoneNumber })
    }

    fun a(credential: I_2, tenant: String?): Task<Any?> {
        val email = credential.a.email
        if (accounts[email] == null) return failure("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (accounts[email] != credential.a.password) return failure("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        return signedIn(mapOf("email" to email, "tenantId" to tenant))
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<Any?> {
        if (email in accounts) return failure("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        accounts[email] = password
        return signedIn(mapOf("email" to email, "tenantId" to null))
    }

    fun sendPasswordResetEmail(email: String): Task<Any?> {
        if (email !in accounts) return failure("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        actionCodes[UUID.randomUUID().toString()] = email
        return Tasks.forResult(null)
    }

    /** The email of a password reset code. */
    fun verifyPasswordResetCode(code: String): Task<Any?> = actionCodes[code]?.let { Tasks.forResult(it) } ?: invalidCode()

    /** What a code is for: operation 0 is a password reset. */
    fun checkActionCode(code: String): Task<Any?> = actionCodes[code]?.let { Tasks.forResult(CodeCheckResult(0, CodeInfo(it))) } ?: invalidCode()

    fun applyActionCode(code: String): Task<Any?> = actionCodes.remove(code)?.let { Tasks.forResult(null) } ?: invalidCode()

    fun confirmPasswordReset(code: String, newPassword: String): Task<Any?> =
        actionCodes.remove(code)?.let { accounts[it] = newPassword; Tasks.forResult(null) } ?: invalidCode()

    /** Adds [listener], which is told the current state at once. */
    fun addAuthStateListener(listener: (Any?) -> Unit) {
        authStateListeners += listener
        listener(mapOf("user" to currentUser))
    }

    fun signOut() = changeUser(null)

    private fun signedIn(user: Map<String, Any?>): Task<Any?> {
        changeUser(user)
        return Tasks.forResult(f_2(user))
    }

    private fun changeUser(user: Map<String, Any?>?) {
        currentUser = user
        authStateListeners.toList().forEach { it(mapOf("user" to user)) }
    }

    private fun invalidCode(): Task<Any?> = failure("ERROR_INVALID_ACTION_CODE", "The action code is invalid.")

    private fun failure(code: String, message: String): Task<Any?> = Tasks.forException(FirebaseAuthException(code, message))

    companion object {
        private val instances = HashMap<String, x_2>()

        @JvmStatic
        @Synchronized
        fun b(appName: String): x_2 = instances.getOrPut(appName) { x_2(appName) }
    }
}
