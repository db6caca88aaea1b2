package app.graphql

import app.codec.GraphqlOperation
import app.codec.Operation
import app.codec.ResponseField
import app.codec.ScalarTypeAdapters
import app.platform.QueryDocumentHelper
import com.google.android.gms.internal.measurement.RequestBodyComposer
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import marshalling.ResponseFieldMapper
import response.RealResponseReader

class RenewSubscriptionMutation : GraphqlOperation {

  /**
   * Fixed identifier for this operation. It is handed to RequestBodyComposer along with the query
   * document.
   */
  override fun operationId(): String = "ee5167f4f46995b6af1edf8ed113bdddc7d1ebca8756e68101de04a25f707d93"

  override fun parse(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = RequestBodyComposer.compose(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)

  data class Data(
    val renewSubscription: RenewSubscription
  ) : Operation.Data {

    companion object {
      /**
       * renewSubscription takes no arguments (empty map) and is declared non-nullable (false).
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
       * Readers look these up by index, so the order must match the selection in QUERY_DOCUMENT.
       */
      val FIELDS: Array<ResponseField> = arrayOf( 
        ResponseField.forString("__typename", "__typename", null, false), 
        ResponseField.forEnum("subscriptionStatus", "subscriptionStatus", null, false) 
      )
    }
  }

  class RenewSubscriptionDataMapper : ResponseFieldMapper<Data> {

    override fun map(reader: RealResponseReader): Data {
      // The !! throws NullPointerException when the response lacks renewSubscription, in line with
      // its non-nullable declaration.
      return Data(
        reader.readObject(Data.FIELDS[0], SubscriptionEntitlementMapper2)!!
      )
    }
  }

  companion object {
    /**
     * The mutation declares no variables, which matches the EMPTY_VARIABLES returned by
     * variables().
     */
    val QUERY_DOCUMENT: String = QueryDocumentHelper.normalize("mutation renewSubscription {\n  renewSubscription {\n    __typename\n    subscriptionStatus\n  }\n}")
    val OPERATION_NAME: app.codec.OperationName = object : app.codec.OperationName {
       override fun name(): String = "renewSubscription"
    }

  }

   
   /**
    * No inputs, so the request carries an empty variable set.
    */
   override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

   override fun queryDocument(): String = QUERY_DOCUMENT

   override fun wrapData(data: Operation.Data): Any = data

   override fun responseFieldMapper(): ResponseFieldMapper<Data> = RenewSubscriptionDataMapper()

   override fun name(): app.codec.OperationName = OPERATION_NAME
}
