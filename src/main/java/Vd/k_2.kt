package Vd

import app.ui.button.ClickThrottler

/** A click handler of the payment UI, by kind; kind 1 sends the click through a throttler. */
class k_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val action: Any?) : Function0<Unit> {
    override fun invoke(): Unit {
        val click = action as Function0<*>
        when (kind) {
            1 -> (target as ClickThrottler).throttle { click.invoke() }
            else -> click.invoke()
        }
        return Unit
    }
}
