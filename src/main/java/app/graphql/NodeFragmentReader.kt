package app.graphql

import conversation.VcfResultFragment

object NodeFragmentReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(GetCustomerFromVcfQuery.Result.fields[0])!!
        // Read through Result.Fragments.fields[0], not Result.fields. A null fragment throws, so
        // it is required.
        val vcfResultFragment: VcfResultFragment = reader.g(
            GetCustomerFromVcfQuery.Result.Fragments.fields[0],
            VcfResultFragmentReader
        )!! as VcfResultFragment
        val fragments = GetCustomerFromVcfQuery.Result.Fragments(vcfResultFragment)
        return GetCustomerFromVcfQuery.Result(__typename, fragments)
    }

}
