/*
 * Stand-in for a 3-D Secure view class under its obfuscated name; [a_2] is a marker its listeners carry.
 */
package com.stripe.android.stripe3ds2.views

class e_2 {
    interface a_2
}
