/*
 * Stand-in for the payment SDK's embedded manage interactor under its obfuscated name: d holds the
 * form state.
 */
package com.stripe.android.paymentelement.embedded.manage

import com.stripe.android.paymentelement.embedded.SelectionHolder

class b_2(@JvmField val d: SelectionHolder)
