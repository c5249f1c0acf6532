/*
 * Renders an error screen through explicit Compose Composer calls. showErrorScreen emits one
 * layout node and fills it through ContentWrapper with ErrorScreenContent. It also remembers an
 * ErrorEffect keyed on the throwable and the current view. When the throwable is an ErrorType, it
 * calls showErrorType, which maps the error's type ordinal to a string resource and draws it as
 * centered RichText with a remembered LinkClickHandler. Both functions open a restart group,
 * decide from changed-flag bits whether to skip, and on close register a scope that reruns them
 * with the value 1 or'ed into the flags, which always forces the body to run.
 */
package app.ui.error

import app.R
import app.data.Errors.ErrorType
import app.fields.ErrorState
import app.ui.components.ContentWrapper
import app.ui.richtext.RichText
import app.ui.richtext.SpanType
import app.ui.text.UiText
import app.ui.theme.LinkClickHandler
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign

@Composable
fun showErrorType(
    error: ErrorType,
    composer: Composer,
    changedFlags: Int,
) {
    // The restart group must be closed by endRestartGroup below on both the skip path and the run
    // path.
    val composer = composer.startRestartGroup(14_534_336)
    // Adds 4 when error differs from the last composition and 2 when it is the same. For example,
    // flags 0 with an unchanged error give 2, so (changed and 3) == 2 and the body may skip, while
    // a changed error gives 4, and 4 and 3 is 0.
    val changed =
        changedFlags or
            if (composer.changed(error)) {
                4
            } else {
                2
            }
    if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val linkHandler = composer.consume(x1.n0_2.p_3)
        val fillMaxWidth =
            androidx.compose.foundation.layout.g_2.d(
                Modifier,
                1f,
            )
        // Only ordinals 0 to 2 have a message; any other ordinal throws
        // NoWhenBranchMatchedException during composition.
        val message =
            UiText.Resource(
                when (error.type.ordinal) {
                    0 -> R.string.info_failed_to_connect
                    1 -> R.string.info_unknown_failure
                    2 -> R.string.info_wrong_password
                    else -> throw NoWhenBranchMatchedException()
                },
            )
        // Typography and colors are each read inside their own replaceable group, and the same
        // pair is read again below for the span style with the same group keys.
        composer.startReplaceableGroup(1_649_734_758)
        val typography = composer.consume(LocalAppTypography)
        composer.endReplaceableGroup()
        val bodyStyle = typography.body
        composer.startReplaceableGroup(-2_124_194_779)
        val colors = composer.consume(LocalAppColors)
        composer.endReplaceableGroup()
        val textStyle =
            bodyStyle.copy(
                color = colors.accent,
                textAlign = TextAlign.Center,
            )
        val spanType = SpanType.CLICKABLE
        composer.startReplaceableGroup(1_649_734_758)
        val linkTypography = composer.consume(LocalAppTypography)
        composer.endReplaceableGroup()
        val linkBodyStyle = linkTypography.body
        composer.startReplaceableGroup(-2_124_194_779)
        val linkColors = composer.consume(LocalAppColors)
        composer.endReplaceableGroup()
        // The clickable span style matches the base text but sets textDecoration to null, then is
        // reduced to a SpanStyle so RichText applies it only to spans tagged CLICKABLE.
        val linkStyle =
            linkBodyStyle
                .copy(
                    color = linkColors.accent,
                    textDecoration = null,
                    textAlign = TextAlign.Center,
                ).toSpanStyle()
        val spans = mapOf(spanType to linkStyle)
        composer.startReplaceableGroup(-862669323)
        // (changed and 14) == 4 holds only when the 4 bit is set and the 2 and 8 bits are clear: 4
        // passes, but 6 or 12 do not.
        val changed2 = composer.changedInstance(linkHandler) or ((changed and 14) == 4)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on first composition, so the handler is
        // built then too.
        if (changed2 || rememberedValue == Composer.Empty) {
            rememberedValue =
                LinkClickHandler(
                    1,
                    linkHandler,
                    error,
                )
            composer.updateRememberedValue(rememberedValue)
        }
        composer.endReplaceableGroup()
        RichText(
            message,
            rememberedValue as Function1<*, *>,
            textStyle,
            fillMaxWidth,
            spans,
            0,
            0,
            composer,
            3072,
            96,
        )
    }
    // endRestartGroup returns null when nothing read here can invalidate this call; otherwise the
    // scope reruns with the same error.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showErrorType(
                error,
                nextComposer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}

@Composable
public fun showErrorScreen(
    focusRequester: FocusRequester,
    errorState: ErrorState?,
    enabled: Boolean,
    e: Throwable?,
    modifier: Modifier,
    composer: Composer,
    changedFlags: Int,
) {
    // Each tracked parameter adds an unchanged bit (16, 128, 1024, 8192) or a changed bit twice as
    // large. focusRequester is not checked, so its slot comes only from changedFlags. The mask
    // 9363 keeps the unchanged bits plus 1 and 2, so skipping needs all four unchanged and the
    // caller passing 2 without 1. A changed enabled gives 256 instead of 128, leaving 9234, so the
    // body runs.
    val composer = composer.startRestartGroup(621_147_059)
    // Skip only when none of the tracked parameters changed and the composer allows skipping.
    if ((
            (
                (if (composer.changedInstance(errorState)) 32 else 16) or
                    changedFlags or
                    (if (composer.changed(enabled)) 256 else 128) or
                    (if (composer.changedInstance(e)) 2048 else 1024) or
                    (if (composer.changed(modifier)) 16384 else 8192)
            ) and 9363
        ) != 9362 ||
        !composer.skipping
    ) {
        val view = composer.consume(LocalView)
        val measurePolicy =
            y0.m_2.a(y0.b_2.c, X0.b_2.a_2.m, composer, 0)
        val compoundKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap =
            composer.currentCompositionLocalMap
        val modifier2 = androidx.compose.ui.c_2.c(composer, modifier)
        val factory = ComposeUiNode.Constructor
        // The node is created on insertion and reused afterwards; endNode below must close it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        E9.a_2.A(
            composer,
            measurePolicy,
            ComposeUiNode.SetMeasurePolicy,
        )
        E9.a_2.A(
            composer,
            currentCompositionLocalMap,
            ComposeUiNode.SetResolvedCompositionLocals,
        )
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insertion or when the remembered value differs
        // from the current hash.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            Ca.g_2.e(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        E9.a_2.A(
            composer,
            modifier2,
            ComposeUiNode.SetModifier,
        )
        // enabled, errorState and focusRequester reach the inner content, while modifier applies
        // to the enclosing node.
        ContentWrapper(
            T0.b_2.b(330_722_726, ErrorScreenContent(enabled, errorState, focusRequester), composer),
            composer,
            6,
        )
        composer.startReplaceableGroup(70_030_924)
        val changed = composer.changedInstance(e)
        val changed2 = composer.changedInstance(view)
        var rememberedValue = composer.rememberedValue()
        // ErrorEffect is rebuilt only when the throwable or the hosting view instance changes.
        if (changed or changed2 || rememberedValue == Composer.Empty) {
            rememberedValue = ErrorEffect(e, view, null)
            composer.updateRememberedValue(rememberedValue)
        }
        val effect = rememberedValue as Function2<*, *, *>
        composer.endReplaceableGroup()
        L0.P_2.d(composer, e, effect)
        composer.startReplaceableGroup(70_038_484)
        // Its own replaceable group keeps the optional message from shifting other slots when it
        // appears or disappears.
        if (e is ErrorType) {
            J0.h0_2.d(
                composer,
                androidx.compose.foundation.layout.g_2.k(
                    Modifier,
                    16f,
                ),
            )
            showErrorType(e, composer, 0)
        }
        composer.endReplaceableGroup()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The forced 1 value makes the mask test above fail, so the rerun always executes the body.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            showErrorScreen(
                focusRequester,
                errorState,
                enabled,
                e,
                modifier,
                nextComposer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
