/*
 * Lays out a column that holds a box with the query field, then either an Oa.o_2.b call while
 * loading or, for a non-blank query, one clickable row per suggestion followed by an optional
 * attribution drawable. invoke emits the outer node, then the box, where a3_2.e gets a
 * QueryFieldContent lambda built from scrollState and textState. After that it branches on
 * loading, query.value and items. Each row caches its own SelectionInvoker for onSelect and the
 * item. It draws item.a with query words wrapped in <b> tags, then item.b as plain text. Every
 * I(key) is matched by an A(), and every q() node setup by a G(), closed in reverse order of
 * opening.
 */
package app.stripe.callbacks

import Ae.F2_2
import Ae.a3_2
import J0.J0_2
import J0.i1_2
import J0.z3_2
import app.util2.AppUtils

class ScrollableSuggestions(
    val loading: Boolean,
    val items: List<te.c_2>?,
    val textState: F2_2,
    val scrollState: c1.A_2,
    val query: L0.n0_2<*>,
    val attributionIconRes: Int?,
    val onSelect: Function1<te.c_2, Unit>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as L0.j_2
        val changed = (p2 as Number).toInt()

        // Composition is skipped only when (changed & 0x11) equals 16 and composer.r() holds.
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            val base = androidx.compose.ui.d_2.a_2.a
            val dynamic = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(base, 1.0f),
                0f, xe.q_2.f.b, 0f, 0f, 13)

            val centerH = y0.b_2.c
            val centerV = X0.b_2.a_2.m
            val layoutMeasure = y0.m_2.a(centerH, centerV, composer, 0)

            // C() and y() are read before the node is set up and then written through
            // updateIfChanged and Ca.g_2.e. The same read-then-write order repeats for the box,
            // the list and each row.
            val keyHash = composer.C()
            val localMap = composer.y()

            val wrapperModifier = androidx.compose.ui.c_2.c(composer, dynamic)
            val nodeFactory = w1.g_2.a_2.b_5

            if (composer.u() == null) A0.l0_2.D()
            composer.q()
            // The column node is created with nodeFactory only when composer.l() holds. It stays open
            // until the final G().
            if (composer.l()) composer.t(nodeFactory) else composer.z()

            val setMeasurePolicy = w1.g_2.a_2.f
            val setLocalMap = w1.g_2.a_2.e_4
            AppUtils.updateIfChanged(composer, layoutMeasure, setMeasurePolicy)
            AppUtils.updateIfChanged(composer, localMap, setLocalMap)
            val setKeyHash = w1.g_2.a_2.g
            if (composer.l() || composer.f() != keyHash) {
                Ca.g_2.e(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = w1.g_2.a_2.d_4
            AppUtils.updateIfChanged(composer, wrapperModifier, setModifier)

            // The inner box reuses the outer setters, so it is filled in the same order: measure
            // policy, locals, key hash, modifier.
            val fullWidth = androidx.compose.foundation.layout.g_2.d(base, 1.0f)
            val spacing = 8f
            val boxModifier = androidx.compose.foundation.layout.f_2.h(fullWidth, 0f, spacing, 1)
            val boxMeasure = y0.f_2.e(X0.b_2.a_2.a, false)

            val boxHash = composer.C()
            val boxLocals = composer.y()

            val boxWrapper = androidx.compose.ui.c_2.c(composer, boxModifier)
            if (composer.u() == null) A0.l0_2.D()
            composer.q()
            if (composer.l()) composer.t(nodeFactory) else composer.z()

            AppUtils.updateIfChanged(composer, boxMeasure, setMeasurePolicy)
            AppUtils.updateIfChanged(composer, boxLocals, setLocalMap)
            // Same rule as the outer node: Ca.g_2.e runs for a new node or when the stored value
            // differs from boxHash.
            if (composer.l() || composer.f() != boxHash) {
                Ca.g_2.e(boxHash, composer, boxHash, setKeyHash)
            }
            AppUtils.updateIfChanged(composer, boxWrapper, setModifier)

            val rowAlign = androidx.compose.foundation.layout.f_2.e(base, xe.u_2.j())

            // textState reaches a3_2.e twice, once directly and once captured by the
            // QueryFieldContent lambda together with scrollState.
            a3_2.e(
                rowAlign,
                textState,
                false,
                T0.b_2.b(271462224,
                    QueryFieldContent(scrollState, textState),
                    composer
                ),
                composer,
                24576,
                12
            )

            // This G() closes only the box. The outer column stays open until the last G(), so the
            // loading and suggestion branches are emitted inside it.
            composer.G()

            // loading takes precedence: while it is true, no rows or attribution drawable are
            // emitted, even when items is non-empty.
            if (loading) {
                composer.I(-1654296625)
                val lay = androidx.compose.foundation.layout.g_2.d(base, 1.0f)
                Oa.o_2.b(lay, 0L, composer, 6, 2)
                composer.A()
            } else {
                // query.value is cast to String, so a non-String value throws ClassCastException
                // here. A blank query such as "  " takes the else branch, which emits only an
                // empty I/A pair.
                if (!(query.value as String).isBlank()) {
                    composer.I(-1854471045)
                    // A null items list skips the rows and the attribution block alike. An empty
                    // non-null list skips only the rows, so the drawable can still appear.
                    if (items != null) {
                        composer.I(-1854469698)
                        if (!items.isEmpty()) {
                            val modifier2 = androidx.compose.foundation.layout.f_2.h(base, 0f, spacing, 1)

                            // J0_2.a is called once with modifier2 before the rows, and again
                            // after each row, including the last one.
                            J0_2.a(modifier2, 0L, 0f, 0f, composer, 6, 14)

                            val fillBox = androidx.compose.foundation.layout.g_2.d(base, 1.0f)
                            val arrangement = xe.u_2.j()
                            val listLayout = androidx.compose.foundation.layout.f_2.e(fillBox, arrangement)

                            val layoutMeasure2 = y0.m_2.a(centerH, centerV, composer, 0)

                            val keyHash2 = composer.C()
                            val localMap2 = composer.y()

                            val wrapperModifier2 = androidx.compose.ui.c_2.c(composer, listLayout)
                            if (composer.u() == null) A0.l0_2.D()
                            composer.q()
                            if (composer.l()) composer.t(nodeFactory) else composer.z()

                            AppUtils.updateIfChanged(composer, layoutMeasure2, setMeasurePolicy)
                            AppUtils.updateIfChanged(composer, localMap2, setLocalMap)
                            if (composer.l() || composer.f() != keyHash2) {
                                Ca.g_2.e(keyHash2, composer, keyHash2, setKeyHash)
                            }
                            AppUtils.updateIfChanged(composer, wrapperModifier2, setModifier)
                            composer.I(-915633687)

                            // Each item gets its own I(-411929820)/A() pair around its invoker
                            // lookup, so every row keeps a separate cached SelectionInvoker.
                            for (item in items) {
                                val primaryText = item.a
                                val modifier3 = androidx.compose.foundation.layout.g_2.d(base, 1.0f)
                                composer.I(-411929820)
                                val selectChanged = composer.H(onSelect)
                                val itemChanged = composer.k(item)
                                // The non-short-circuit or means both H(onSelect) and k(item) are
                                // always called, even when the first returns true.
                                val rowChanged = selectChanged or itemChanged

                                var factory = composer.f()
                                if (rowChanged || factory === L0.j_2.a_2.a) {
                                    factory = SelectionInvoker(onSelect, item, 0)
                                    composer.B(factory)
                                }
                                val invoker = factory as Function0<Unit>
                                composer.A()

                                val wrapped = androidx.compose.foundation.b_2.c(
                                    modifier3, false, null, invoker, 7)
                                val rowCentered = androidx.compose.foundation.layout.f_2.h(
                                    wrapped, 0f, spacing, 1)

                                val layoutMeasure3 = y0.m_2.a(y0.b_2.c, centerV, composer, 0)
                                val keyHash3 = composer.C()
                                val localMap3 = composer.y()
                                val wrapperModifier3 = androidx.compose.ui.c_2.c(composer, rowCentered)
                                val nodeFactory3 = w1.g_2.a_2.b_5
                                if (composer.u() == null) A0.l0_2.D()
                                composer.q()
                                if (composer.l()) composer.t(nodeFactory3) else composer.z()

                                AppUtils.updateIfChanged(composer, layoutMeasure3, w1.g_2.a_2.f)
                                AppUtils.updateIfChanged(composer, localMap3, w1.g_2.a_2.e_4)
                                val setKeyHash3 = w1.g_2.a_2.g
                                if (composer.l() || composer.f() != keyHash3) {
                                    Ca.g_2.e(keyHash3, composer, keyHash3, setKeyHash3)
                                }
                                AppUtils.updateIfChanged(composer, wrapperModifier3, w1.g_2.a_2.d_4)

                                // Each non-blank word of the query, matched as plain text, is wrapped in bold tags within the label
                                val pattern = (query.value as String).split(" ").joinToString("|") { Regex.escape(it) }
                                // Splitting on single spaces turns repeated spaces into empty
                                // words, so the pattern gains alternatives that match empty
                                // strings. The blank filter below discards those matches. Matching
                                // is case-sensitive: query "St" on label "12 Main St" yields "12
                                // Main <b>St</b>", but query "st" tags nothing.
                                val parts = Regex(pattern).findAll(primaryText)
                                val iterable = parts.asIterable()
                                val listCap = Xf.o_2.N(iterable, 10)
                                val mapped = ArrayList<String>(listCap)
                                for (t in iterable) mapped.add(t.value)
                                val filtered = ArrayList<String>()
                                for (s in mapped) {
                                    if (!s.isBlank()) filtered.add(s)
                                }
                                var current = primaryText.toString()
                                val iter = filtered.iterator()
                                while (iter.hasNext()) {
                                    val word = iter.next()
                                    current = current.replace(word, "<b>$word</b>")
                                }

                                // The tagged string is passed through Je.k_2.d and drawn with
                                // z3_2.c. The .d value comes from the xe.o_2 that composer.s
                                // returns for xe.u_2.c.
                                val richText = Je.k_2.d(current, null, null, composer, 0, 6)
                                val bodyStyle = xe.u_2.c
                                val bodyVal = composer.s(bodyStyle) as xe.o_2
                                val metaStyle = i1_2.e(composer).i

                                z3_2.c(
                                    richText, null,
                                    bodyVal.d, 0L, 0L,
                                    null, 0L, 0, false, 0, 0, null,
                                    null, metaStyle, composer, 0, 0, 131066
                                )

                                // The second line is item.b converted with toString() and is never
                                // highlighted; it is drawn with z3_2.b using the same style
                                // lookup.
                                val line2 = item.b.toString()

                                val bodyStyle2 = composer.s(bodyStyle) as xe.o_2
                                val metaStyle2 = i1_2.e(composer).i
                                z3_2.b(line2, null,
                                    bodyStyle2.d, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    metaStyle2, composer, 0, 0, 65530)

                                composer.G()
                                J0_2.a(null, 0L, 0f, 0f, composer, 0, 15)
                            }
                            // A() closes I(-915633687) and G() closes the list node, in the
                            // reverse order from how they were opened.
                            composer.A()
                            composer.G()
                        }
                        composer.A()
                        composer.I(-1854383634)
                        val iconRes = attributionIconRes
                        if (iconRes != null) {
                            val painter = B1.d_2.a(iconRes, composer, 0)
                            // The drawable sits under a 16f vertical padding and is labelled
                            // "AutocompleteAttributionDrawable" before being passed to u0.U_2.a.
                            val weightModifier = androidx.compose.foundation.layout.f_2.h(base, 0f, 16f, 1)
                            val sized = androidx.compose.foundation.layout.f_2.e(weightModifier, xe.u_2.j())
                            val wrapped = androidx.compose.ui.platform.e_2.a(sized, "AutocompleteAttributionDrawable")
                            u0.U_2.a(painter, null, wrapped, null, null, 0f, null, composer, 48, 120)
                        }
                        composer.A()
                    }
                    composer.A()
                } else {
                    composer.I(-1650719783)
                    composer.A()
                }
            }
            composer.G()
        }
        return Unit
    }
}
