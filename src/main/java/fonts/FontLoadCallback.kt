package fonts

import android.graphics.Typeface
import kotlinx.coroutines.CancellableContinuation
import res.ResourceFonts
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [continuation] with the loaded typeface, or with an error naming [font] and the reason code. */
class FontLoadCallback(
    private val continuation: CancellableContinuation<Typeface>,
    private val font: ResourceFontSource,
) : ResourceFonts.Callback {
    override fun onLoaded(typeface: Typeface) = continuation.resume(typeface)

    override fun onFailed(reason: Int) =
        continuation.resumeWithException(IllegalStateException("Unable to load font ${font.resId} (reason=$reason)"))
}
