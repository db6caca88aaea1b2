package app.navigation2

/**
 * The no-app handler that links opened outside a screen hand to UrlLauncher: with no screen to
 * show an error on, a link that no installed app can open is dropped.
 */
object ExternalLinks : () -> Unit {
    override fun invoke() {}
}
