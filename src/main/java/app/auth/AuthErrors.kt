package app.auth

/** The firebase_auth plug-in's exception parser under this package's name. */
object AuthErrors {
    @JvmStatic
    fun fromException(exception: Exception?): zf.n_2.f_2 = zf.g_2.c(exception)
}
