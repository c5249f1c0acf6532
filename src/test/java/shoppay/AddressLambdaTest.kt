package shoppay

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressLambdaTest {
    @Test
    fun replaysAddressWithItsArgumentsAndLeavesItselfOnTheScope() {
        val composer = L0.j_2()
        val root = composer.compose { AddressLambda(0, "Home", "1 Main St", "US", "Apt 2").invoke(it, 0) }
        assertEquals(listOf("Home", "1 Main St", "Apt 2", "US"), root.texts())
        val scope = composer.restartScopes.last().d as AddressLambda
        assertEquals(listOf("Home", "1 Main St", "US", "Apt 2"), listOf(scope.title, scope.line1, scope.country, scope.line2))
        assertTrue(scope.changedFlags and 1 == 1)
    }
}
