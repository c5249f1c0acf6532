package app.views

import app.tasks2.ActionRunnable

/** A view action posted to run later; kind 1 moves the focus of a card widget to its postal code field (ActionRunnable kind 3). */
class ViewRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() = ActionRunnable(target!!, 3).run()
}
