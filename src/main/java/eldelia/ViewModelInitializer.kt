package eldelia

import androidx.lifecycle.viewmodel.CreationExtras
import di.SheetComponent
import shopping.ShoppingDetailsState

/**
 * Creates a view model with its initial state; [type] selects which one.
 */
class ViewModelInitializer(
    val component: SheetComponent,
    val type: Int,
) : (CreationExtras) -> Any {

    override fun invoke(extras: CreationExtras): Any {
        // Any type other than 0 builds the shopping details view model, and extras are never read.
        return when (type) {
            0 -> component.eldeLiaContentViewModelFactory().create(EldeLiaContentState())
            else -> component.shoppingDetailsViewModelFactory().create(ShoppingDetailsState())
        }
    }
}
