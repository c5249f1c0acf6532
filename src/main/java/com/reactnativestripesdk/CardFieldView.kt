/*
 * The payment plug-in's card field, under the name of the payment SDK's React Native card field
 * view: the platform view of a card widget. Its CVC field's listener tells the widget when the CVC
 * is complete (the postal code field then takes the focus). After each change of the number, expiry
 * or CVC it reports whether the card is complete: the number valid for its brand, the expiry a month
 * not passed and the CVC of the brand's length. Whenever it asks for a layout it posts its layout
 * runnable, which measures and lays the view out again at its current size.
 */
package com.reactnativestripesdk

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.channel.handlers.ChannelHandler2
import app.util.TaskRunnable
import com.stripe.android.view.CardMultilineWidget
import io.flutter.plugin.platform.PlatformView

open class CardFieldView(context: Context) : FrameLayout(context), PlatformView {
    val widget = CardMultilineWidget(context)

    /** Told after each change of the number, expiry or CVC whether the card is complete. */
    var onChange: (Boolean) -> Unit = {}

    init {
        addView(widget)
        widget.a = true
        widget.e.setAfterTextChangedListener(ChannelHandler2(widget, 0))
        for (field in listOf(widget.b, widget.c, widget.e)) {
            field.setAfterTextChangedListener { onChange(widget.b.isCardNumberValid && widget.c.isDateValid && widget.brand.isFullCvc(widget.e.text.toString())) }
        }
    }

    override fun requestLayout() {
        super.requestLayout()
        post(TaskRunnable(this, 5))
    }

    override fun getView(): View = this

    override fun dispose() {}

    companion object {
        @JvmStatic
        fun c(view: CardFieldView) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }
}
