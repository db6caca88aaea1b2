package app.main

import app.codec.ApiQuery
import app.codec.MutationResponse
import app.graphql.AppConfigurationsQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ConfigurationsKeys

class CheckAppConfigurationsCoroutine(private val viewModel: MainViewModel) {

    suspend fun invokeSuspend() {
        // A failure in either fetch skips both settings writes and goes to errorEvent.
        try {
            // Fetch avatar configurations
            val avatarQuery = AppConfigurationsQuery(ConfigurationsKeys.AVATAR_UPLOAD)
            val avatarClient = viewModel.dataService.apolloClient
            val avatarDeferred = if ((avatarQuery as Any) is ApiQuery<*>) {
                avatarClient.a(avatarQuery as ApiQuery<*>)
            } else {
                avatarClient.b(avatarQuery)
            }
            val avatarResponse: MutationResponse<*> = avatarDeferred.await()
            val avatarErrors = avatarResponse.errors
            if (avatarErrors != null) {
                val error = avatarErrors.firstOrNull()
                // Only the first GraphQL error is raised; the others are dropped.
                if (error != null) throw ApolloErrorException(error)
            }
            // Null data leaves the configurations null, so the defaults below apply.
            val avatarConfigurations = (avatarResponse.data as AppConfigurationsQuery.Data?)?.appConfigurations

            // Fetch file upload configurations
            val fileQuery = AppConfigurationsQuery(ConfigurationsKeys.FILE_UPLOAD)
            val fileClient = viewModel.dataService.apolloClient
            val fileDeferred = if ((fileQuery as Any) is ApiQuery<*>) {
                fileClient.a(fileQuery as ApiQuery<*>)
            } else {
                fileClient.b(fileQuery)
            }
            // This await comes after the avatar await, so the two requests run one after the
            // other.
            val fileResponse: MutationResponse<*> = fileDeferred.await()
            val fileErrors = fileResponse.errors
            if (fileErrors != null) {
                val error = fileErrors.firstOrNull()
                if (error != null) throw ApolloErrorException(error)
            }
            val appConfigurations = (fileResponse.data as AppConfigurationsQuery.Data?)?.appConfigurations

            var maxAvatarSize: Int? = avatarConfigurations?.avatarUpload?.maximumAvatarSize
            var maxFileSize: Int? = appConfigurations?.fileUpload?.maximumFileSize

            val settings = viewModel.settings
            // Missing limits fall back to defaults: 100 for files, 10 for avatars.
            settings.setMaxFileSize(
                if (maxFileSize != null) maxFileSize else 100
            )
            settings.setMaxAvatarSize(
                if (maxAvatarSize != null) maxAvatarSize else 10
            )
        } catch (e: Exception) {
            viewModel.errorEvent.setValue(e)
        }
    }
}
