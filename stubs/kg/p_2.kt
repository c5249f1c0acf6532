/*
 * Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name.
 */
package kg

interface p_2<P1, P2, R> : Function2<P1, P2, R>
