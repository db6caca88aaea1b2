package app.graphql

import app.auth2.AuthService
import app.profile.UpdateProfileViewModel
import app.storage.S3Uploader
import lu.a_2
import ou.i_2

/**
 * Builds UpdateProfileViewModel from AuthService and S3Uploader; params is unused.
 */
object SettingsViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        return UpdateProfileViewModel(
            scope.a(null, AuthService::class, null),
            scope.a(null, S3Uploader::class, null)
        )
    }
}
