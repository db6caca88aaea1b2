/*
 * Gives Koin a factory that builds an AddPhoneNumberDetailsViewModel from the scope's AuthService,
 * ignoring the parameters holder.
 */
package app.graphql

import app.auth2.AuthService
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddPhoneNumberDetailsViewModelDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): app.phonenumber2.AddPhoneNumberDetailsViewModel = app.phonenumber2.AddPhoneNumberDetailsViewModel(p1.get<AuthService>())
}
