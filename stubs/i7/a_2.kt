/*
 * Stand-in for Firebase's CloudMessage under its obfuscated name; [a] is its intent.
 */
package i7

import android.content.Intent

class a_2(@JvmField val a: Intent)
