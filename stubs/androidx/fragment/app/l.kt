/*
 * Stand-in for AndroidX Fragment's FragmentActivity under its obfuscated name.
 */
package androidx.fragment.app

open class l : androidx.activity.ComponentActivity()
