package app.tasks2

import camera.zoom.CompatId
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class CameraIdentifierTest {
    @Test
    fun singleIdGivesItsInternalIdAndText() {
        val id = CameraIdentifier(arrayListOf("0"), null)
        assertEquals("0", id.internalId)
        assertEquals("CameraIdentifier{cameraIds=0}", id.toString())
        assertEquals("CameraIdentifier{cameraIds=0,1, compatId=c1}", CameraIdentifier(arrayListOf("0", "1"), CompatId("c1")).toString())
    }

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
