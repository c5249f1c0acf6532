/*
 * Stand-ins for the 3DS2 SDK's challenge views under obfuscated names: e_2 the header state with
 * its activity a, l the text entry box.
 */
package ne

import android.content.Context
import android.widget.FrameLayout

class e_2(@JvmField val a: Context)

open class l(context: Context) : FrameLayout(context) {
    var textEntryLabel: String? = null
        private set
    var textBoxCustomization: Any? = null
        private set

    fun setTextEntryLabel(label: String?) {
        textEntryLabel = label
    }

    fun setTextBoxCustomization(customization: Any?) {
        textBoxCustomization = customization
    }
}
