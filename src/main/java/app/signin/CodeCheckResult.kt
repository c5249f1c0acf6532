package app.signin

/** Firebase's ActionCodeResult: the code's operation and its info. */
class CodeCheckResult(private val operation: Int, private val info: CodeInfo?) {
    fun operation(): Int = operation

    fun info(): CodeInfo? = info
}

/** Firebase's ActionCodeInfo: the email the code is for. */
open class CodeInfo(private val email: String?) {
    fun email(): String? = email
}
