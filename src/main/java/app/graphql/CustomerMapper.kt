/*
 * Reads an AppConfigurationsQuery.AppConfigurations object. The type name is read first, then
 * three type-conditioned fragments, each through its own reader, and the four values go into one
 * result object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerMapper:(ResponseReader)->AppConfigurationsQuery.AppConfigurations {

    override fun invoke(reader:ResponseReader):AppConfigurationsQuery.AppConfigurations {
        val fields = AppConfigurationsQuery.AppConfigurations.FIELDS
        // Indexes 0 to 3 must line up with the order of FIELDS. Only the type name is forced with
        // !!. The three fragment reads carry no !!, so each one may come back null and is stored
        // as it is.
        val typename = reader.readString(fields[0])!!
        val asUploadFileConfigurations = reader.readFragment<AppConfigurationsQuery.AsUploadFileConfigurations>(fields[1], UploadFileConfigurationsResponseMapper)
        val asUploadAvatarConfigurations = reader.readFragment<AppConfigurationsQuery.AsUploadAvatarConfigurations>(fields[2],TypenameAndCountReader)
        val asAppConfigError = reader.readFragment<AppConfigurationsQuery.AsAppConfigError>(fields[3], AppConfigErrorMapper)
        return AppConfigurationsQuery.AppConfigurations(typename =  typename,asUploadFileConfigurations =  asUploadFileConfigurations,asUploadAvatarConfigurations=asUploadAvatarConfigurations,asAppConfigError=asAppConfigError)
    }
}
