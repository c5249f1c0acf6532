package usecases

import android.graphics.Rect
import android.util.Size

/** The resolution of a use case's output: its size, crop and rotation. */
data class ResolutionDetails(val resolution: Size, val cropRect: Rect, val rotationDegrees: Int)
