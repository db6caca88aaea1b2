package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

object ModelReader : Function1<ResponseReader, PhoneNumberFragment> {

        /**
         * PhoneNumberFragment parses itself. This object only adapts its constructor to a reader
         * function.
         */
        override fun invoke(reader: ResponseReader): PhoneNumberFragment = PhoneNumberFragment.PhoneNumberFragmentMapper.read(reader)

     }
