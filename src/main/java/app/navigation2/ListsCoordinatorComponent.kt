@file:OptIn(KoinInternalApi::class)

package app.navigation2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/** Resolves the ListNavigator from Koin on first use (as ChatRouterComponent does for the ChatNavigator). */
class ListsCoordinatorComponent : KoinComponent {
    val lazyService: Lazy<ListNavigator> = lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ListNavigator>(ListNavigator::class, null, null)
    }
}
