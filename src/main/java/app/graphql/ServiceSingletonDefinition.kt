/*
 * Builds a PhoneNumbersNavigatorImpl, which has no dependencies, so invoke ignores both the scope
 * and the parameters and returns a new instance each time.
 */
package app.graphql

import app.navigation2.PhoneNumbersNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Function definition for the PhoneNumbersNavigatorImpl singleton
 */
class ServiceSingletonDefinition(
) : Function2<Scope, ParametersHolder, PhoneNumbersNavigatorImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): PhoneNumbersNavigatorImpl = PhoneNumbersNavigatorImpl()
}
