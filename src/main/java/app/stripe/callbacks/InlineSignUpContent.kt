/*
 * Composable body that reads the parent's padding from its first argument and lays out
 * ScrollableColumnContent inside a ScrollableColumn padded by it. Every captured value is passed
 * through unchanged.
 */
package app.stripe.callbacks

/**
 * Places [ScrollableColumnContent] in a scrollable column padded by the
 * given padding values.
 */
class InlineSignUpContent(
	@JvmField val title: String,
	@JvmField val labelSlot: T0.a_2,
	@JvmField val iconSlot: T0.a_2,
	@JvmField val trailingSlot: T0.a_2,
	@JvmField val buttonText: String,
	@JvmField val enabled: Boolean,
	@JvmField val sheetState: c1.j_2,
	@JvmField val onClick: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(parent: Any?, composer0: Any?, changed: Any?): Any? {
		val padding = parent as y0.M_2
		val composer = composer0 as L0.j_2
		val flags = (changed as Number).toInt()
		// When bits 6 of changed are clear, the padding's change state is not yet known, so it is
		// compared here: 4 means it changed and 2 means it did not. For example, flags 0 with a
		// changed padding gives dirty 4.
		val dirty = if ((flags and 6) == 0) {
			flags or (if (composer.H(padding)) 4 else 2)
		} else {
			flags
		}
		// Masking with 0x13 gives 18 only when the padding is unchanged (2) and bit 16 is set.
		// Even then, skipping through v() happens only if composer.r() allows it.
		if ((dirty and 0x13) == 18 && composer.r()) {
			composer.v()
		} else {
			val modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.ui.d_2.a_2.a, padding)
			ScrollableColumn(
				modifier,
				null,
				T0.b_2.b(
					1302516336,
					ScrollableColumnContent(
						title,
						labelSlot,
						iconSlot,
						trailingSlot,
						buttonText,
						enabled,
						sheetState,
						onClick,
					),
					composer,
				),
				composer,
				384,
			)
		}
		return Unit
	}

}
