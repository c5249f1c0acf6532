/*
 * Stand-in for the payment SDK's React Native card field view: its layout runnable measures and lays
 * the view out again at its current size.
 */
package com.reactnativestripesdk

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class CardFieldView(context: Context) : FrameLayout(context) {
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
