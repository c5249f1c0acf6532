package app.ui.button

import J0.ButtonColors

/** Primary and secondary buttons, each with its theme colors. */
enum class ButtonVariant {
    Primary,
    Secondary;

    /** Background colors from the theme: the primary or the secondary color. */
    fun colors(composer: runtime.Composer): ButtonColors {
        val colors = composer.s(hc.t_2.g) as hc.c_2
        val background = if (this == Primary) colors.l else colors.b
        return ButtonColors(background, e1.w_2.b(0.38f, background))
    }
}
