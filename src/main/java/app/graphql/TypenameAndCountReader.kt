/*
 * Builds AsUploadAvatarConfigurations from a required typename string and a maximum avatar size
 * integer, read by position from FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypenameAndCountReader : (ResponseReader) -> AppConfigurationsQuery.AsUploadAvatarConfigurations {
  override fun invoke(reader: ResponseReader): AppConfigurationsQuery.AsUploadAvatarConfigurations {
    return AppConfigurationsQuery.AsUploadAvatarConfigurations(
      typename = reader.readString(AppConfigurationsQuery.AsUploadAvatarConfigurations.FIELDS[0])!!,
      maximumAvatarSize = reader.readInt(AppConfigurationsQuery.AsUploadAvatarConfigurations.FIELDS[1])
    )
  }
}
