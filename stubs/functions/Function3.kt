/*
 * Kotlin's Function3 under the name the Java files use.
 */
package functions

interface Function3 : kotlin.Function3<Any?, Any?, Any?, Any?>
