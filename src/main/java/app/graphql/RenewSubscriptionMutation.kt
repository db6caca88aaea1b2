/*
 * Defines the renewSubscription mutation, which takes no arguments, for the Apollo client: its
 * minified query document, fixed operation id and name, and how the response is mapped.
 * OperationRequestBodyComposer builds the request body from this object.
 * RenewSubscriptionDataMapper reads the response, passes the single renewSubscription object to
 * SubscriptionEntitlementMapper2 and wraps the result in Data. wrapData then returns that Data
 * unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

class RenewSubscriptionMutation : com.apollographql.apollo.api.Mutation<RenewSubscriptionMutation.Data, RenewSubscriptionMutation.Data, Operation.Variables>, OperationDefaults<RenewSubscriptionMutation.Data, RenewSubscriptionMutation.Data, Operation.Variables> {

  /**
   * Fixed identifier for this operation. It is handed to OperationRequestBodyComposer along with the query
   * document.
   */
  override fun operationId(): String = "ee5167f4f46995b6af1edf8ed113bdddc7d1ebca8756e68101de04a25f707d93"

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class Data(
    val renewSubscription: RenewSubscription
  ) : Operation.Data, ResponseData {

    companion object {
      /**
       * There is one required object field with no arguments. The mapper reads it by index 0, so
       * the order here and in the mapper must agree.
       */
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forObject("renewSubscription", "renewSubscription", mapOf( 
    ), false, emptyList())
    )

    }
  }

  data class RenewSubscription(
    val __typename: String,
    val subscriptionStatus: SubscriptionEntitlementStatus
  ) {
    companion object {
      /**
       * __typename is a required string and subscriptionStatus is a required enum field.
       */
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forEnum("subscriptionStatus", "subscriptionStatus", null, false, null) 
      )
    }
  }

  class RenewSubscriptionDataMapper : ResponseFieldMapper<Data> {

    override fun map(reader: ResponseReader): Data {
      // A null renewSubscription makes the !! throw a NullPointerException instead of returning
      // Data.
      return Data(
        reader.readObject(Data.FIELDS[0], SubscriptionEntitlementMapper2)!!
      )
    }
  }

  companion object {
    /**
     * Minified once when the companion object is initialized. The mutation name in the text
     * matches OPERATION_NAME.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation renewSubscription {\n  renewSubscription {\n    __typename\n    subscriptionStatus\n  }\n}")
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object : com.apollographql.apollo.api.OperationName {
       override fun name(): String = "renewSubscription"
    }

  }

   
   /**
    * There are no arguments, so the shared empty variables are returned.
    */
   override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun wrapData(data: Data?): Data? = data

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = RenewSubscriptionDataMapper()

   override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME
}
