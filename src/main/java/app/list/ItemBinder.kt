package app.list

import android.widget.Checkable

/** Binds a list item to the entry its callback's owner controls. */
class ItemBinder(@JvmField val callback: Callback) {
    class Callback(@JvmField val `this$0`: Owner)

    class Owner(@JvmField val controller: Controller)

    /** The entries of the list, by index. */
    class Controller(@JvmField val entries: List<Checkable>)
}

/** One item of the list, at [index]. */
class ListItem(@JvmField val index: Int)
