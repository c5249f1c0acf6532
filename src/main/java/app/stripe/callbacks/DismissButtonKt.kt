package app.stripe.callbacks

/** The dismiss control of the bar: a Close button that runs [onDismiss]. */
object DismissButtonKt {
    @JvmStatic
    fun DismissButton(onDismiss: Function0<Unit>, composer: L0.j_2, changed: Int) {
        val node = runtime.Node("IconButton")
        node.props["description"] = strings.StringResources.stringResource(composer, app.R.string.dismiss)
        node.props["onClick"] = onDismiss
        composer.emit(node)
    }
}
