/*
 * Stand-in for AndroidX Activity's ActivityResultContracts photo picker contracts: [PickVisualMedia]
 * picks one item, [PickMultipleVisualMedia] up to maxItems. c_2.a is the image-and-video media type, d_2.a the image-only one,
 * b_2.a_2.a the photos default tab (obfuscated names).
 */
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest

class ActivityResultContracts {
    open class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        class c_2 private constructor() {
            companion object {
                @JvmField val a = c_2()
            }
        }

        class d_2 private constructor() {
            companion object {
                @JvmField val a = d_2()
            }
        }

        class b_2 {
            class a_2 private constructor() {
                companion object {
                    @JvmField val a = a_2()
                }
            }
        }

        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            // This stub always uses the photo picker action and sets no MIME type for other media
            // types; AndroidX falls back to a document picker when the photo picker is missing.
            val intent = Intent("android.provider.action.PICK_IMAGES")
            if (input.mediaType === c_2.a) {
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            } else if (input.mediaType === d_2.a) {
                intent.type = "image/*"
            }
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }

    open class PickMultipleVisualMedia(val maxItems: Int) : ActivityResultContract<PickVisualMediaRequest, List<Uri>>() {
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
            PickVisualMedia().createIntent(context, input)
                .putExtra("android.provider.extra.PICK_IMAGES_MAX", minOf(maxItems, input.maxItems))

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
            // When clipData is present, this stub drops intent.data; AndroidX returns both without
            // duplicates.
            val clip = intent.clipData ?: return listOfNotNull(intent.data)
            return (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        }
    }
}
