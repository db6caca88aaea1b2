/*
 * Builds GetCustomerFromVCFQuery.GetCustomerFromVCF from a response reader. It reads the typename
 * first, then a required fragment read by RecordReader and cast to the imported fragment type. The
 * fragment is wrapped in Fragments and paired with the typename, and a null fragment throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFromVcfFragment as VcfResultFragment

object NodeFragmentReader : Function1<ResponseReader, GetCustomerFromVCFQuery.GetCustomerFromVCF> {
    override operator fun invoke(reader: ResponseReader): GetCustomerFromVCFQuery.GetCustomerFromVCF {
        val __typename: String = reader.readString(GetCustomerFromVCFQuery.GetCustomerFromVCF.RESPONSE_FIELDS[0])!!
        val vcfResultFragment: VcfResultFragment = reader.readFragment(
            GetCustomerFromVCFQuery.GetCustomerFromVCF.Fragments.RESPONSE_FIELDS[0],
            RecordReader
        )!! as VcfResultFragment
        val fragments = GetCustomerFromVCFQuery.GetCustomerFromVCF.Fragments(vcfResultFragment)
        return GetCustomerFromVCFQuery.GetCustomerFromVCF(__typename, fragments)
    }

}
