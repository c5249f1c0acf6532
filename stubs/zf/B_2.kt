/*
 * Stand-in for a firebase_auth void pigeon result under its obfuscated name: the reply list [a] and
 * the reply [b] it is sent through.
 */
package zf

class B_2(@JvmField val a: ArrayList<Any?>, @JvmField val b: tf.a_2)
