/*
 * Koin definition that builds a PhoneNumberUsersViewModel from three scope lookups: AuthService,
 * UserStatusChecker and the concrete UserPhoneNumberRepositoryImpl. It does not request an
 * interface for the repository.
 */
package app.graphql

import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.UserStatusChecker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InboxViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.phonenumber.PhoneNumberUsersViewModel = app.phonenumber.PhoneNumberUsersViewModel(p1.get<AuthService>(), p1.get<UserStatusChecker>(), p1.get<UserPhoneNumberRepositoryImpl>())
}
