/*
 * Wraps one value whose type is fixed by the constructor used, with methods for several roles that
 * each cast value to the type they need. The roles are tile overlay settings, a Context for fonts,
 * list scroll state, a JPEG quirk, a consent-source map, a lazy component and an atomic flag. A
 * method called on a holder built for another role throws ClassCastException, or
 * NullPointerException when value is null, so callers must pair constructor and method. The
 * consent map is filled by setSource or putSource and rendered by toString.
 */
package app.font

import binding.Binding
import component.Component
import consent.ConsentSource
import consent.ConsentType
import fonts.AssetFontSource
import fonts.FontLoadCallback
import fonts.FontSource
import fonts.ResourceFontSource
import fonts.TypefaceAdjuster
import inject.ComponentProvider
import app.pigeonmessages.PigeonMessages
import overlay.TileOverlayConfig
import quirk.QuirkRegistry
import res.ResourceFonts
import scroll.ListState
import supply.LazyValue

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk

import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.suspendCancellableCoroutine

// Holds a single value whose meaning depends on [kind].
@Suppress("UNCHECKED_CAST")
class MultiTypeHolder : TileOverlaySink, ComponentProvider {
    /**
     * Only toString reads kind, and only kind 5 changes its output; every other method goes by the
     * runtime type of value.
     */
    val kind: Int
    var value: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Rejects a null binding through checkNotNull before storing it.
     */
    constructor(binding: Binding) {
        kind = 2
        com.google.android.gms.common.internal.Preconditions.checkNotNull(binding)
        value = binding
    }

    /**
     * Stores a copy, so later changes to the caller's map are not seen here and setSource writes
     * never reach the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 5
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        value = copy
        copy.putAll(map)
    }

    /**
     * Without a value, kind 3 holds null, kind 5 holds an empty consent map, and kind 7 holds the
     * registered large-JPEG quirk or null. Any other kind holds a new TileOverlayConfig.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            3 -> null
            5 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            7 -> QuirkRegistry.quirks.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            else -> TileOverlayConfig()
        }
    }

    /**
     * Stores the application context instead of the context passed in.
     */
    constructor(context: Context) {
        kind = 4
        value = context.applicationContext
    }

    constructor(flag: Boolean) {
        kind = 6
        value = AtomicBoolean(flag)
    }

    override fun setZIndex(zIndex: Float) {
        (value as TileOverlayConfig).zIndex = zIndex
    }

    /**
     * A value outside 0 to 1 inclusive throws IllegalArgumentException before the write, so e.g.
     * 1.5 leaves the config unchanged.
     */
    override fun setTransparency(transparency: Float) {
        val config = value as TileOverlayConfig
        com.google.android.gms.common.internal.Preconditions.checkArgument(
            transparency >= 0.0f && transparency <= 1.0f,
            "Transparency must be in the range [0..1]"
        )
        config.transparency = transparency
    }

    override fun setFadeIn(fadeIn: Boolean) {
        (value as TileOverlayConfig).fadeIn = fadeIn
    }

    suspend fun loadFont(font: FontSource): Typeface {
        if (font is AssetFontSource) {
            throw NullPointerException()
        }
        if (font !is ResourceFontSource) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        // Suspends until the callback resumes the continuation; a restricted context reports code
        // -4 to the callback at once instead of starting a load.
        val typeface = suspendCancellableCoroutine<Typeface> { continuation ->
            val callback: ResourceFonts.Callback = FontLoadCallback(continuation, font)
            val context = value as Context
            if (context.isRestricted) {
                callback.onFailed(-4)
            } else {
                ResourceFonts.loadFont(context, font.resId, TypedValue(), 0, callback, false, false)
            }
        }
        // Applies the font's settings to the loaded typeface, using the same context.
        return TypefaceAdjuster.adjust(typeface, font.settings, value as Context)
    }

    /**
     * Returns a visible item's offset directly and estimates the rest. E.g. sizes 100 and 120
     * average 110; with spacing 10 the step is 120. Index 7, first visible index 4 and offset 30
     * then give 3*120-30 = 330.
     */
    fun distanceToItem(index: Int): Float {
        val state = value as ListState
        val layoutInfo = state.layoutInfo
        // Returning here also keeps the average below from dividing by zero.
        if (layoutInfo.visibleItems.isEmpty()) {
            return 0.0f
        }
        val item = layoutInfo.visibleItems.firstOrNull { it.index == index }
        if (item == null) {
            // Estimate the distance from the average size of the visible items.
            val items = layoutInfo.visibleItems
            var total = 0
            for (visible in items) {
                total += visible.size
            }
            // Integer division truncates, e.g. sizes 100 and 101 average to 100.
            val averageSize = total / items.size
            val step = layoutInfo.spacing + averageSize
            return ((index - state.firstVisibleIndex) * step).toFloat() - state.firstVisibleOffset
        }
        return item.offset.toFloat()
    }

    fun firstVisibleIndex(): Int {
        return (value as ListState).firstVisibleIndex
    }

    fun firstVisibleOffset(): Int {
        return (value as ListState).firstVisibleOffset
    }

    /**
     * With no visible items this returns 0, the same as when the first item is the last visible
     * one.
     */
    fun lastVisibleIndex(): Int {
        val item = (value as ListState).layoutInfo.visibleItems.lastOrNull()
        if (item != null) {
            return item.index
        }
        return 0
    }

    /**
     * Searches for an end marker only when a quirk is present and either the device check passes
     * or the array exceeds 10,000,000 bytes. In all other cases, and when no marker is found, the
     * full length is returned.
     */
    fun jpegDataLength(bytes: ByteArray): Int {
        if ((value as LargeJpegImageQuirk?) != null && ("Samsung".equals(Build.BRAND, ignoreCase = true)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.f()
                || bytes.size > 10000000)
        ) {
            // Walk the JPEG segments; after the start-of-scan marker (0xFFDA) look for
            // the end-of-image marker (0xFFD9) and return the position right after it.
            var offset = 2
            var end = -1
            // Stops at the first segment start that is not 0xFF, or when fewer than four bytes
            // remain for a marker and its length.
            while (offset + 4 <= bytes.size && bytes[offset] == 0xFF.toByte()) {
                var scan = offset + 2
                // Big-endian segment length, e.g. bytes 0x01 0x0A give 266; the next marker starts
                // that many bytes after the length field.
                val segmentLength = (bytes[scan].toInt() and 0xff) shl 8 or (bytes[offset + 3].toInt() and 0xff)
                if (bytes[offset + 1] == 0xDA.toByte()) {
                    while (scan + 2 <= bytes.size) {
                        if (bytes[scan] == 0xFF.toByte() && bytes[scan + 1] == 0xD9.toByte()) {
                            end = scan + 2
                            break
                        }
                        scan++
                    }
                    // Leaves the segment walk after the scan segment whether or not an end marker
                    // was found.
                    break
                }
                offset += segmentLength + 2
            }
            if (end != -1) {
                return end
            }
            return bytes.size
        }
        return bytes.size
    }

    /**
     * Loads synchronously. Any source type other than a resource font returns null, and the !!
     * throws if the resource lookup returns null.
     */
    fun loadFontBlocking(font: FontSource): Typeface? {
        if (font is AssetFontSource) {
            throw NullPointerException()
        }
        if (font is ResourceFontSource) {
            val context = value as Context
            val typeface = ResourceFonts.getFont(context, font.resId)
            return TypefaceAdjuster.adjust(typeface!!, font.settings, context)
        }
        return null
    }

    fun scrollToItem(index: Int) {
        (value as ListState).requestScrollToItem(index)
    }

    /**
     * Codes -20 and 0 both map to API, and any code not listed is stored as UNSET.
     */
    fun setSource(type: ConsentType, code: Int) {
        val source = when (code) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    fun putSource(type: ConsentType, source: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>)[type] = source
    }

    /**
     * Calls get on the LazyValue at every call and casts the result to Component.
     */
    override fun provide(): Component {
        return (value as LazyValue<*>).get() as Component
    }

    /** Kind 6: a host call sets the shared flag from the message. */
    fun handle(message: PigeonMessages.MessageData) {
        (value as AtomicBoolean).set(message.enabled == true)
    }

    override fun setVisible(visible: Boolean) {
        (value as TileOverlayConfig).visible = visible
    }

    /**
     * For kind 5 the string is 1 followed by one code per ConsentType in declaration order, with
     * an absent type written as the UNSET code.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (value as EnumMap<ConsentType, ConsentSource>)[type] ?: ConsentSource.UNSET
                    builder.append(source.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }
}
