/*
 * Adapts CustomerFragment.Mapper to a function type, so it can be passed wherever a
 * (ResponseReader) -> CustomerFragment is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object CustomerFragmentReader : (ResponseReader) -> CustomerFragment {

    /**
     * Hands all field reading to CustomerFragment.Mapper.
     */
    override fun invoke(reader: ResponseReader): CustomerFragment {

        return CustomerFragment.Mapper.read(reader)

    }

}
