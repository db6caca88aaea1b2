/*
 * Resolves a ChatNavigator from Koin lazily, on the first read of lazyService.
 */
package app.navigation2

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LazyDependencyHolder : KoinComponent {
    val lazyService by inject<ChatNavigator>()
}
