package app.tasks2

import android.view.Surface

/**
 * What became of a surface given to a request: 0 used, 1 request cancelled, 2 invalid surface,
 * 3 a surface was already provided, 4 none will be provided.
 */
class SurfaceResult(@JvmField val code: Int, @JvmField val surface: Surface)
