/*
 * Kotlin's Function2 under the name the Java files use.
 */
package functions

interface Function2 : kotlin.Function2<Any?, Any?, Any?>
