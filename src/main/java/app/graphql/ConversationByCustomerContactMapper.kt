/*
 * Builds the query's Data by reading the required fetchConversationByCustomerContact object (index
 * 0 of Data.RESPONSE_FIELDS) with ItemsMapper; a null result throws NullPointerException at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConversationByCustomerContactMapper :
    ResponseFieldMapper<ConversationByCustomerContactQuery.Data> {
  override fun map(reader: ResponseReader): ConversationByCustomerContactQuery.Data {
    val fetchConversationByCustomerContact:
        ConversationByCustomerContactQuery.FetchConversationByCustomerContact =
        reader.readObject(ConversationByCustomerContactQuery.Data.RESPONSE_FIELDS[0], ItemsMapper)!!
    return ConversationByCustomerContactQuery.Data(fetchConversationByCustomerContact)
  }
}
