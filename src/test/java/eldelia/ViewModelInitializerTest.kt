/*
 * Checks that ViewModelInitializer kind 1 builds a ShoppingDetailsViewModel from the
 * SheetComponent, whose state starts as the default ShoppingDetailsState.
 */
package eldelia

import androidx.lifecycle.viewmodel.CreationExtras
import di.SheetComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import shopping.ShoppingDetailsState
import shopping.ShoppingDetailsViewModel

class ViewModelInitializerTest {
    @Test
    fun otherTypesCreateTheShoppingDetailsViewModel() {
        val shopping = ViewModelInitializer(SheetComponent(), 1)(CreationExtras.Empty) as ShoppingDetailsViewModel
        assertEquals(ShoppingDetailsState(), shopping.state.value)
    }
}
