/*
 * Wraps PhoneNumberFragmentMapper.read in a function object, so the fragment mapper can be passed
 * wherever a reader function is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

object ResultReader : Function1<ResponseReader, PhoneNumberFragment> {
    override fun invoke(reader: ResponseReader): PhoneNumberFragment {

        return PhoneNumberFragment.PhoneNumberFragmentMapper.read(reader)
    }
}
