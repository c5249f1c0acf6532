package app.signin

/** Firebase's ActionCodeEmailInfo: the new [email] and the one it replaces. */
class EmailChangeInfo(@JvmField val email: String?, private val previousEmail: String?) : CodeInfo(email) {
    fun previousEmail(): String? = previousEmail
}
