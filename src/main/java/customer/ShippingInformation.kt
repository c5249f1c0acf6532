package customer

/** Where and to whom a customer's orders ship. */
data class ShippingInformation(@JvmField val address: Address?, @JvmField val name: String?, @JvmField val phone: String?)
