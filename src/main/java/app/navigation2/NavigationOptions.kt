package app.navigation2

import androidx.navigation.NavOptions

/**
 * The navigation options the navigators pass: the plain ones, no animations or pops.
 */
object NavigationOptions {
    @JvmField
    val DEFAULT: NavOptions = NavOptions.Builder().build()

    /** The same options under the name the routers use. */
    val defaultNavOptions: NavOptions get() = DEFAULT

    /** And under the name the profile navigator uses. */
    val options: NavOptions get() = DEFAULT

    /** The same options under the name PhoneNumberRouter uses. */
    val standardOptions: NavOptions get() = DEFAULT
}
