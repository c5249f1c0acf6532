/*
 * Stand-in for the payment SDK's Link state classes under obfuscated names: H_2 the Link account
 * holder on the saved state, O_2 the Link store on a context, I_2 the Link account.
 */
package oc

import android.content.Context
import androidx.lifecycle.SavedStateHandle

class H_2(@JvmField val a: SavedStateHandle)

class O_2(@JvmField val a: Context)

interface I_2
