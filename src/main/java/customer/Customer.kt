package customer

import model.ParsedModel

/** A customer as the payment API returns it. */
data class Customer(
    @JvmField val id: String?,
    @JvmField val defaultSource: String?,
    @JvmField val shippingInformation: ShippingInformation?,
    @JvmField val sources: List<CustomerSource>,
    @JvmField val hasMore: Boolean,
    @JvmField val totalCount: Int?,
    @JvmField val url: String?,
    @JvmField val description: String?,
    @JvmField val email: String?,
    @JvmField val liveMode: Boolean,
) : ParsedModel
