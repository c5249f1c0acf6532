package payments

/**
 * The payment methods known to the app; reading the registry initializes it.
 */
object PaymentMethods {
    @JvmField
    val registry = Registry()

    class Registry
}
