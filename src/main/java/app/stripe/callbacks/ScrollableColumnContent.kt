/*
 * Composable content of the scrollable column. It opens a column node, sets its measure policy,
 * locals, key hash and modifier, and then draws the title, the three slots in order and a button.
 * The button's click lambda is a CapturingFunction0 of kind 0 that is remembered in the composer,
 * so it is built again only when its inputs change.
 */
package app.stripe.callbacks

import J0.G3_2
import J0.H3_2
import J0.z3_2

/**
 * Content of the scrollable column: a title, three slots and a button that
 * clears focus before running [onClick].
 */
class ScrollableColumnContent(
	@JvmField val title: String,
	@JvmField val labelSlot: T0.a_2,
	@JvmField val iconSlot: T0.a_2,
	@JvmField val trailingSlot: T0.a_2,
	@JvmField val buttonText: String,
	@JvmField val enabled: Boolean,
	@JvmField val sheetState: c1.j_2,
	@JvmField val onClick: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {

	override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
		val composer = o2 as L0.j_2
		val changed = (o3 as Number).toInt()
		// When the masked flags equal 16 and composer.r() allows skipping, v() skips the whole
		// body. Otherwise the column is emitted again.
		if ((changed and 0x11) == 16 && composer.r()) {
			composer.v()
		} else {
			val companion = androidx.compose.ui.d_2.a_2.a
			val modifier = androidx.compose.foundation.layout.f_2.j(
				androidx.compose.foundation.layout.f_2.e(companion, xe.u_2.j()),
				0.0f,
				xe.q_2.f.b,
				0.0f,
				0.0f,
				13,
			)
			val measurePolicy = y0.m_2.a(y0.b_2.c, X0.b_2.a_2.m, composer, 0)
			val keyHash = composer.C()
			val localMap = composer.y()
			val materialized = androidx.compose.ui.c_2.c(composer, modifier)
			val factory = w1.g_2.a_2.b_5
			// A null u() makes this branch call D() and then throw NullPointerException, so
			// nothing is emitted.
			if (composer.u() == null) {
				A0.l0_2.D()
				throw NullPointerException()
			}
			composer.q()
			// When l() is true, the node is created with factory. Otherwise z() keeps the existing
			// node.
			if (composer.l()) {
				composer.t(factory)
			} else {
				composer.z()
			}
			E9.a_2.A(composer, measurePolicy, w1.g_2.a_2.f)
			E9.a_2.A(composer, localMap, w1.g_2.a_2.e_4)
			val setKeyHash = w1.g_2.a_2.g
			// The key hash is written only when the node is being inserted or when the stored slot
			// value differs from it.
			if (composer.l() || composer.f() != keyHash) {
				Ca.g_2.e(keyHash, composer, keyHash, setKeyHash)
			}
			E9.a_2.A(composer, materialized, w1.g_2.a_2.d_4)
			val column = y0.q_2.a
			val textStyle = (composer.s(H3_2.b) as G3_2).d
			val titleModifier = androidx.compose.foundation.layout.f_2.j(companion, 0.0f, 0.0f, 0.0f, 8.0f, 7)
			z3_2.b(
				title, titleModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
				textStyle, composer, 48, 0, 65532,
			)
			// Each slot receives the column scope and is drawn between the title and the button,
			// in this fixed order.
			labelSlot.b(column, composer, 6)
			iconSlot.b(column, composer, 6)
			trailingSlot.b(column, composer, 6)
			val buttonModifier = androidx.compose.foundation.layout.f_2.h(companion, 0.0f, 16.0f, 1)
			composer.I(1192580623)
			val state = sheetState
			val stateChanged = composer.k(state)
			val click = onClick
			val invalid = stateChanged or composer.H(click)
			var remembered = composer.f()
			// The click lambda is rebuilt only when sheetState or onClick changed, or when nothing
			// has been remembered yet. Otherwise the cached lambda is reused across
			// recompositions.
			if (invalid || remembered === L0.j_2.a_2.a) {
				remembered = CapturingFunction0(0, state, click)
				composer.B(remembered)
			}
			val onButtonClick = remembered as Function0<*>
			// A() closes the group that I(1192580623) opened, before the button is emitted.
			composer.A()
			Oa.w_2.b(buttonText, enabled, onButtonClick, buttonModifier, false, false, false, null, composer, 3072, 240)
			// G() pairs with q() above and ends the column node.
			composer.G()
		}
		return Unit
	}
}
