/*
 * Stand-in for a firebase_auth pigeon result under its obfuscated name: the reply list [a] and the
 * reply [b] it is sent through.
 */
package zf

class Q_2(@JvmField val a: ArrayList<Any?>, @JvmField val b: tf.a_2)
