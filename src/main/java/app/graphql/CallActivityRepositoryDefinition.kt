/*
 * Koin definition that resolves two dependencies from the scope and builds a new
 * CallActivityRepositoryImpl from them; passed parameters are ignored.
 */
package app.graphql

import app.auth2.AuthService
import app.repository.UserPhoneNumberRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * If either dependency is not registered in the scope, get throws and no repository is built.
 */
object CallActivityRepositoryDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * Returns CallActivityRepositoryImpl. AuthService resolves before
     * UserPhoneNumberRepositoryImpl, following the constructor's parameter order.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.repository.CallActivityRepositoryImpl = app.repository.CallActivityRepositoryImpl(p1.get<AuthService>(), p1.get<UserPhoneNumberRepositoryImpl>())
}
