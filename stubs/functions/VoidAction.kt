/*
 * Kotlin's Function0 (a no-argument lambda) under the name the files use.
 */
package functions

interface VoidAction : kotlin.Function0<Any?>
