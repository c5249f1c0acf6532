/*
 * Stand-in for the payment SDK's saved-state holder under its obfuscated name.
 */
package jd

import androidx.lifecycle.SavedStateHandle

class j_2(@JvmField val a: SavedStateHandle)
