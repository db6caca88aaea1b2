/*
 * Exposes CustomerFragment.Mapper.read as a function value, so it can be passed wherever a reader
 * callback is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment
import kotlin.Function1

internal object CallActivityFragmentReader : Function1<ResponseReader, CustomerFragment> {
    override fun invoke(reader: ResponseReader) : CustomerFragment {
        return CustomerFragment.Mapper.read(reader)
    }
}
