/*
 * Supplies a setup callback for HTTPS connections that applies no settings.
 */
package app.fields

import javax.net.ssl.HttpsURLConnection

internal class SetupLambda : (HttpsURLConnection) -> Unit {
    override fun invoke(httpsUrlConnection: HttpsURLConnection) {
        // Leaves the connection unchanged.
    }
}
