package app.navigation2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Holds the app's settings navigator, taken from Koin when first read. */
class SettingsNavigatorHolder : KoinComponent {
    val settingsNavigator: Lazy<SettingsNavigator> = inject()
}
