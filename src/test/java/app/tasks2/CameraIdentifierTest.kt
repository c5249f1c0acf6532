/*
 * Checks CameraIdentifier's two errors: an empty ID set fails construction with
 * IllegalArgumentException, and reading internalId from an identifier holding two IDs throws
 * IllegalStateException.
 */
package app.tasks2

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class CameraIdentifierTest {
    @Test
    fun emptySetAndSeveralIdsAreRejected() {
        try {
            CameraIdentifier(arrayListOf(), null); fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Camera ID set cannot be empty.", e.message)
        }
        try {
            CameraIdentifier(arrayListOf("0", "1"), null).internalId; fail()
        } catch (e: IllegalStateException) {
            assertEquals("getInternalId() is only available for single-camera identifiers.", e.message)
        }
    }
}
