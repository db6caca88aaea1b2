package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ReferenceMapper : Function1<ResponseReader, UpdateAccountDetailsMutation.SetBusinessTimeZone> {
  override fun invoke(reader: ResponseReader): UpdateAccountDetailsMutation.SetBusinessTimeZone {
    val field = UpdateAccountDetailsMutation.SetBusinessTimeZone.FIELDS

    val typename = reader.readString(field[0])!!


    // The nested business object is read by UpdatedBusinessTimeZoneMapper; a null object throws rather than
    // yielding a null time zone.
    val business = reader.readObject<UpdateAccountDetailsMutation.Business1>(field[1], UpdatedBusinessTimeZoneMapper)!!

    return UpdateAccountDetailsMutation.SetBusinessTimeZone(
      typename,
      business
    )
  }
}
