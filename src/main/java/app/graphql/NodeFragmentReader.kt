package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.VcfResultFragment

object NodeFragmentReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(GetCustomerFromVcfQuery.Result.fields[0])!!
        // Read through Result.Fragments.fields[0], not Result.fields. A null fragment throws, so
        // it is required.
        val vcfResultFragment: VcfResultFragment = reader.readFragment(
            GetCustomerFromVcfQuery.Result.Fragments.fields[0],
            VcfResultFragmentReader
        )!! as VcfResultFragment
        val fragments = GetCustomerFromVcfQuery.Result.Fragments(vcfResultFragment)
        return GetCustomerFromVcfQuery.Result(__typename, fragments)
    }

}
