/*
 * Builds an UpdateBusinessMutation.Business from __typename and a business fragment that
 * BusinessFragmentMapper maps. If either value is null, a `!!` throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Mapper for [UpdateBusinessMutation]. */
val UpdateBusinessResultMapper: ResponseReader.() -> UpdateBusinessMutation.Business = {
    UpdateBusinessMutation.Business(__typename = readString(UpdateBusinessMutation.Business.FIELDS[0])!!,
        fragments = UpdateBusinessMutation.Business.Fragments(businessFragment = readFragment<conversation.BusinessFragment>(UpdateBusinessMutation.Business.Fragments.FIELDS[0])
        {
            conversation.BusinessFragment.BusinessFragmentMapper.map(
                it
            )
        }!!))
}
