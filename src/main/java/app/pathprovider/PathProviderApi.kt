package app.pathprovider

import android.content.Context

/** The path provider plug-in's host api: the app's directories. */
class PathProviderApi(val context: Context) {
    /** The application documents directory. */
    fun fetch(): String = context.getDir("flutter", Context.MODE_PRIVATE).path
}
