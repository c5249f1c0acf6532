/*
 * Stand-in for the payment SDK's passive challenge view model (obfuscated name): the challenge and
 * the event tracker it reports to; a_2 is the error of missing arguments.
 */
package com.stripe.android.challenge.passive

class b_2(@JvmField val challenge: Any?, @JvmField val tracker: Any?) {
    class a_2(message: String) : IllegalArgumentException(message)
}
