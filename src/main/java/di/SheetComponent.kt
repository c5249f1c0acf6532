package di

import eldelia.EldeLiaContentViewModel
import shopping.ShoppingDetailsViewModel

/** The sheet's component: it hands out the factories of the sheet's view models. */
class SheetComponent {
    fun eldeLiaContentViewModelFactory(): EldeLiaContentViewModel.Factory =
        EldeLiaContentViewModel.Factory { initialState -> EldeLiaContentViewModel(initialState) }

    fun shoppingDetailsViewModelFactory(): ShoppingDetailsViewModel.Factory =
        ShoppingDetailsViewModel.Factory { initialState -> ShoppingDetailsViewModel(initialState) }
}
