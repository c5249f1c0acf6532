package app.ui.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler

/** A composer with what an activity's window gives a composition: context, view, density, and links opened in a browser. */
fun hostComposer(activity: Activity): L0.j_2 {
    val composer = L0.j_2()
    composer.hostLocals[LocalContext] = activity
    composer.hostLocals[LocalView] = activity.window.decorView
    composer.hostLocals[x1.n0_2.f_4] = object : R1.b_2 { override val density = activity.resources.displayMetrics.density }
    composer.hostLocals[x1.n0_2.p_3] = object : UriHandler {
        override fun openUri(uri: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }
    return composer
}

/** Content that shows [text], for a button's label or a slot. */
fun textContent(text: String) = T0.a_2(0, { _: Any?, composer: Any?, _: Any? -> drawText(composer as runtime.Composer, text) })

/** Draws [text], if any, through the material Text, which gives it the typeface its style resolves to. */
fun drawText(composer: runtime.Composer, text: String?, modifier: androidx.compose.ui.d_2? = null) {
    if (text != null) J0.z3_2.b(text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 1, true, Int.MAX_VALUE, 1, null, null, composer, 0, 0, 0)
}

/** A click handler as the buttons take it. */
fun onClick(block: () -> Unit) = object : Function0<Unit> {
    override fun invoke(): Unit = Unit.also { block() }
}

/** What a view-model factory reads: the application, and the extras that [activity] was launched with as saved state. */
fun creationExtras(activity: Activity): androidx.lifecycle.viewmodel.CreationExtras {
    val extras = androidx.lifecycle.viewmodel.MutableCreationExtras()
    extras[androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = activity.application
    extras[androidx.lifecycle.DEFAULT_ARGS_KEY] = activity.intent.extras!!.let { bundle -> bundle.keySet().associateWith { @Suppress("DEPRECATION") bundle.get(it) } }
    return extras
}
