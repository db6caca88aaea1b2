package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CustomerNavigator2Definition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Builds CustomerNavigator2, a type distinct from CustomerNavigator, with no dependencies.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.navigation2.CustomerNavigator2 = app.navigation2.CustomerNavigator2()
}
