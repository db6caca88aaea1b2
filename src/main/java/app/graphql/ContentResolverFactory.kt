package app.graphql

import android.content.ContentResolver
import app.repository.ContactsRepositoryImpl
import lu.a_2
import ou.i_2

/**
 * Builds ContactsRepositoryImpl on a ContentResolver, not the resolver itself.
 */
object ContentResolverFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return ContactsRepositoryImpl(scope.a(null, ContentResolver::class, null))
    }
}
