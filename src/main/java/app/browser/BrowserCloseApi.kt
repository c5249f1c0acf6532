package app.browser

import android.content.Context

/** The custom-tab browser's close API: it broadcasts the close action in [context]. */
class BrowserCloseApi(@JvmField val context: Context)
