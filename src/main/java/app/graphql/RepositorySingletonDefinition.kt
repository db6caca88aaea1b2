/*
 * Builds a BasicListExcludedCustomerRepository for Koin; its single constructor argument is
 * resolved from the scope by the parameter's type, and a missing definition makes scope.get()
 * throw.
 */
package app.graphql

import app.repository.BasicListExcludedCustomerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the BasicListExcludedCustomerRepository singleton
 */
class RepositorySingletonDefinition(
) : Function2<Scope, ParametersHolder, BasicListExcludedCustomerRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BasicListExcludedCustomerRepository = BasicListExcludedCustomerRepository(
            scope.get(),
        )
}
