/*
 * Builds an AddPhoneNumberUsersViewModel for Koin from an AuthService and a
 * UserPhoneNumberRepositoryImpl taken from the scope, passed in that constructor order. The
 * definition parameters are never read.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersViewModel

object AddPhoneNumberUsersViewModelDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * The repository is requested by its concrete class, so the scope needs a definition for that
     * exact type.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddPhoneNumberUsersViewModel =
        AddPhoneNumberUsersViewModel(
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
