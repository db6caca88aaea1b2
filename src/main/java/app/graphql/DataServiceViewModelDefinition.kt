/*
 * Gives Koin a factory for DataServiceViewModel that takes its single AuthService dependency from
 * the resolving scope.
 */
package app.graphql

import app.auth2.AuthService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataServiceViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.viewmodel.DataServiceViewModel = app.viewmodel.DataServiceViewModel(p1.get<AuthService>())
}
