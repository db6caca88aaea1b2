package app.graphql

import app.auth2.AuthService
import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersViewModel

/**
 * Takes AuthService first and UserPhoneNumberRepositoryImpl second, matching the constructor by
 * position; both are unqualified lookups, and definition parameters are ignored.
 */
object ViewModelDefinitionW0 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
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
