/*
 * Koin definition that exposes the ContentResolver of the Android context held by Koin. It only
 * works when Koin was started with an Android context.
 */
package app.graphql

import android.content.ContentResolver
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ContentResolverProvider : Function2<Scope, ParametersHolder, ContentResolver> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentResolver {
        return p1.androidContext().contentResolver
    }
}
