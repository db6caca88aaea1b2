@file:OptIn(KoinInternalApi::class)

package app.navigation2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ListSelectionCoordinatorInjector : KoinComponent {
    /**
     * Synchronized lazy resolves the coordinator once on first read, even under concurrent first
     * access.
     */
    val lazyService: Lazy<ListSelectionCoordinator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        // A component with its own scope resolves from it, otherwise from the container.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get<ListSelectionCoordinator>(ListSelectionCoordinator::class, null, null)
    }
}
