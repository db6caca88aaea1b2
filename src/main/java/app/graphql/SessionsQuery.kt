/*
 * Wraps the GraphQL Sessions query, which fetches the caller's email from me together with one
 * page of sessions: a current entry, paging info and an optional list of edges. Each edge holds a
 * node with platform, optional location and last activity. The two paging arguments arrive as
 * Input values, and the variables object filters them so that only defined ones reach valueMap and
 * the marshaller. The client sends QUERY_DOCUMENT under OPERATION_NAME and operationId.
 * SessionsDataMapper then reads the two root fields of Data.FIELDS through SessionsMeMapper and
 * SessionsMapper.
 */
package app.graphql

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.DevicePlatform

/**
 * Input separates "not given" from "given as null". The defaults have defined = false, so
 * SessionsQuery() sends neither first nor after.
 */
data class SessionsQuery(
  val first: Input<Int> = Input.absent(),
  val after: Input<String> = Input.absent(),
) : Query<SessionsQuery.Data, SessionsQuery.Data, Operation.Variables>, OperationDefaults<SessionsQuery.Data, SessionsQuery.Data, Operation.Variables> {
  // Only variables that were explicitly given are sent
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with first defined as 20 and after left absent, this returns {first=20}; with
    // neither defined it returns an empty map. An Input that is defined but holds null still adds
    // its key mapped to null, which differs from leaving the key out.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (first.defined) {
        result["first"] = first.value
      }
      if (after.defined) {
        result["after"] = after.value
      }
      return result
    }

    // Must apply the same defined checks as valueMap so the map and the written body carry the
    // same keys; for first = 20 with after absent, only first is written.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (first.defined) {
        writer.writeInt("first", first.value)
      }
      if (after.defined) {
        writer.writeString("after", after.value)
      }
    }
  }

  /**
   * Returns the same fixed string on every call, independent of first and after.
   */
  override fun operationId(): String = "57eccef9d4edaccc8132e4dcdfea2f0bf2ae65afa182e5edccfdb636c06f91fb"

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Each call builds a new mapper instance.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = SessionsDataMapper()

  /**
   * Returns data unchanged, since Data is already the wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Both root objects are non-null. Their order in FIELDS (me at 0, sessions at 1) is the order in
   * which SessionsDataMapper reads them by index.
   */
  public data class Data(
    public val me: Me,
    public val sessions: Sessions,
  ) : Operation.Data, ResponseData {
    public companion object {
      /**
       * The sessions arguments refer to the variables first and after. The document declares them
       * as Int and String without !, so leaving them out of the variables is valid GraphQL, and
       * the server treats them as not provided.
       */
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
            responseName = "me",
            fieldName = "me",
            arguments = null,
            conditions = listOf(),
            optional = false
          ),
          ResponseField.forObject(
            responseName = "sessions",
            fieldName = "sessions",
            arguments = mapOf(
              "first" to mapOf(
                "kind" to "Variable",
                "variableName" to "first"
        ),
              "after" to mapOf(
                "kind" to "Variable",
                "variableName" to "after"
        )
      ),
            conditions = listOf(),
            optional = false
          )
      )
    }
  }

  /**
   * id is declared as the ID custom scalar via forCustomType, so it is read through the scalar
   * type adapters, yet it is held as a String; all three fields are required.
   */
  public data class Current(
    public val __typename: String,
    public val id: String,
    public val lastActivityAt: String,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forString("lastActivityAt", "lastActivityAt", null, false, null)
      )
    }
  }

  public data class Me(
    public val __typename: String,
    public val email: String,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("email", "email", null, false, null)
      )
    }
  }

  /**
   * current and pageInfo are required, while edges is declared optional. A missing or null list
   * therefore yields edges = null, which is distinct from an empty list.
   */
  public data class Sessions(
    public val __typename: String,
    public val current: Current,
    public val pageInfo: PageInfo,
    public val edges: List<Edge>?,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
            responseName = "current",
            fieldName = "current",
            arguments = null,
            conditions = listOf(),
            optional = false
          ),
          ResponseField.forObject(
            responseName = "pageInfo",
            fieldName = "pageInfo",
            arguments = null,
            conditions = listOf(),
            optional = false
          ),
          ResponseField.forList(
            responseName = "edges",
            fieldName = "edges",
            arguments = null,
            conditions = listOf(),
            optional = true
          )
      )
    }
  }

  /**
   * endCursor is the only optional field here and can be null. Its String type matches the after
   * variable, so it can be passed back as after to request the following page when hasNextPage is
   * true.
   */
  public data class PageInfo(
    public val __typename: String,
    public val hasNextPage: Boolean,
    public val endCursor: String?,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null)
      )
    }
  }

  /**
   * Each edge carries a required node and a required cursor string of its own.
   */
  public data class Edge(
    public val __typename: String,
    public val node: Node,
    public val cursor: String,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject(
            responseName = "node",
            fieldName = "node",
            arguments = null,
            conditions = listOf(),
            optional = false
          ),
          ResponseField.forString("cursor", "cursor", null, false, null)
      )
    }
  }

  /**
   * devicePlatform is read with forEnum into DevicePlatform. lastKnownLocation is the only
   * optional nested object, so a node without one holds null there.
   */
  public data class Node(
    public val __typename: String,
    public val id: String,
    public val devicePlatform: DevicePlatform,
    public val lastKnownLocation: LastKnownLocation?,
    public val lastActivityAt: String,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("devicePlatform", "devicePlatform", null, false, null),
          ResponseField.forObject(
            responseName = "lastKnownLocation",
            fieldName = "lastKnownLocation",
            arguments = null,
            conditions = listOf(),
            optional = true
          ),
          ResponseField.forString("lastActivityAt", "lastActivityAt", null, false, null)
      )
    }
  }

  /**
   * Both city and countryName are optional, so either can be null independently of the other.
   */
  public data class LastKnownLocation(
    public val __typename: String,
    public val city: String?,
    public val countryName: String?,
  ) {
    public companion object {
      public val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("city", "city", null, true, null),
          ResponseField.forString("countryName", "countryName", null, true, null)
      )
    }
  }

  public class SessionsDataMapper : ResponseFieldMapper<Data> {
    /**
     * Reads me as FIELDS[0] and sessions as FIELDS[1]; reordering Data.FIELDS without updating
     * these indexes would map the wrong field. Each !! turns a null root object into a
     * NullPointerException.
     */
    override fun map(reader: ResponseReader): Data {
      val me = reader.readObject<Me>(Data.FIELDS[0], SessionsMeMapper)
      val sessions = reader.readObject<Sessions>(Data.FIELDS[1], SessionsMapper)
      return Data(
        me = me!!,
        sessions = sessions!!
      )
    }
  }

  public companion object {
    /**
     * Built with the same raw-string margin and dollar escape as the mutation documents. Its
     * selection set mirrors the FIELDS arrays above, including __typename at every level, so any
     * field added here also needs a matching ResponseField and property.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query Sessions(${'$'}first: Int, ${'$'}after: String) {
        |  me {
        |    __typename
        |    email
        |  }
        |  sessions(first: ${'$'}first, after: ${'$'}after) {
        |    __typename
        |    current {
        |      __typename
        |      id
        |      lastActivityAt
        |    }
        |    pageInfo {
        |      __typename
        |      hasNextPage
        |      endCursor
        |    }
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        id
        |        devicePlatform
        |        lastKnownLocation {
        |          __typename
        |          city
        |          countryName
        |        }
        |        lastActivityAt
        |      }
        |      cursor
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Equals the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Sessions"
    }
  }
}
