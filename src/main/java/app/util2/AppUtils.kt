/*
 * Gathers unrelated helpers into one class, and most of the logic sits in the companion: checks
 * that throw on bad input, whole-file byte reading and writing, a branch-free Base64 character
 * mapper built from bit tricks, JOSE error-message builders, typeface loading and caching, Compose
 * helpers, and coroutine timeout wrappers. withTimeout and withTimeoutOrNull both go through
 * runWithTimeout, which arms a timer for the caller's context and then starts the block at once.
 * resolveTypefaceByName and resolveDefaultTypeface both end in createTypeface, while
 * loadTypefaceFromAssets keeps its own cache in TypefaceCache. Of the instance members, only get()
 * reads kind.
 */
package app.util2

import account.AccountMenuItems

import activity.HostActivity

import activityresult.ResultCallback
import activityresult.ResultLauncher

import android.content.res.AssetManager
import android.graphics.Typeface
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.i
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import colorspace.ColorSpaces

import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzql

import coroutines.CancelDisposer
import coroutines.Delays
import coroutines.TimedOutException
import coroutines.TimeoutJob

import di.DependencyContainer
import di.PayloadFactory

import flags.FlagRegistry
import flags.FlagSupplier

import flow.ValueCollector

import font.NamedFontFamily
import font.TextFontWeight
import font.TypefaceResolver

import fonts.TypefaceCache

import graphics.AndroidImage
import graphics.BitmapConfigs
import graphics.Bitmaps
import graphics.ColorValue

import interaction.InteractionSource

import items.RemovableItemContent

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.UUID

import jose.JweAlgorithm
import jose.JweEncryptionMethod
import jose.JwsAlgorithm

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.CoroutineScope

import layout.Direction

import material.ContentAlphaLocals
import material.ContentColorLocals
import material.RippleStyle
import material.RippleStyles
import material.ThemeColorLocals

import menu.OptionsList

import model.ListItem

import models.ParsedResult

import org.json.JSONObject

import overscroll.AndroidOverscrollEffect
import overscroll.NoOverscrollEffect
import overscroll.OverscrollClipping
import overscroll.OverscrollEffect
import overscroll.OverscrollLocals

import parsing.JsonParser

import payload.DefaultPayload

import platform.PlatformSupport

import scrolling.FlingHandler
import scrolling.ScrollOrientation
import scrolling.ScrollableTarget

import shared.CoreExtensions
import shared.JobHandles

import signals.Signal

import state.FloatStateHolder
import state.StateRuntime

import streams.ExposingByteArrayOutputStream

import support.CoreHelpers

import theme.rememberItemStyle

import typeface.TypefaceStyles

import ui.UiLocals

/**
 * The kind passed to the constructor is read only by get(), where it picks the branch. The other
 * interface methods behave the same for every kind.
 */
class AppUtils (val kind: Int) : PayloadFactory, TypefaceResolver, FlagSupplier, JsonParser {

    companion object {

        /**
         * The companion instances cover kinds 4 through 9. Kind 9 and any other kind not in 4..8
         * land in the else branch of get().
         */
        val FLAG_SUPPLIER = AppUtils(4)
        val CONFIG_SUPPLIER = AppUtils(5)
        val SECONDARY_CONFIG_SUPPLIER = AppUtils(6)
        val LIMIT_SUPPLIER = AppUtils(7)
        val SECONDARY_LIMIT_SUPPLIER = AppUtils(8)
        val FALLBACK_FLAG_SUPPLIER = AppUtils(9)

        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        /**
         * message.toString() turns a null message into the text "null" instead of leaving the
         * exception without a message.
         */
        fun checkArgumentWithMessage(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkFloatFinite(argumentName: String, value: Float) {
            if (value.isNaN()) {
                throw IllegalArgumentException(
                    "${argumentName} must not be NaN"
                )
            } else if (value.isInfinite()) {
                throw IllegalArgumentException(
                    "${argumentName} must not be infinite"
                )
            }
        }

        /**
         * Any negative value fails with the "too low" message. The upper bound Long.MAX_VALUE
         * appears only in the message text.
         */
        fun checkLongNonNegative(argumentName: String, value: Long) {
            val min = 0L
            val max = Long.MAX_VALUE
            if (value < min) {
                throw IllegalArgumentException(
                    "$argumentName is out of range of [$min, $max] (too low)"
                )
            } else if (value > max) {
                throw IllegalArgumentException(
                    "$argumentName is out of range of [$min, $max]" + " (too high)"
                )
            }
        }

        /**
         * Both bounds are inclusive. For example, value 5 with min 0 and max 5 passes, and value 6
         * fails with "too high".
         */
        fun checkIntRange(value: Int, min: Int, max: Int, argumentName: String) {
            if (value < min) {
                throw IllegalArgumentException(
                    "$argumentName is out of range of [$min, $max] (too low)"
                )
            } else if (value > max) {
                throw IllegalArgumentException(
                    "$argumentName is out of range of [$min, $max] (too high)"
                )
            }
        }

        fun checkNotNull(value: Any?, paramName: String?) {
            if (value == null) {
                throw NullPointerException(paramName.toString())
            }
        }

        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        @Throws(IOException::class)
        fun readFileBytes(file: File): ByteArray {
            return FileInputStream(file).use { input ->
                val expectedSize = file.length()
                // A ByteArray is indexed by Int, so a file longer than Int.MAX_VALUE bytes is
                // rejected before any allocation.
                if (expectedSize > Int.MAX_VALUE) {
                    throw OutOfMemoryError("File $file is too big ($expectedSize bytes) to fit in memory.")
                }
                val length = expectedSize.toInt()
                var bytes = ByteArray(length)
                var remaining = length
                var offset = 0
                // A single read may return fewer bytes than asked for, so the loop keeps going
                // until the expected length is filled or read returns -1 at end of stream.
                while (remaining > 0) {
                    val read = input.read(bytes, offset, remaining)
                    if (read < 0) {
                        break
                    }
                    remaining -= read
                    offset += read
                }
                if (remaining > 0) {
                    // The file shrank while reading: keep only what was read
                    bytes = bytes.copyOf(offset)
                } else {
                    // The file may have grown: read whatever follows
                    val extraByte = input.read()
                    if (extraByte != -1) {
                        // The buffer starts with room for a full default copy chunk plus the one
                        // byte already read.
                        val output = ExposingByteArrayOutputStream(DEFAULT_BUFFER_SIZE + 1)
                        output.write(extraByte)
                        CoreExtensions.copyStream(input, output)
                        // This sum can overflow Int when the file grew a lot, and overflow shows
                        // up as a negative total.
                        val totalSize = output.size() + length
                        if (totalSize < 0) {
                            throw OutOfMemoryError("File $file is too big to fit in memory.")
                        }
                        val result = output.buffer()
                        // Grows the array to the total size and appends the extra bytes after the
                        // first length bytes. For example, with length 10 and 5 extra bytes, the
                        // result holds 15 bytes and the extra ones land at indices 10 to 14.
                        bytes = bytes.copyOf(totalSize)
                        System.arraycopy(result, 0, bytes, length, output.size())
                    }
                }
                bytes
            }
        }

        @Throws(IOException::class)
        fun writeBytesToFile(file: File, array: ByteArray) {
            // FileOutputStream opened without append truncates any existing file, so the file ends
            // up holding exactly the given array.
            FileOutputStream(file).use { output ->
                output.write(array)
            }
        }

        /**
         * Requires the array to be sorted in ascending order. On a miss it returns -(insertion
         * point + 1). For example, searching [1, 3, 5] for 4 moves low to 2 and returns -3.
         */
        fun binarySearchInts(a: IntArray, key: Int): Int {
            var low = 0
            var high = a.size - 1
            while (low <= high) {
                // ushr computes the midpoint without the sign going wrong when low + high
                // overflows Int.
                val mid = (low + high).ushr(1)
                val midVal = a[mid]
                if (key > midVal) {
                    low = mid + 1
                } else if (key < midVal) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return -(low + 1)
        }

        fun createBitmap(width: Int, height: Int, config: Int): AndroidImage {
            val colorSpace = ColorSpaces.DEFAULT
            BitmapConfigs.toBitmapConfig(config)
            val bitmap = Bitmaps.create(width, height, config, true, colorSpace)
            return AndroidImage(bitmap)
        }

        fun createDimensionOf(f: Float): FloatStateHolder {
            StateRuntime.SNAPSHOT_ID
            return FloatStateHolder(f)
        }

        /**
         * Writes the full stack trace, including causes and suppressed exceptions, into an
         * in-memory writer. The flush makes sure all of it is in the writer before it is read
         * back.
         */
        fun stackTraceToString(th: Throwable): String {
            val sw = StringWriter()
            val pwriter = PrintWriter(sw)
            th.printStackTrace(pwriter)
            pwriter.flush()
            return sw.toString()
        }

        // Maps 0..63 to the URL-safe Base64 alphabet without data-dependent branches
        fun base64CharFromIndex(index: Int): Byte {
            // Each flag below is 0 or 1 and marks which range index falls in. For index in 0..63,
            // exactly one flag is 1.
            val isSmallAlpha = isLessThan(index, 26)
            val isBigAlpha = isGreaterThan(index, 25) and isLessThan(index, 52)
            val isNum = isGreaterThan(index, 51) and isLessThan(index, 62)
            val isDash = isEqualInt(index, 62)
            val isUnderline = isEqualInt(index, 63)
            // Adds an offset to move each range onto its ASCII run. Index 0 plus 65 gives 'A',
            // index 26 plus 71 gives 'a' (97), index 52 minus 4 gives '0' (48), and 62 and 63
            // become 45 ('-') and 95 ('_'). The ranges do not overlap, so OR-ing the masked terms
            // leaves a single value.
            val alpha = selectByFlag(isSmallAlpha, index + 65, 0) or
                    selectByFlag(isBigAlpha, index + 71, 0)
            return (
                    alpha or
                    selectByFlag(isNum, index - 4, 0) or
                    selectByFlag(isDash, 45, 0) or
                    selectByFlag(isUnderline, 95, 0)
                    ).toByte()
        }

        /**
         * The subtraction is done in Long so it cannot overflow. ushr(63) then takes the sign bit,
         * which is 1 exactly when the difference is negative. For example, isGreaterThan(30, 25)
         * computes 25 - 30 = -5 and returns 1.
         */
        fun isGreaterThan(a: Int, b: Int) = ((b.toLong() - a).ushr(63)).toInt()
        fun isLessThan(a: Int, b: Int) = ((a.toLong() - b).ushr(63)).toInt()
        /**
         * On an Int, a shift distance of 63 is masked to 31, so this takes the sign bit. When x is
         * 0, both x.inv() and x - 1 are -1 and the result is 1. For any other x, one of the two
         * operands is non-negative and the result is 0.
         */
        fun isEqualInt(a: Int, b: Int): Int {
            val x = a xor b
            return x.inv().and(x - 1).ushr(63)
        }

        // Returns a when flag is 1 and b when flag is 0
        fun selectByFlag(flag: Int, a: Int, b: Int) =
            a xor (flag.minus(1).and(b xor a))

        fun unsupportedJwsAlgorithmMessage(
            alg: JwsAlgorithm,
            supportedAlgs: Collection<JwsAlgorithm>
        ): String =
            "Unsupported JWS algorithm $alg, must be ${supportedAlgs.joinToWithOr()}"

        fun unsupportedJweAlgorithmMessage(
            alg: JweAlgorithm,
            supportedAlgs: Set<JweAlgorithm>
        ): String =
            "Unsupported JWE algorithm $alg, must be ${supportedAlgs.joinToWithOr()}"

        fun unsupportedJweEncryptionMessage(
            enc: JweEncryptionMethod,
            supportedEncs: Set<JweEncryptionMethod>
        ): String =
            "Unsupported JWE encryption method $enc, must be ${supportedEncs.joinToWithOr()}"

        /**
         * Puts ", " between items and " or " before the last one. ["A", "B", "C"] becomes "A, B or
         * C", two items become "A or B", and an empty collection gives "". A null element throws
         * because of the !! operator.
         */
        fun Collection<*>.joinToWithOr(): String {
            val sb = StringBuilder()
            this.forEachIndexed { index, value ->
                when {
                    index == 0 -> {}
                    index < this.size - 1 -> sb.append(", ")
                    index == this.size - 1 -> sb.append(" or ")
                }
                sb.append(value!!.toString())
            }
            return sb.toString()
        }

        /**
         * A fresh random UUID gives each registration its own registry key, so repeated calls do
         * not collide. The signal's callback is replaced, not added to, with one that unregisters
         * this launcher.
         */
        fun <I, O> registerActivityResult(
            activity: HostActivity,
            signal: Signal,
            contract: ActivityResultContract<I, O>,
            callback: ResultCallback<O>,
        ): ResultLauncher<I> =
            activity.activityResultRegistry.register(
                UUID.randomUUID().toString(),
                contract,
                callback,
            ).also { launcher ->
                signal.callback = { launcher.unregister() }
            }

        /**
         * A null path returns the default typeface at normal style. On API 28 and later this goes
         * through the weight-based overload with weight 400.
         */
        fun loadTypefaceFromAssets(mgr: AssetManager, path: String?): Typeface? {
            if (path == null) {
                val base = Typeface.DEFAULT
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) Typeface.create(base, Typeface.NORMAL) else Typeface.create(base, 400, false)
            }
            // The cache is created lazily on first use and is shared by every later call.
            if (TypefaceCache.instance == null) {
                TypefaceCache.instance = TypefaceCache()
            }
            val fontRegistry = TypefaceCache.instance!!
            val cachedTypefaces = fontRegistry.cachedTypefaces
            // A typeface found in cachedTypefaces is used as the base and re-created at normal
            // style or weight 400, as in the null case.
            if (cachedTypefaces.containsKey(path)) {
                val base = cachedTypefaces[path]
                return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) Typeface.create(base, Typeface.NORMAL) else Typeface.create(base, 400, false)
            } else {
                val typefaceRegistry = fontRegistry.familyEntries
                var typefaceWrapper: TypefaceCache.FamilyEntry? = typefaceRegistry[path]
                if (typefaceWrapper == null) {
                    typefaceWrapper = TypefaceCache.FamilyEntry()
                    typefaceRegistry[path] = typefaceWrapper
                }
                val typefaceList = typefaceWrapper.styles
                // familyEntries keeps one entry per path, and slot 0 of its styles holds the
                // loaded typeface. After the first successful lookup, later calls return the
                // stored typeface without touching the assets.
                var typeface: Typeface? = typefaceList.get(0)
                if (typeface == null) {
                    val suffix = TypefaceCache.SUFFIXES[0]
                    val extensions = TypefaceCache.EXTENSIONS
                    // Tries the first two entries of EXTENSIONS in order under "fonts/".
                    // createFromAsset throws a RuntimeException when the asset cannot be loaded,
                    // and that moves the loop on to the next extension.
                    for (j in 0..1) {
                        try {
                            typeface = Typeface.createFromAsset(mgr, "fonts/$path$suffix${extensions[j]}")
                            break
                        } catch (e: RuntimeException) {
                            // Not found with this extension, try the next one
                        }
                    }
                    if (typeface == null) {
                        // If neither asset loads, path is treated as a font family name for
                        // Typeface.create. The result is stored in slot 0 as well, so the asset
                        // lookup is not tried again for this path.
                        typeface = Typeface.create(path, Typeface.NORMAL)
                    }
                    typefaceList.put(0, typeface)
                }
                return typeface
            }
        }

        @Composable
        fun LogoutOptions(onLogoutClicked: () -> Unit) {
            // The list is built once per composition. The click lambda is rebuilt only when
            // onLogoutClicked changes, and it ignores the clicked item, so a click on any entry
            // calls onLogoutClicked.
            val items = remember { CoreHelpers.listOfSingle(AccountMenuItems.LOGOUT) }
            val onItemClick = remember(onLogoutClicked) { { _: Any? -> onLogoutClicked() } }
            OptionsList(items = items, onItemClick = onItemClick)
        }

        @Composable
        fun RemovableListItem(
            item: ListItem,
            accentColor: Long,
            selected: Boolean,
            enabled: Boolean,
            onRemove: () -> Unit,
        ) {
            val style = rememberItemStyle()
            val localContentAlpha = ContentAlphaLocals.LocalContentAlpha
            val contentAlpha: Float
            // Disabled items always get alpha 0.38, whatever the theme or content color.
            if (!enabled) {
                val contentColor = ContentColorLocals.LocalContentColor.current.value
                if (ThemeColorLocals.LocalThemeColors.current.isLight()) {
                    CoreExtensions.luminance(contentColor)
                } else {
                    CoreExtensions.luminance(contentColor)
                }
                contentAlpha = 0.38F
            } else {
                val contentColor = ContentColorLocals.LocalContentColor.current.value
                // Counts as high contrast when a light theme has content luminance above 0.5, or a
                // dark theme has content luminance below 0.5. High contrast gives alpha 1.0 and
                // anything else gives 0.87. For example, a dark theme with white content
                // (luminance 1.0) gets 0.87.
                val highContrast = if (ThemeColorLocals.LocalThemeColors.current.isLight()) {
                    CoreExtensions.luminance(contentColor) > 0.5
                } else {
                    CoreExtensions.luminance(contentColor) < 0.5
                }
                contentAlpha = if (highContrast) 1.0F else 0.87F
            }
            val alphaValue = localContentAlpha provides contentAlpha
            val localRippleStyle = RippleStyles.LocalRippleStyle
            val themeColors = ThemeColorLocals.LocalThemeColors
            val primary = themeColors.current.primaryColor()
            val isLight = themeColors.current.isLight()
            val primaryLuminance = CoreExtensions.luminance(primary)
            // A dark theme with a dark primary color (luminance below 0.5) gets a white ripple.
            // Every other case uses the primary color.
            val rippleColor = if (!isLight && primaryLuminance < 0.5) ColorValue.WHITE else primary
            val pressedColor = ColorValue.withAlpha(0.25F, themeColors.current.primaryColor())
            // In a light theme, the bright or dim alpha is chosen from the luminance of primary at
            // 25% alpha. A dark theme always uses DARK_ALPHA.
            val rippleAlpha = if (themeColors.current.isLight()) {
                if (CoreExtensions.luminance(pressedColor) > 0.5) RippleStyles.BRIGHT_LIGHT_ALPHA else RippleStyles.DIM_LIGHT_ALPHA
            } else {
                RippleStyles.DARK_ALPHA
            }
            val rippleStyle = RippleStyle(rippleColor, rippleAlpha)
            // Provides the content alpha and ripple style together, so RemovableItemContent and
            // everything it composes read both values.
            CompositionLocalProvider(alphaValue, localRippleStyle provides rippleStyle) {
                RemovableItemContent(accentColor, style, item, onRemove, enabled, selected)
            }
        }

        suspend fun <T> handleSuspendException(
            collector: ValueCollector<T>,
            action: suspend ValueCollector<T>.(Throwable?) -> Unit,
            upstream: Throwable?,
        ) {
            // Runs action with the upstream failure. If action throws something other than
            // upstream, upstream is attached to it as suppressed before rethrowing, so neither
            // failure is lost.
            try {
                action(collector, upstream)
            } catch (e: Throwable) {
                if (upstream != null && upstream !== e) e.addSuppressedThrowable(upstream)
                throw e
            }
        }

        fun Throwable.addSuppressedThrowable(exception: Throwable) {
            // Skips the case where a throwable would be added to itself as suppressed.
            if (this !== exception) {
                PlatformSupport.IMPLEMENTATION.addSuppressed(this, exception)
            }
        }

        fun createTypeface(
            fontFamily: String?, fontWeight: TextFontWeight, fontStyle: Int
        ): Typeface {
            fun isNullOrEmptyFamily(): Boolean =
                fontFamily == null || fontFamily.isEmpty()
            fun normalTypeface(): Boolean =
                fontStyle == 0 && fontWeight == TextFontWeight.NORMAL
            // Only the normal weight with style 0 and no family name returns the shared
            // Typeface.DEFAULT directly. Every other case builds a style flag from the weight and
            // style.
            if (normalTypeface() && isNullOrEmptyFamily()) {
                return Typeface.DEFAULT
            }
            val weight = TypefaceStyles.toAndroidStyle(fontWeight, fontStyle)
            // An empty string counts the same as null here, so it gives the default family in the
            // requested style rather than a family named "".
            return if (fontFamily.isNullOrEmpty()) Typeface.defaultFromStyle(weight)
            else Typeface.create(fontFamily, weight)
        }

        fun <T> runWithTimeout(
            coroutine: TimeoutJob<T>,
            block: suspend CoroutineScope.() -> T
        ): Any? {
            // Arms a timer through the Delay for the caller's context, with the job itself as the
            // action to run when time is up. The returned handle is disposed when the job
            // completes, so a block that finishes early cancels its timer.
            val handle = Delays.delayOf(coroutine.continuation.context)
                .invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
            JobHandles.disposeOnCompletion(coroutine, CancelDisposer(handle))
            // The block starts undispatched on the current thread. The value returned goes back to
            // suspendCoroutineUninterceptedOrReturn, which reads it either as the result or as the
            // suspension marker.
            return CoreHelpers.startUndispatchedIgnoringTimeout(coroutine, false, coroutine, block)
        }

        suspend fun <R> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> R): R? {
            // A non-positive timeout returns null without running the block.
            if (timeMillis <= 0L) return null
            var coroutine: TimeoutJob<R?>? = null
            return try {
                suspendCoroutineUninterceptedOrReturn { uCont ->
                    val timeoutJob = TimeoutJob(timeMillis, uCont)
                    // The job is captured here so the catch below can tell this call's timeout
                    // apart from one raised by some other job.
                    coroutine = timeoutJob
                    runWithTimeout(timeoutJob, block)
                }
            } catch (e: TimedOutException) {
                // Only this call's own timeout turns into null
                if (e.coroutine === coroutine) null else throw e
            }
        }

        suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
            // Unlike withTimeoutOrNull, a non-positive timeout throws before the block runs
            // instead of returning null.
            if (timeMillis <= 0L) throw TimedOutException("Timed out immediately", null)
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                runWithTimeout(TimeoutJob(timeMillis, uCont), block)
            }
        }

        fun updateIfChanged(composer: Composer, value: Any?, block: Any?.(Any?) -> Unit) {
            // While inserting, the value is always stored and applied. During recomposition it is
            // applied only when it differs, by equals, from the remembered value, so an unchanged
            // value does no work on the node.
            if (composer.inserting || composer.rememberedValue() != value) {
                composer.updateRememberedValue(value)
                composer.apply(value, block)
            }
        }

        @Composable
        fun Modifier.accessibilityScrollModifier(
            scrollState: ScrollableTarget,
            orientation: ScrollOrientation,
            reverseScrolling: Boolean,
            flingBehavior: FlingHandler?,
            interactionSource: InteractionSource?
        ): Modifier {
            val context = LocalContext.current
            val overscrollConfig = OverscrollLocals.LocalOverscrollConfig.current
            // The Android overscroll effect is created only when a config is provided. It is
            // remembered per context and config, so the same effect instance survives
            // recomposition. Without a config, a no-op effect is used.
            val overscrollEffect: OverscrollEffect = if (overscrollConfig != null) {
                remember(context, overscrollConfig) {
                    AndroidOverscrollEffect(context, overscrollConfig)
                }
            } else {
                NoOverscrollEffect.INSTANCE
            }
            val vertical = ScrollOrientation.Vertical
            // Clipping along the scroll axis is applied before the effect's own modifier. The
            // boolean argument is false only for horizontal scrolling under a right-to-left layout
            // direction.
            return i.b(
                this.then(if (orientation == vertical) OverscrollClipping.VERTICAL else OverscrollClipping.HORIZONTAL)
                    .then(overscrollEffect.effectModifier()),
                scrollState,
                orientation,
                overscrollEffect,
                reverseScrolling,
                UiLocals.LocalDirection.current != Direction.Rtl || orientation == vertical,
                flingBehavior,
                interactionSource
            )
        }
    }

    /**
     * Same as createTypeface with no family name, so normal weight with style 0 returns
     * Typeface.DEFAULT.
     */
    override fun resolveDefaultTypeface(fontWeight: TextFontWeight, fontStyle: Int): Typeface =
        createTypeface(null, fontWeight, fontStyle)

    override fun resolveTypefaceByName(fontFamily: NamedFontFamily, fontWeight: TextFontWeight, fontStyle: Int): Typeface {
        var familyName = fontFamily.name
        // Maps weight hundreds to a family suffix. For example, weight 100 or 199 gives "-thin",
        // 300 gives "-light", 500 gives "-medium" and 900 gives "-black". Weights 400, 600 and 700
        // add nothing, so the plain family name is used.
        val weightGroup = fontWeight.weight / 100
        if (weightGroup in 0..1) {
            familyName += "-thin"
        } else if (weightGroup in 2..3) {
            familyName += "-light"
        } else if (weightGroup != 4) {
            if (weightGroup == 5) {
                familyName += "-medium"
            } else if (weightGroup in 8..10) {
                familyName += "-black"
            }
        }
        var typeface: Typeface? = null
        // The name can only be empty when fontFamily.name is empty and the weight adds no suffix.
        if (familyName.length != 0) {
            val baseTypeface = createTypeface(familyName, fontWeight, fontStyle)
            // Typeface.create falls back to a default typeface for unknown family names. A result
            // equal to either default-based typeface therefore means the suffixed family was not
            // found.
            val expectedTypeface = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(fontWeight, fontStyle))
            // Only a styled family that really resolved to a distinct typeface is used
            if (baseTypeface != expectedTypeface && baseTypeface != createTypeface(null, fontWeight, fontStyle)) {
                typeface = baseTypeface
            }
        }
        if (typeface == null) {
            // Falls back to the unsuffixed family name with the same weight and style.
            return createTypeface(fontFamily.name, fontWeight, fontStyle)
        }
        return typeface
    }

    /**
     * Returns a new DefaultPayload on every call and ignores the container.
     */
    override fun createPayload(container: DependencyContainer): Any = DefaultPayload()

    override fun get(): Any? {
        // The branch is fixed by kind. For kinds 7 and 8 the result is converted to Int before it
        // is returned as Any?.
        return when (kind) {
            4 -> zzpe.zza()
            5 -> {
                FlagRegistry.FLAGS
                zzoy.zzN()
            }
            6 -> {
                FlagRegistry.FLAGS
                zzoy.zzV()
            }
            7 -> {
                FlagRegistry.FLAGS
                zzoy.zzu().toInt()
            }
            8 -> {
                FlagRegistry.FLAGS
                zzoy.zzw().toInt()
            }
            else -> {
                FlagRegistry.FLAGS
                zzql.zzi()
            }
        }
    }

    override fun parseJson(json: JSONObject): ParsedResult {
        throw NullPointerException()
    }
}
