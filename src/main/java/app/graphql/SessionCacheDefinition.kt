package app.graphql

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

object SessionCacheDefinition : Lambda<Any>(2), (Scope, ParametersHolder) -> Any {
    /**
     * SessionCache's argument is derived the same way as CallSoundPlayer's, through androidContext() on the scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): app.voip.SessionCache = app.voip.SessionCache(p1.androidContext())
}
