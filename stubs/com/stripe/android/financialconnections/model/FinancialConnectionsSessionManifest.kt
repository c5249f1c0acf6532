/*
 * Stand-in for the payment SDK's session manifest: the panes of the flow and the institution chosen;
 * c is its copy with the given institution.
 */
package com.stripe.android.financialconnections.model

data class FinancialConnectionsSessionManifest(
    @JvmField val nextPane: Pane,
    @JvmField val activeInstitution: r_2? = null,
) {
    enum class Pane(val value: String) {
        CONSENT("consent"),
        INSTITUTION_PICKER("institution_picker"),
        PARTNER_AUTH("partner_auth"),
    }

    companion object {
        /** Copies [manifest] with [institution] as the active one; the other arguments are the defaults mask's. */
        @JvmStatic
        fun c(manifest: FinancialConnectionsSessionManifest, unused: Any?, institution: r_2, mask: Int) =
            manifest.copy(activeInstitution = institution)
    }
}
