/*
 * Stand-in for AndroidX Fragment's FragmentActivity under its obfuscated name, and under its own.
 */
package androidx.fragment.app

open class l : androidx.activity.ComponentActivity()

typealias FragmentActivity = l
