package shoppay

import androidx.compose.ui.d_2
import org.junit.Assert.assertEquals
import org.junit.Test
import sheet.SheetConfig

class PaymentSheetLambdaTest {
    @Test
    fun replaysPaymentSheetWithItsItems() {
        val picked = mutableListOf<Any?>()
        val onAction = object : functions.Function1 {
            override fun invoke(p1: Any?): Any? = picked.add(p1)
        }
        val root = replay(PaymentSheetLambda("Saved cards", SheetConfig("Shop"), true, onAction, listOf("Visa 4242"), d_2, 0, 0))
        assertEquals(listOf("Shop", "Saved cards", "Visa 4242"), root.texts())
        root.click("Visa 4242")
        assertEquals(listOf<Any?>("Visa 4242"), picked)
    }
}
