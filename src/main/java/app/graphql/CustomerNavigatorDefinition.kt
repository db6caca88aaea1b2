package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CustomerNavigatorDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Builds CustomerNavigatorImpl, a type distinct from CustomerNavigator, with no dependencies.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.navigation2.CustomerNavigatorImpl = app.navigation2.CustomerNavigatorImpl()
}
