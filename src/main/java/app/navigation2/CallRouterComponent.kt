@file:OptIn(KoinInternalApi::class)

package app.navigation2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class CallRouterComponent : KoinComponent {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val lazyCallRouter: Lazy<CallNavigator> = lazy {
        // Runs at most once per component; later reads reuse the same CallNavigator.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<CallNavigator>(CallNavigator::class, null, null)
    }
}
