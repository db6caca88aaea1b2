package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * profilePictureMaxUploadSize stays null when the server omits it. No default size is applied
 * here, so callers must handle null.
 */
object UploadFileConfigurationsResponseMapper :
    (ResponseReader) -> UploadFileConfigurationsQuery.AsUploadFileConfigurations {
  override operator fun invoke(
    reader: ResponseReader
  ): UploadFileConfigurationsQuery.AsUploadFileConfigurations =
      UploadFileConfigurationsQuery.AsUploadFileConfigurations(
      __typename = reader.readString(UploadFileConfigurationsQuery.AsUploadFileConfigurations.FIELDS[0])!!,
      profilePictureMaxUploadSize =
          reader.readInt(UploadFileConfigurationsQuery.AsUploadFileConfigurations.FIELDS[1])
  )
}
