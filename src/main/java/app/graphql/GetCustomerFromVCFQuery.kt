/*
 * Defines the getCustomerFromVCF GraphQL query, which sends one required vcf string and receives
 * an optional customer object described by CustomerFromVCFFragment. The vcf property feeds both
 * the variables map and the marshaller. The response path runs from responseFieldMapper through
 * NodeFragmentReader into Data, whose single field may be null.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import conversation.CustomerFromVcfFragment
import kotlin.jvm.Transient

data class GetCustomerFromVCFQuery(val vcf:String): Query<GetCustomerFromVCFQuery.Data, GetCustomerFromVCFQuery.Data, Operation.Variables>, OperationDefaults<GetCustomerFromVCFQuery.Data, GetCustomerFromVCFQuery.Data, Operation.Variables> {
  /**
   * A fixed identifier string for this operation, returned as it is.
   */
  override fun operationId(): String = "7c1ecd32677322690344c70482cbb17711db97c2ff8840b4ff431f11531ef092"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  /**
   * Created once per instance and left out of serialization. vcf is a non-null String and is
   * declared String! in the document, so it is always written, with no defined check.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map = LinkedHashMap<String, Any?>()
      map.put("vcf", vcf)
      return map
    }
    // Writes the same single key as valueMap, so the map and the JSON body agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller{writer -> writer.writeString("vcf", vcf) }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * There is no !! here because getCustomerFromVCF is declared optional. A null result is kept in
   * Data rather than throwing.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data>{ reader ->
    val getCustomerFromVCF = reader.readObject<GetCustomerFromVCF>(Data.RESPONSE_FIELDS[0],NodeFragmentReader)
    return@ResponseFieldMapper Data( getCustomerFromVCF)
  }

  /**
   * Delegates to OperationRequestBodyComposer, which takes the document, the name and the
   * variables from this instance.
   */
  override fun composeRequestBody(withNulls:Boolean, withMetaData:Boolean, scalarTypeAdapters:ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, withNulls, withMetaData, scalarTypeAdapters)

  data class Data (val getCustomerFromVCF:GetCustomerFromVCF?): Operation.Data, ResponseData {
    companion object {
      /**
       * The vcf argument refers to the query variable of the same name, and the true flag marks
       * the field as nullable.
       */
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forObject("getCustomerFromVCF", "getCustomerFromVCF", mapOf("vcf" to mapOf("kind" to "Variable",
      "variableName" to "vcf")), true, emptyList()))
    }
  }

  data class GetCustomerFromVCF (val __typename:String, val fragments:Fragments) {
    companion object {
      val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forString("__typename", "__typename", null, false, null),  ResponseField.forString("__typename", "__typename", null, false, null))
    }

    /**
     * Holds the parsed CustomerFromVcfFragment, which is read through the single forFragment
     * entry.
     */
    data class Fragments (val customerFromVCFFragment:CustomerFromVcfFragment) {
      companion object {
        val RESPONSE_FIELDS:kotlin.Array<ResponseField> = arrayOf( ResponseField.forFragment("__typename", "__typename", emptyList()))
      }
    }
  }

/**
 * The document is minified once and shared by all instances. It carries the
 * CustomerFromVCFFragment definition needed by the spread in the query body.
 */
companion object{
  val OPERATION_NAME:OperationName = GetCustomerFromVCFOperationName()
  val QUERY_DOCUMENT:String = QueryDocumentMinifier.minify(
      "query getCustomerFromVCF(\$vcf: String!) {\n" +
      "  getCustomerFromVCF(vcf: \$vcf) {\n" +
      "    __typename\n" +
      "    ...CustomerFromVCFFragment\n" +
      "  }\n" +
      "}\n" +
      "fragment CustomerFromVCFFragment on CustomerFromVCF {\n" +
      "  __typename\n" +
      "  givenName\n" +
      "  familyName\n" +
      "  company\n" +
      "  dateOfBirth\n" +
      "  notes\n" +
      "  website\n" +
      "  contacts {\n" +
      "    __typename\n" +
      "    identityDisplay\n" +
      "    identity\n" +
      "    label\n" +
      "    medium\n" +
      "    description\n" +
      "  }\n" +
      "  address {\n" +
      "    __typename\n" +
      "    addressLine1\n" +
      "    addressLine2\n" +
      "    townOrCity\n" +
      "    countyOrState\n" +
      "    postalOrZipcode\n" +
      "    countryOrRegion\n" +
      "  }\n" +
      "}")
}
  /**
   * Returns getCustomerFromVCF, the same name the query declares in QUERY_DOCUMENT.
   */
  class GetCustomerFromVCFOperationName: OperationName { override fun name(): String = "getCustomerFromVCF" }
}
