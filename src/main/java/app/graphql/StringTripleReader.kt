/*
 * Builds an AvatarColour1 from three non-null strings read in the order of its ResponseFields.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringTripleReader : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.AvatarColour1> {

        override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.AvatarColour1 {
            // Each !! throws if the string is missing, and indexes 0 to 2 must line up with
            // ResponseFields.
            val __typename = reader.readString(FetchPhoneNumberByNodeIdQuery.AvatarColour1.ResponseFields[0])!!
            val hex = reader.readString(FetchPhoneNumberByNodeIdQuery.AvatarColour1.ResponseFields[1])!!
            val foreground = reader.readString(FetchPhoneNumberByNodeIdQuery.AvatarColour1.ResponseFields[2])!!

            return FetchPhoneNumberByNodeIdQuery.AvatarColour1(__typename = __typename, foreground = hex, background = foreground)
        }

     }
