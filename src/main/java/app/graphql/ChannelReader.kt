package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ChannelReader : (ResponseReader) -> Any? {
    /**
     * FIELDS[0] must be present or !! throws; a null or non-ChannelStatus object fails the cast.
     */
    override fun invoke(reader: ResponseReader) = UserStatusQuery.ChannelFields(
        reader.readString(UserStatusQuery.ChannelFields.FIELDS[0])!!,
        reader.readObject(UserStatusQuery.ChannelFields.FIELDS[1], OtherFragmentReaderMapper) as UserStatusQuery.ChannelStatus)
}
