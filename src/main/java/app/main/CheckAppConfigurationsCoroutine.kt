/*
 * Loads the avatar and file upload limits from the GraphQL server and saves them in the view
 * model's settings. The avatar query runs first and the file query runs after it. Nothing is saved
 * until both queries have finished. If either query fails or returns an error, the run stops and
 * the exception goes to errorEvent, so no limit is stored.
 */
package app.main

import com.apollographql.apollo.coroutines.await
import app.graphql.AppConfigurationsQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ConfigurationsKeys

class CheckAppConfigurationsCoroutine(private val viewModel: MainViewModel) {

    suspend fun invokeSuspend() {
        try {
            // Fetch avatar configurations
            val avatarQuery = AppConfigurationsQuery(ConfigurationsKeys.AVATAR_UPLOAD)
            val avatarResponse = viewModel.dataService.getApolloClient().query(avatarQuery).await()
            val avatarErrors = avatarResponse.errors
            if (avatarErrors != null) {
                val error = avatarErrors.firstOrNull()
                // Only the first GraphQL error is raised, and any later errors in the list are
                // dropped.
                if (error != null) throw ApolloErrorException(error)
            }
            val avatarConfigurations = avatarResponse.data?.appConfigurations

            // Fetch file upload configurations
            val fileQuery = AppConfigurationsQuery(ConfigurationsKeys.FILE_UPLOAD)
            val fileResponse = viewModel.dataService.getApolloClient().query(fileQuery).await()
            val fileErrors = fileResponse.errors
            if (fileErrors != null) {
                val error = fileErrors.firstOrNull()
                if (error != null) throw ApolloErrorException(error)
            }
            val appConfigurations = fileResponse.data?.appConfigurations

            var maxAvatarSize: Int? = avatarConfigurations?.asUploadAvatarConfigurations?.maximumAvatarSize
            var maxFileSize: Int? = appConfigurations?.asUploadFileConfigurations?.maximumFileSize

            val settings = viewModel.settings
            // Example: if the file response has no upload-file fragment, maxFileSize is null and
            // 100 is stored. A missing avatar size falls back to 10.
            settings.setMaxFileSize(
                if (maxFileSize != null) maxFileSize else 100
            )
            settings.maxAvatarSize = (
                if (maxAvatarSize != null) maxAvatarSize else 10
            )
        } catch (e: Exception) {
            viewModel.errorEvent.setValue(e)
        }
    }
}
