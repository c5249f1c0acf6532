/*
 * Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name; Java classes implement it
 * and hand it on as a Function1.
 */
package kg

interface l<P, R> : Function1<P, R>
