/*
 * Reads a CreateConversationByPhoneNumberConversationData: the typename from FIELDS[0], then the
 * nested conversation object from FIELDS[1] through ConversationFragmentsHolderMapper. The return
 * type is nullable, but this function never returns null; a null in either field throws through !!
 * instead.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object BusinessReaderFunction :
    Function1<ResponseReader, CreateConversationByPhoneNumberMutation.CreateConversationByPhoneNumberConversationData?> {
    override fun invoke(it: ResponseReader): CreateConversationByPhoneNumberMutation.CreateConversationByPhoneNumberConversationData? {
        return CreateConversationByPhoneNumberMutation.CreateConversationByPhoneNumberConversationData(
            typename = it.readString(CreateConversationByPhoneNumberMutation.CreateConversationByPhoneNumberConversationData.FIELDS[0])!!,
            conversation = it.readObject(
                CreateConversationByPhoneNumberMutation.CreateConversationByPhoneNumberConversationData.FIELDS[1],
                ConversationFragmentsHolderMapper
            )!!
        )
    }
}
