package app.navigation2

/**
 * The no-app handler that links opened outside a screen hand to UrlLauncher: with no screen to
 * show an error on, a link that no installed app can open is dropped. Callers name it by the link
 * they open.
 */
object ExternalLinks : () -> Unit {
    override fun invoke() {}

    val TERMS: () -> Unit get() = this
    val privacyPolicy: () -> Unit get() = this
    val HELP: () -> Unit get() = this
    val SUPPORT: () -> Unit get() = this
    val DELETE_ACCOUNT: () -> Unit get() = this
    val DEFAULT: () -> Unit get() = this
    val DEFAULT_VALUE: () -> Unit get() = this
}
