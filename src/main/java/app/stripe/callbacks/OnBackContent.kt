/*
 * Adapts a four-argument call into content.render by unpacking a visibility flag, a back callback,
 * the composer and a changed-flags integer.
 */
package app.stripe.callbacks


class OnBackContent(val content: BackContent) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, onBack: Any?, p2: Any?, p3: Any?): Any? {
        val visible = p0 as Boolean
        val callback = onBack as Function0<Unit>
        val composer = p2 as L0.j_2

        val changed = (p3 as Number).toInt()
        // Bits 0x6 get 4 or 2 from composer.c(visible) unless the caller already set them. Bits
        // 0x30 likewise get 32 or 16 from composer.k(callback).
        var dirty = if ((changed and 6) == 0) {
            (if (composer.c(visible)) 4 else 2) or changed
        } else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.k(callback)) 32 else 16)
        }

        // 0x93 keeps bits 128, 16, 2 and 1, and only 146 (128 + 16 + 2) together with r() takes
        // v(). For example, dirty 0x92 bypasses. Only the 0x7E bits are forwarded to render.
        if ((dirty and 0x93) == 146 && composer.r()) {
            composer.v()
        } else {
            content.render(visible, callback, composer, dirty and 0x7E)
        }
        return Unit
    }
}
