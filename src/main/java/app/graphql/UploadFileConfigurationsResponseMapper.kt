/*
 * Builds AppConfigurationsQuery.AsUploadFileConfigurations from a response reader; typename is
 * required and throws NullPointerException when absent, while maximumFileSize is passed through
 * and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object UploadFileConfigurationsResponseMapper :
    (ResponseReader) -> AppConfigurationsQuery.AsUploadFileConfigurations {
  override operator fun invoke(
    reader: ResponseReader
  ): AppConfigurationsQuery.AsUploadFileConfigurations =
      AppConfigurationsQuery.AsUploadFileConfigurations(
      typename = reader.readString(AppConfigurationsQuery.AsUploadFileConfigurations.FIELDS[0])!!,
      maximumFileSize =
          reader.readInt(AppConfigurationsQuery.AsUploadFileConfigurations.FIELDS[1])
  )
}
