/*
 * Koin factory that returns a new EmptyViewModel on each call and reads neither the scope nor the
 * parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.chat.EmptyViewModel

object NoArgViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return EmptyViewModel()
    }
}
