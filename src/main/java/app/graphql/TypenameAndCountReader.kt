package app.graphql

import v8.j_2

/**
 * typename is required and throws through !! when null. maximumAvatarSize is read without !!, so a
 * null size is passed on as null.
 */
internal object TypenameAndCountReader : (j_2) -> AppConfigurationsQuery.AsUploadAvatarConfigurations {
  override fun invoke(reader: j_2): AppConfigurationsQuery.AsUploadAvatarConfigurations {
    return AppConfigurationsQuery.AsUploadAvatarConfigurations(
      typename = reader.c(AppConfigurationsQuery.AsUploadAvatarConfigurations.FIELDS[0])!!,
      maximumAvatarSize = reader.h(AppConfigurationsQuery.AsUploadAvatarConfigurations.FIELDS[1])
    )
  }
}
