@file:OptIn(KoinInternalApi::class)

package app.navigation2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class LazyCoordinatorHolder : KoinComponent {
    // Resolves the list navigator from the component's scope on first access
    val coordinator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // A KoinScopeComponent component supplies its own scope. Any other component goes through i().
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ListNavigator>(ListNavigator::class, null, null)
    }
}
