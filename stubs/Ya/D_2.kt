/*
 * Stand-in for a network-type reporter under its obfuscated name; [a] is the connectivity manager,
 * [a_2] the connection kinds and their names.
 */
package Ya

import android.net.ConnectivityManager

class D_2(@JvmField val a: ConnectivityManager) {
    enum class a_2(@JvmField val a: String) {
        Unknown("unknown"), WiFi("wifi"), Mobile2G("2g"), Mobile3G("3g"), Mobile4G("4g"), Mobile5G("5g")
    }
}
