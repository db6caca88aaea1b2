/*
 * Koin factory that builds UserPhoneNumbersViewModel from the scope's AuthService and the concrete
 * UserPhoneNumberRepositoryImpl, leaving the parameters holder unused.
 */
package app.graphql

import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserPhoneNumbersViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel = com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel(p1.get<AuthService>(), p1.get<UserPhoneNumberRepositoryImpl>())
}
