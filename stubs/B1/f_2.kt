/*
 * Stand-in for Kotlin's NoWhenBranchMatchedException under an obfuscated name.
 */
package B1

class f_2 : RuntimeException()
