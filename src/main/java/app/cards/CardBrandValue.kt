package app.cards

/** The payment SDK's CardBrand under this package's name. */
typealias CardBrandValue = com.stripe.android.model.CardBrand
