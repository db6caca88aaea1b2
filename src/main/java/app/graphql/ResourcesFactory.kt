/*
 * Koin factory that exposes the Resources of the Android context registered with Koin. It takes no
 * caller parameters.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

object ResourcesFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.androidContext().resources
    }
}
