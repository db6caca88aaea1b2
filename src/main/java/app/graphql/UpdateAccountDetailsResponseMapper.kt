/*
 * Builds the mutation's Data by reading its three object fields in Data.FIELDS order, each with
 * its own nested mapper. Every result is forced non-null with !!, so a missing or null field
 * throws a NullPointerException instead of producing partial Data.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.UpdateAccountDetailsMutation.Data
import app.graphql.UpdateAccountDetailsMutation.SetBusinessTimeZone
import app.graphql.UpdateAccountDetailsMutation.UpdateBusiness
import app.graphql.UpdateAccountDetailsMutation.UpdateUserNames

class UpdateAccountDetailsResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data {
    // The index must line up with the order of Data.FIELDS; FIELDS[0] is updateBusiness.
    val updateBusiness = responseReader.readObject<UpdateBusiness>(Data.FIELDS[0], ObjectFieldMapper)!!
    val updateUserNames = responseReader.readObject<UpdateUserNames>(Data.FIELDS[1],
        StringPairMapper)!!
    val setBusinessTimeZone = responseReader.readObject<SetBusinessTimeZone>(Data.FIELDS[2],
        ReferenceMapper)!!
    return UpdateAccountDetailsMutation.Data(updateBusiness = updateBusiness,
        updateUserNames = updateUserNames, setBusinessTimeZone = setBusinessTimeZone)
  }
}
