/*
 * Koin definition that builds a new CallSoundPlayer from the Android context registered with Koin;
 * passed parameters are ignored.
 */
package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

object CallSoundPlayerDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * CallSoundPlayer takes the scope's androidContext().
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.voip.CallSoundPlayer = app.voip.CallSoundPlayer(p1.androidContext())
}
