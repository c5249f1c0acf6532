/*
 * Stand-in for the payment SDK's sheet handlers under obfuscated names: n_2 the Link handler around
 * the Link launcher, Z_2 the manage-screen interactor with what it is built from.
 */
package zd

class n_2(@JvmField val a: nc.p_2)

class Z_2(
    @JvmField val coroutineScope: Any?,
    @JvmField val paymentMethods: Any?,
    @JvmField val errors: Any?,
    @JvmField val selectedItem: Any?,
    @JvmField val label: Any?,
    @JvmField val removeMode: Any?,
    @JvmField val selection: Any?,
    @JvmField val setSelection: Any?,
    @JvmField val sheetState: Any?,
    @JvmField val onEdit: Any?,
    @JvmField val onRemoved: Any?,
    @JvmField val updater: Any?,
    @JvmField val isLiveMode: Any?,
    @JvmField val isEditing: Boolean,
)
