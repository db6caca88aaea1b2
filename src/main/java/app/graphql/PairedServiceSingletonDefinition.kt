/*
 * Builds an AccountCoordinatorImpl for Koin with its two constructor arguments resolved from the
 * scope by their declared types; passed parameters are not read.
 */
package app.graphql

import app.dialog.navigation.AccountCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the AccountCoordinatorImpl singleton
 */
class PairedServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, AccountCoordinatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AccountCoordinatorImpl = AccountCoordinatorImpl(
            scope.get(),
            scope.get(),
        )
}
