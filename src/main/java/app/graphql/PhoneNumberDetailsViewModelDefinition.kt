/*
 * Builds a PhoneNumberDetailsViewModel for Koin from the scope's AuthService and
 * UserPhoneNumberRepositoryImpl, the same pair and order that
 * AddPhoneNumberUsersViewModelDefinition uses. Definition parameters are ignored.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.phonenumber2.PhoneNumberDetailsViewModel
import app.repository.UserPhoneNumberRepositoryImpl

object PhoneNumberDetailsViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The repository is looked up by its concrete class, so the scope needs a definition for that
     * exact type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PhoneNumberDetailsViewModel =
        PhoneNumberDetailsViewModel(
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = AuthService::class,
            ),
            scope.get(
                parameters = null,
                qualifier = null,
                clazz = UserPhoneNumberRepositoryImpl::class,
            ),
        )
}
