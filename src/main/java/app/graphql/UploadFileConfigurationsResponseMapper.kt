package app.graphql

import app.codec.ResponseReader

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
      __typename = reader.c(UploadFileConfigurationsQuery.AsUploadFileConfigurations.FIELDS[0])!!,
      profilePictureMaxUploadSize =
          reader.h(UploadFileConfigurationsQuery.AsUploadFileConfigurations.FIELDS[1])
  )
}
