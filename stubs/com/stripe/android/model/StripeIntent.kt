/*
 * Stand-in for the payment SDK's StripeIntent model: a parcelable intent with an id and client secret.
 */
package com.stripe.android.model

import android.os.Parcelable

interface StripeIntent : Parcelable {
    val id: String?
    val clientSecret: String?
}
