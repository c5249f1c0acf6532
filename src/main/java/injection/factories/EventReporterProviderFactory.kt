/*
 * The id chooses one of four results from one source provider. Id 0 passes the reporter through, 1
 * reads the view model's current E value, and 2 looks up callbacks and returns null. Any other id
 * assembles a zd.Z_2 from the fields and methods of an embedded-manage j_2.
 */
package injection.factories

class EventReporterProviderFactory(
    val source: Xe.g_2<*>,
    val id: Int,
) : Xe.d_2<Any?> {

    override fun get(): Any? {
        return when (id) {
            0 -> source.let { provider ->
                provider.get() as Bd.d_2
            }
            1 -> source.let { provider ->
                val viewModel = provider.get() as com.stripe.android.paymentsheet.t_2
                // Takes E's value at the moment get runs. The cast fails if that value is not an
                // Mc.h_2.
                viewModel.E.value as Mc.h_2
            }
            2 -> source.let { provider ->
                // Looks up the callbacks for the identifier; the result is not used here.
                Uc.a_2.a((provider as Xe.d_2<*>).get() as String)
                null
            }
            else -> source.let { provider ->
                val addLauncher = provider.get() as com.stripe.android.paymentelement.embedded.manage.j_2
                // A new scope is made on each call from the launcher's field f.
                val coroutineScope = kotlinx.coroutines.CoroutineScope(addLauncher.f)
                val selection = addLauncher.c
                val selectionStore = selection.b
                // Bound references keep the selection and the launcher as receivers, so later
                // calls act on these same instances.
                val setter = selection::set
                val requestLauncher = com.stripe.android.paymentelement.embedded.manage.i(addLauncher, null)
                val starter = addLauncher::onPaymentMethodRemoved
                val starterProvider = ld.n_2(addLauncher)
                // A fresh flow starting at false is made on each call.
                val initialValue = kotlinx.coroutines.flow.MutableStateFlow(false)
                val removeMode = addLauncher.b
                val sheetState = addLauncher.d
                val launcher = addLauncher.a
                val errors = addLauncher.i
                val selectedItem = addLauncher.g
                val label = addLauncher.h
                zd.Z_2(
                    coroutineScope,
                    launcher,
                    errors,
                    selectedItem,
                    label,
                    removeMode,
                    selectionStore,
                    setter,
                    sheetState,
                    requestLauncher,
                    starter,
                    starterProvider,
                    initialValue,
                    false,
                )
            }
        }
    }
}
