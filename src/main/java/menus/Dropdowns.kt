/*
 * Builds a Column holding a Button and, only while triggerState.expanded is true, a Menu with the
 * option label followed by the checked content. Each button click toggles expanded. After the
 * restart group closes, its d field receives a DualLambda holding every argument.
 */
package menus

import androidx.compose.ui.d_2
import lambdas.ComposableContent
import layout.TriggerState
import runtime.Composer
import runtime.Node

/**
 * A dropdown: its button flips the trigger; while expanded the menu shows the option label and
 * the checked option's content.
 */
object Dropdowns {
    @JvmStatic
    fun Dropdown(
        triggerState: TriggerState,
        buttonContent: ComposableContent,
        modifier: d_2,
        optionLabel: ComposableContent,
        optionCheckedContent: ComposableContent,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1356213384)
        val column = Node("Column")
        column.modifier = modifier
        composer.beginEmit(column)
        val button = Node("Button")
        // expanded is read when the click happens, so each click flips the current value rather
        // than the one seen during composition.
        button.props["onClick"] = { triggerState.expanded = !triggerState.expanded }
        composer.beginEmit(button)
        buttonContent.invoke(composer, 0)
        composer.endEmit()
        // When collapsed, no Menu node is emitted at all.
        if (triggerState.expanded) {
            composer.beginEmit(Node("Menu"))
            optionLabel.invoke(composer, 0)
            optionCheckedContent.invoke(composer, 0)
            composer.endEmit()
        }
        // Closes the Column opened before the Button, so every beginEmit has a matching endEmit.
        composer.endEmit()
        composer.endRestartGroup()?.d =
            shoppay.DualLambda(triggerState, buttonContent, modifier, optionLabel, optionCheckedContent, changed)
    }
}
