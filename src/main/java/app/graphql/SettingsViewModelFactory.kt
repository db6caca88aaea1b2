/*
 * Koin factory that builds an UpdateProfileViewModel from the AuthService and S3Uploader resolved
 * from the scope. Caller parameters are not read.
 */
package app.graphql

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.auth2.AuthService
import app.profile.UpdateProfileViewModel
import app.storage.S3Uploader

object SettingsViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return UpdateProfileViewModel(
            scope.get(AuthService::class, null, null),
            scope.get(S3Uploader::class, null, null)
        )
    }
}
