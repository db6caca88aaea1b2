package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EvvaToNavigatorDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Builds a EvvaToNavigator with no dependencies. Scope and parameters go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.navigation2.EvvaToNavigator = app.navigation2.EvvaToNavigator()
}
