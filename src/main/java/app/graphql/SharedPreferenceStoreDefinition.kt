/*
 * Supplies a SharedPreferenceStore built with no arguments; neither the Koin scope nor the
 * definition parameters are read.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.preferences.SharedPreferenceStore

object SharedPreferenceStoreDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SharedPreferenceStore = SharedPreferenceStore()
}
