package clicktracking

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** View tree helpers for click tracking. */
object ViewUtils {
    /** The clickable views under root, root included, depth first. */
    @JvmStatic
    fun findClickableViews(root: View): List<View> {
        val found = ArrayList<View>()
        fun visit(view: View) {
            if (view.isClickable) found.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return found
    }

    /** The text a view shows: its own for a TextView, else its children's joined by spaces. */
    @JvmStatic
    fun getTextOfView(view: View): String = when (view) {
        is TextView -> view.text?.toString() ?: ""
        is ViewGroup -> (0 until view.childCount).map { getTextOfView(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
