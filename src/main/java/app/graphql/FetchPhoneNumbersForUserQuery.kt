package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType

class FetchPhoneNumbersForUserQuery(
  val nodeId: String
) : Query<FetchPhoneNumbersForUserQuery.Data, FetchPhoneNumbersForUserQuery.Data, Operation.Variables>, OperationDefaults<FetchPhoneNumbersForUserQuery.Data, FetchPhoneNumbersForUserQuery.Data, Operation.Variables> {
  /**
   * Fixed constant, not derived from queryText, so editing the query text leaves this value
   * unchanged.
   */
  override fun operationId(): String = "71a39b438532ed77348bc6f4f85b6207d5fff6f9c970693f6be94c45f6a07dde"

  override fun queryDocument(): String = queryText

  override fun name(): OperationName = operation

  override fun composeRequestBody(
    withTypenames: Boolean,
    isOptimized: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withTypenames, isOptimized, scalarTypeAdapters)

  /**
   * Null passes through, but any non-null data that is not this query's Data throws
   * ClassCastException.
   */
  override fun wrapData(data: Data?): Data? = data as Data?

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  override fun variables(): Variables = variables

  /**
   * Kept out of Java serialization; the map and writer read nodeId from the query itself.
   */
  @Transient
  @JvmField
  val variables: Variables = Variables()

  /**
   * Inner, so valueMap and the writer read nodeId from the enclosing query each time they run.
   */
  inner class Variables : Operation.Variables() {
    // A fresh map is built on every call.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      this["nodeId"] = nodeId
    }

    override fun marshaller(): InputFieldMarshaller = VariablesWriter()

    	inner class VariablesWriter : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as the ID custom scalar rather than as a plain string.
        writer.writeCustom("nodeId", CustomType.ID, nodeId)
      }
    }
  }

  /**
   * Equality rests on nodeId alone, matching hashCode, so two queries for the same node compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FetchPhoneNumbersForUserQuery) {
      return false
    }
    if (nodeId != other.nodeId) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = nodeId.hashCode()

  override fun toString(): String = "FetchPhoneNumbersForUserQuery(nodeId=${nodeId})"

  /**
   * phoneNumbers is always present, while node may be null.
   */
  data class Data(
    val phoneNumbers: PhoneNumbers,
    val node: NodeFragment?
  ) : Operation.Data, ResponseData {
    companion object {
      /**
       * node takes the query's nodeId variable as its id argument and may be null, while
       * phoneNumbers is required.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null), ResponseField.forObject("node", "node", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "nodeId")), true, null))
    }
  }

  class ResponseMapper : ResponseFieldMapper<Data> {
    /**
     * Fields are read by position in Data.RESPONSE_FIELDS, so reordering that array breaks the
     * mapping. A null phoneNumbers throws here, but a null node is kept.
     */
    override fun map(reader: ResponseReader): Data = Data(reader.readObject(Data.RESPONSE_FIELDS[0], PhoneNumbersForUserPhoneNumbersMapper)!! as PhoneNumbers, reader.readObject(Data.RESPONSE_FIELDS[1], PhoneNumbersForUserNodeFragmentMapper) as NodeFragment?)
  }

  data class PhoneNumbers(
    val __typename: String,
    val edges: List<Edge>?
  ) {
    companion object {
      /**
       * edges may be null as a whole, which differs from an empty list.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
    }
  }

  data class Edge(
    val __typename: String,
    val node: Node
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, false, null))
    }
  }

  data class Node(
    val __typename: String,
    val id: String,
    val name: String?,
    val identityDisplay: String,
    val avatarIcon: AvatarIcon,
    val avatarColour: AvatarColour
  ) {
    companion object {
      /**
       * Only name may be null; every other field here must be present.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("identityDisplay", "identityDisplay", null, false, null), ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null), ResponseField.forObject("avatarColour", "avatarColour", null, false, null))
    }
  }

  data class AvatarIcon(
    val __typename: String,
    val androidDrawableDataB64: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null))
    }
  }

  data class AvatarColour(
    val __typename: String,
    val foreground: String,
    val background: String
  ) {
    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("foreground", "foreground", null, false, null), ResponseField.forString("background", "background", null, false, null))
    }
  }

  data class NodeFragment(
    val __typename: String,
    val asUser: AsUser?
  ) {
    override fun toString(): String = "Node2(__typename=${__typename}, asUser=${asUser})"

    companion object {
      // Field type codes: 1 for the plain typename, 10 for the fragment taken only on User nodes.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("User")))))
    }
  }

  data class AsUser(
    val __typename: String,
    val id: String,
    val phoneNumbers: IdPhoneNumbers
  ) {
    companion object {
      /**
       * The User branch carries its own id and phoneNumbers, whose edges hold only node ids.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null))
    }
  }

  data class IdPhoneNumbers(
    val __typename: String,
    val edges: List<NodeIdEdge>?
  ) {
    override fun toString(): String = "PhoneNumbers1(__typename=${__typename}, edges=${edges})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("edges", "edges", null, true, null))
    }
  }

  data class NodeIdEdge(
    val __typename: String,
    val node: NodeId
  ) {
    override fun toString(): String = "Edge1(__typename=${__typename}, node=${node})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("node", "node", null, false, null))
    }
  }

  data class NodeId(
    val __typename: String,
    val id: String
  ) {
    override fun toString(): String = "Node1(__typename=${__typename}, id=${id})"

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null))
    }
  }

  companion object {
    val operation: OperationName = FetchPhoneNumbersForUserQuery.OperationName

    /**
     * Minified once when the class loads. The escaped dollar signs keep "$nodeId" literal in the
     * document, and that name must match the key in valueMap and in VariablesWriter.
     */
    val queryText: String = QueryDocumentMinifier.minify("query fetchPhoneNumbersForUser(\$nodeId: ID!) {\n  phoneNumbers {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        name\n        identityDisplay\n        avatarIcon {\n          __typename\n          androidDrawableDataB64\n        }\n        avatarColour {\n          __typename\n          foreground\n          background\n        }\n      }\n    }\n  }\n  node(id: \$nodeId) {\n    __typename\n    ... on User {\n      id\n      phoneNumbers {\n        __typename\n        edges {\n          __typename\n          node {\n            __typename\n            id\n          }\n        }\n      }\n    }\n  }\n}")
  }

  object OperationName : com.apollographql.apollo.api.OperationName {
    override fun name(): String = "fetchPhoneNumbersForUser"
  }
}
