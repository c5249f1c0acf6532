package recaptcha

/** What the app check before sign-in produced: a reCAPTCHA token, a Play Integrity token, or an error. */
data class IntegrityResult(
    @JvmField val recaptchaToken: String?,
    @JvmField val playIntegrityToken: String?,
    @JvmField val error: String?,
)
