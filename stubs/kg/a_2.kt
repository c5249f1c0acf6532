/*
 * Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name.
 */
package kg

interface a_2<R> : Function0<R>
