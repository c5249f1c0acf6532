package app.ui

import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import org.robolectric.RuntimeEnvironment

/** A composer with what the Android host gives a composition: context, view, density, URI handler. */
fun testComposer(opened: MutableList<String> = ArrayList()): L0.j_2 {
    val context = RuntimeEnvironment.getApplication()
    val composer = L0.j_2()
    composer.hostLocals[LocalContext] = context
    composer.hostLocals[LocalView] = View(context)
    composer.hostLocals[x1.n0_2.f_4] = object : R1.b_2 { override val density = 1f }
    composer.hostLocals[x1.n0_2.p_3] = object : UriHandler { override fun openUri(uri: String) { opened.add(uri) } }
    return composer
}

/** A Function0 that counts its calls, typed as the click lambdas the composables take. */
class Clicks : Function0<Unit> {
    var count = 0
    override fun invoke(): Unit {
        count++
        return Unit
    }
}
