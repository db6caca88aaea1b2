package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

object ModelReader : Function1<ResponseReader, PhoneNumberFragment> {

        /**
         * PhoneNumberFragment's mapper parses it. This object only adapts that mapper to a reader
         * function.
         */
        override fun invoke(reader: ResponseReader): PhoneNumberFragment = PhoneNumberFragment.PhoneNumberFragmentMapper.read(reader)

     }
