/*
 * Koin factory that creates a PhoneNumberUsersViewModel from the scope's AuthService and
 * UserPhoneNumberRepositoryImpl. Unlike the list repository definitions, it reads no phone number
 * or other injection parameter from the caller.
 */
package app.graphql

import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersViewModel
import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PhoneNumberViewModelFactory : Function2<Scope, ParametersHolder, PhoneNumberUsersViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PhoneNumberUsersViewModel {
        return PhoneNumberUsersViewModel(
            p1.get<AuthService>(),
            p1.get<UserPhoneNumberRepositoryImpl>()
        )
    }
}
