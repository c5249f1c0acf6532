/*
 * Kotlin's Function1 under the name the Java files use.
 */
package functions

interface Function1 : kotlin.Function1<Any?, Any?>
