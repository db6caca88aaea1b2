package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.dialer2.DialerViewModel
import app.repository.PagedCustomerRepository

/**
 * Only a PagedCustomerRepository is taken from the scope here; definition parameters are never read.
 */
object DialerViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): DialerViewModel =
        DialerViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = PagedCustomerRepository::class,
            ),
        )
}
