package items

import material.ContentAlphaLocals
import model.ListItem
import runtime.Composer
import runtime.Node
import theme.ItemStyle

/**
 * A row showing item's name and first line with a remove button. The button calls onRemove,
 * while the row is enabled.
 */
fun RemovableItemContent(
    accentColor: Long,
    style: ItemStyle,
    item: ListItem,
    onRemove: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
) {
    val composer = Composer.currentComposer
    val row = Node("Row")
    row.props["background"] = accentColor
    row.props["border"] = style.borderColor
    row.props["selected"] = selected
    row.props["alpha"] = ContentAlphaLocals.LocalContentAlpha.current
    composer.beginEmit(row)
    app.ui.components.drawText(composer, item.name)
    app.ui.components.drawText(composer, item.line1)
    val button = Node("Button")
    button.props["enabled"] = enabled
    if (enabled) button.props["onClick"] = onRemove
    composer.beginEmit(button)
    app.ui.components.drawText(composer, strings.StringResources.stringResource(composer, app.R.string.sheet_remove))
    composer.endEmit()
    composer.endEmit()
}
