@file:OptIn(KoinInternalApi::class)

package app.navigation2

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ChatRouterComponent : KoinComponent {
    // Resolved from the component's own scope when it has one, otherwise from the root scope
    val lazyChatRouter: Lazy<ChatNavigator> = lazy {
        // Runs at most once per component; later reads reuse the same ChatNavigator.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ChatNavigator>(ChatNavigator::class, null, null)
    }
}
