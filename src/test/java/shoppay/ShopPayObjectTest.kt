/*
 * Pins how ShopPayObject.INSTANCE behaves as a value: it equals itself but not a string, has a
 * fixed hash and prints as ShopPay.
 */
package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ShopPayObjectTest {
    @Test
    fun isOneValueNamedShopPay() {
        assertEquals(ShopPayObject.INSTANCE, ShopPayObject.INSTANCE)
        assertNotEquals(ShopPayObject.INSTANCE, "ShopPay")
        assertEquals(1107753172, ShopPayObject.INSTANCE.hashCode())
        assertEquals("ShopPay", ShopPayObject.INSTANCE.toString())
    }
}
