/*
 * Stand-in for the google_sign_in plug-in's API under its obfuscated name: [a_2] holds the context
 * [a] and the client factory [b], whose [b_2.c] gives the authorization client.
 */
package Ef

import android.content.Context
import com.google.android.gms.auth.api.identity.AuthorizationClient

class t_2 {
    class a_2(@JvmField val a: Context, @JvmField val b: b_2)

    open class b_2 {
        open fun c(context: Context): AuthorizationClient = AuthorizationClient(context)
    }
}
