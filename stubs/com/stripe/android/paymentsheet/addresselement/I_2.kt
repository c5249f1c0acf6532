/*
 * Stand-in for the payment SDK's address element repository under its obfuscated name.
 */
package com.stripe.android.paymentsheet.addresselement

class I_2
