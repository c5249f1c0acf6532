/*
 * Holds a non-empty list of camera IDs plus an optional compat ID. The list is checked at
 * construction, and internalId is allowed only when there is exactly one ID.
 */
package app.tasks2

import app.util2.AppUtils
import camera.zoom.CompatId
import helpers.SharedHelpers

data class CameraIdentifier(
    @JvmField val cameraIds: ArrayList<String>,
    @JvmField val compatId: CompatId?,
) {
    /**
     * Checked on construction, so every instance holds at least one ID.
     */
    init {
        AppUtils.checkArgumentWithMessage(
            "Camera ID set cannot be empty.",
            cameraIds.isEmpty().not(),
        )
    }

    val internalId: String
        get() {
            AppUtils.checkState(
                "getInternalId() is only available for single-camera identifiers.",
                cameraIds.size == 1,
            )
            // Example: ["0"] yields "0", while ["0","1"] fails the state check above.
            return this.cameraIds.first()
        }

    override fun toString(): String {
        // IDs are joined with commas and no spaces. The compat part is added only when compatId is
        // non-null.
        val builder = StringBuilder("CameraIdentifier{cameraIds=")
            .append(this.cameraIds.joinToString(","))
        val suffix =
            if (compatId == null) {
                ""
            } else {
                ", compatId=$compatId"
            }
        return SharedHelpers.appendWithSuffix(builder, suffix, '}')
    }
}
