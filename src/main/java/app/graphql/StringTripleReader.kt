package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object StringTripleReader : Function1<ResponseReader, AvatarColourVariant> {

        /**
         * Reads FIELDS 0 to 2 in order, and any null throws. Named arguments keep the
         * constructor's parameter order irrelevant.
         */
        override fun invoke(reader: ResponseReader): AvatarColourVariant {
            val __typename = reader.readString(AvatarColourVariant.FIELDS[0])!!
            val hex = reader.readString(AvatarColourVariant.FIELDS[1])!!
            val foreground = reader.readString(AvatarColourVariant.FIELDS[2])!!

            return AvatarColourVariant(__typename = __typename, hex = hex, foreground = foreground)
        }

     }
