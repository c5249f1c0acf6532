/*
 * Emits a labelled form and a section heading with an icon. Each function wraps its body in a
 * restart group and leaves a lambda holding its own arguments on the group's scope, so the
 * composer can replay it unchanged. Form nests one input field per configured entry inside a
 * column.
 */
package shoppay

import alignment.Alignment
import androidx.compose.ui.d_2
import forms.FormConfig
import images.ImageSource
import runtime.Composer

/**
 * A labelled form of input fields, and a section heading with its icon.
 */
object FormComponents {
    @JvmStatic
    fun Form(
        callerFlags: Int,
        label: String?,
        config: FormConfig,
        enabled: Boolean,
        modifier: d_2,
        alignment: Alignment,
        composer: Composer,
        changed: Int,
    ) = composer.restartable(-1176338447, FormLambda(callerFlags, label, config, enabled, modifier, alignment, changed)) {
        composer.layout("Column", modifier) { node ->
            node.props["alignment"] = alignment
            composer.text(label)
            for (field in config.fields) {
                // Each entry of config.fields becomes one field's label. Every field takes the
                // form's enabled flag, a plain modifier instead of the form's own, and isError
                // false.
                InputComponents.InputField(field, d_2, enabled, false, composer, 0, 0)
            }
        }
    }

    @JvmStatic
    fun Section(labelResource: Int, icon: ImageSource, alignment: Alignment, modifier: d_2, composer: Composer, changed: Int) =
        composer.restartable(1098360170, SectionLambda(labelResource, icon, alignment, modifier, changed)) {
            composer.layout("Row", modifier) { node ->
                node.props["alignment"] = alignment
                // The icon's painter comes from the image's resource id, and its tint is the
                // iconColor of the colors read from the theme locals.
                material.IconComposables.Icon(
                    resources.Painters.painterResource(icon.resourceId, composer, 0), null, null,
                    composer.consume(theme.ThemeLocals.localColors).iconColor, composer, 0, 4,
                )
                composer.text(strings.StringResources.stringResource(composer, labelResource))
            }
        }
}
