package app.graphql

import app.di.DefinitionFunction
import app.di.KoinScope
import app.di.ParametersHolder
import app.preferences.SharedPreferenceStore

/**
 * Constructed with no arguments; it takes nothing from the scope.
 */
object SingleDefinitionX3 : DefinitionFunction {
    override fun invoke(
        scope: KoinScope,
        parameters: ParametersHolder,
    ): SharedPreferenceStore = SharedPreferenceStore()
}
