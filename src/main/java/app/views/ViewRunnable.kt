package app.views

import com.stripe.android.view.CardMultilineWidget

/** A view action posted to run later; kind 1 moves the focus of a card widget to its postal code field. */
class ViewRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as CardMultilineWidget).d.requestFocus()
    }
}
