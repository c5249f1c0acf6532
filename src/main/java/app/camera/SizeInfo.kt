package app.camera

import android.util.Size

/** A resolution as Dart holds it. */
data class SizeInfo(val size: Size)
