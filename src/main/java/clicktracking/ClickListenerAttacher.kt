package clicktracking

import android.view.View

/** Wraps a view's click listener so each click is logged as an app event ("click") with its screen and the view's text. */
class ClickListenerAttacher private constructor(
    private val view: View,
    private val rootView: View,
    private val activityName: String,
) : View.OnClickListener {
    private val original: View.OnClickListener? = listenerOf(view)

    override fun onClick(v: View) {
        original?.onClick(v)
        appevents.AppEventsPlugin.log(appevents.LoggedEvent("click", mapOf("screen" to activityName, "text" to ViewUtils.getTextOfView(view))))
    }

    companion object {
        /** Attaches once per view: a view already wrapped is left as it is. */
        fun attachListener(view: View, rootView: View, activityName: String) {
            if (listenerOf(view) is ClickListenerAttacher) return
            view.setOnClickListener(ClickListenerAttacher(view, rootView, activityName))
        }

        private fun listenerOf(view: View): View.OnClickListener? = try {
            val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
            info?.javaClass?.getDeclaredField("mOnClickListener")?.apply { isAccessible = true }?.get(info) as View.OnClickListener?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
