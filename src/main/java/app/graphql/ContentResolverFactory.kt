/*
 * Koin factory that builds a ContactsRepositoryImpl over the ContentResolver resolved from the
 * same scope. Caller parameters are not read.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.ContentResolver
import app.repository.ContactsRepositoryImpl

object ContentResolverFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ContactsRepositoryImpl(scope.get(ContentResolver::class, null, null))
    }
}
