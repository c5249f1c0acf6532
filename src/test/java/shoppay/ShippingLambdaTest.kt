package shoppay

import address.AddressResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShippingLambdaTest {
    @Test
    fun replaysTheRemovableAddressRow() {
        var clicks = 0
        val onClick = object : functions.VoidAction {
            override fun invoke(): Any? = clicks++
        }
        val address = AddressResult("Jo", "1 Main St", null, "US")
        val root = replay(ShippingLambda(address, 0xFFEEEEEEL, true, false, onClick, 0))
        val row = root.find("Row").single()
        assertEquals(listOf("Jo", "1 Main St", "Remove"), row.texts())
        assertEquals(true, row.props["selected"])
        assertEquals(0xFFEEEEEEL, row.props["background"])
        assertTrue(root.find("Button").single().click())
        assertEquals(1, clicks)
    }
}
