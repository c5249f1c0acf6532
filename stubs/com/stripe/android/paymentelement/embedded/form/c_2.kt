/*
 * Stand-in for the payment SDK's embedded form interactor under its obfuscated name: d holds the
 * form state.
 */
package com.stripe.android.paymentelement.embedded.form

import com.stripe.android.paymentelement.embedded.SelectionHolder

class c_2(@JvmField val d: SelectionHolder)
