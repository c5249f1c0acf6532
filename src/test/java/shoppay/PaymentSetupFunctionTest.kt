/*
 * Checks that PaymentSetupFunction turns its three invoke arguments into an equal PaymentSetup,
 * and that it throws when the first two are swapped.
 */
package shoppay

import input.InputSource
import org.junit.Assert.assertEquals
import org.junit.Test
import params.SetupParams

class PaymentSetupFunctionTest {
    private val function = PaymentSetupFunction(null)

    @Test
    fun createsTheSetupFromItsArguments() {
        val setup = function.invoke(InputSource("card"), SetupParams("seti_secret"), listOf("card"))
        assertEquals(PaymentSetup(InputSource("card"), SetupParams("seti_secret"), listOf("card")), setup)
    }

    @Test(expected = ClassCastException::class)
    fun wrongArgumentTypeThrows() {
        // Swapping the params and the source makes the casts inside invoke fail.
        function.invoke(SetupParams("seti_secret"), InputSource("card"), listOf<String>())
    }
}
