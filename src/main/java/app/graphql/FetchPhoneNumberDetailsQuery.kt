/*
 * Describes the fetchPhoneNumberDetails GraphQL query for the Apollo client. It holds one node ID
 * variable, supplies the operation ID, the minified query text and the name, and turns a response
 * into a tree of Data objects. A caller builds the query with an ID. Apollo then uses variables()
 * and composeRequestBody to serialise it, and responseFieldMapper() to parse the reply.
 * ResponseMapper reads the root fields listed in Data.FIELDS and hands each nested object to a
 * reader function. Each nested data class pairs its properties with a FIELDS array, and readers
 * use the array's index order, so reordering an array changes which value a reader gets.
 */
package app.graphql

import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import okio.ByteString

/**
 * The node ID is the only state. The variable map, the marshaller, equals, hashCode and toString
 * all read it when called, so they always agree on the same value.
 */
class FetchPhoneNumberDetailsQuery(
  phoneNumberNodeId: String
) : Query<FetchPhoneNumberDetailsQuery.Data, FetchPhoneNumberDetailsQuery.Data, Operation.Variables>, OperationDefaults<FetchPhoneNumberDetailsQuery.Data, FetchPhoneNumberDetailsQuery.Data, Operation.Variables> {
  val phoneNumberNodeId: String

  @Transient
  val variables: Operation.Variables

  /**
   * phoneNumberNodeId is assigned first. The Variables object reads it only later, when valueMap
   * or marshal runs.
   */
  init {
    this.phoneNumberNodeId = phoneNumberNodeId
    variables = object : Operation.Variables() {
      // Builds a fresh map on each call. For example, ID "abc" gives {phoneNumberNodeId=abc}. The
      // key must match the $phoneNumberNodeId variable declared in QUERY_DOCUMENT.
      override fun valueMap(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().also { result ->
          result["phoneNumberNodeId"] = this@FetchPhoneNumberDetailsQuery.phoneNumberNodeId
        }
      }

      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            // Written as the ID custom scalar, which matches the variable's ID! type. The scalar
            // adapters given to composeRequestBody therefore decide how it is encoded.
            writer.writeCustom(
                "phoneNumberNodeId",
                CustomType.ID,
                this@FetchPhoneNumberDetailsQuery.phoneNumberNodeId
            )
          }
        }
      }
    }
  }

  /**
   * Returns the constant OPERATION_ID. It is not computed from QUERY_DOCUMENT here, so editing the
   * document leaves this value unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = operationName

  /**
   * The wrapped type and the Data type are the same class, so the parsed data passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Returns a new ResponseMapper on each call. The mapper holds no state, so a fresh instance
   * behaves the same as a shared one.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseMapper()

  /**
   * Delegates to Apollo's OperationRequestBodyComposer, which reads this query's variables,
   * document and ID. The two flags choose whether persisted-query data and the full document text
   * go into the body.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Two queries are equal when their IDs match. Any map or set keyed on queries therefore treats
   * repeated fetches of one node as a single entry, consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean = this === other ||
      (other is FetchPhoneNumberDetailsQuery && this.phoneNumberNodeId ==
      other.phoneNumberNodeId)

  override fun hashCode(): Int = phoneNumberNodeId.hashCode()

  override fun toString(): String = "FetchPhoneNumberDetailsQuery(phoneNumberNodeId=$phoneNumberNodeId)"

  companion object {
    const val OPERATION_ID: String =
        "abd5d342bb8dfc70a48ec7336ea4c8e4ae59c307321e07ecf68525c0fc94eac2"

    /**
     * Built once when the companion loads: trimMargin strips the | margins and
     * QueryDocumentMinifier compacts the text. ${'$'} yields a literal dollar sign, so Kotlin does
     * not interpolate $phoneNumberNodeId. The node fields sit in an inline fragment on
     * PhoneNumber, and the avatar catalogue is requested in the same query.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query fetchPhoneNumberDetails(${'$'}phoneNumberNodeId: ID!) {
    |  node(id: ${'$'}phoneNumberNodeId) {
    |    __typename
    |    ... on PhoneNumber {
    |      name
    |      id
    |      avatarIcon {
    |        __typename
    |        key
    |        androidDrawableDataB64
    |      }
    |      avatarColour {
    |        __typename
    |        key
    |        foreground
    |        background
    |      }
    |    }
    |  }
    |  phoneNumberAvatars {
    |    __typename
    |    icons {
    |      __typename
    |      key
    |      androidDrawableDataB64
    |    }
    |    colours {
    |      __typename
    |      key
    |      background
    |      foreground
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    val operationName: OperationName = object : OperationName {
      override fun name(): String = "fetchPhoneNumberDetails"
    }
  }

  /**
   * Holds the catalogue of icon and colour choices. Both lists are required by FIELDS, and list
   * equality compares elements pairwise in order, so the same items in a different order are not
   * equal.
   */
  data class PhoneNumberAvatars(
    val __typename: String,
    val icons: List<Icon>,
    val colours: List<Colour>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PhoneNumberAvatars) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.icons != other.icons) {
        return false
      }

      if (this.colours != other.colours) {
        return false
      }

      return true
    }

    /**
     * Combines the same three properties that equals compares, using the usual 31 multiplier, so
     * equal objects always hash equal.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + icons.hashCode()
      result = 31 * result + colours.hashCode()
      return result
    }

    override fun toString(): String = "PhoneNumberAvatars(__typename=$__typename, icons=$icons," +
        " colours=$colours)"

    companion object {
      /**
       * Order is __typename at 0, icons at 1 and colours at 2; readers index by these positions.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("icons", "icons", null, false, null),
          ResponseField.forList("colours", "colours", null, false, null)
      )
    }
  }

  /**
   * The root result. The node field is marked optional in FIELDS, while phoneNumberAvatars is
   * required.
   */
  data class Data(
    val node: Node?,
    val phoneNumberAvatars: PhoneNumberAvatars
  ) : Operation.Data, ResponseData {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (this.node != other.node) {
        return false
      }

      if (this.phoneNumberAvatars != other.phoneNumberAvatars) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      // A null node contributes 0, so a Data without a node still hashes consistently with equals.
      var result = node?.hashCode() ?: 0
      result = 31 * result + phoneNumberAvatars.hashCode()
      return result
    }

    override fun toString(): String = "Data(node=$node, phoneNumberAvatars=$phoneNumberAvatars)"

    companion object {
      /**
       * The node entry's argument map says its id argument comes from the phoneNumberNodeId
       * variable rather than a literal. Apollo can therefore resolve the argument from this
       * query's variables.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("node", "node", mapOf<String, Any>("id" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneNumberNodeId")), true, null),
          ResponseField.forObject("phoneNumberAvatars", "phoneNumberAvatars", null, false, null)
      )
    }
  }

  /**
   * The icon assigned to this number. It has the same shape as Icon, but equals requires an
   * AvatarIcon, so it never equals an Icon holding identical values.
   */
  data class AvatarIcon(
    val __typename: String,
    val key: PhoneNumberAvatarIcon,
    val androidDrawableDataB64: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AvatarIcon) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.key != other.key) {
        return false
      }

      if (this.androidDrawableDataB64 != other.androidDrawableDataB64) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + androidDrawableDataB64.hashCode()
      return result
    }

    override fun toString(): String = "AvatarIcon(__typename=$__typename, key=$key," +
        " androidDrawableDataB64=$androidDrawableDataB64)"

    companion object {
      /**
       * key is read with forEnum into the PhoneNumberAvatarIcon enum. Index 2 is
       * androidDrawableDataB64.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("key", "key", null, false, null),
          ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
      )
    }
  }

  /**
   * The colour assigned to this number, with foreground declared before background. Because equals
   * requires an AvatarColour, it never equals a Colour with the same values.
   */
  data class AvatarColour(
    val __typename: String,
    val key: PhoneNumberAvatarColour,
    val foreground: String,
    val background: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AvatarColour) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.key != other.key) {
        return false
      }

      if (this.foreground != other.foreground) {
        return false
      }

      if (this.background != other.background) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + foreground.hashCode()
      result = 31 * result + background.hashCode()
      return result
    }

    override fun toString(): String = "AvatarColour(__typename=$__typename, key=$key," +
        " foreground=$foreground, background=$background)"

    companion object {
      /**
       * Here foreground is index 2 and background is index 3.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("key", "key", null, false, null),
          ResponseField.forString("foreground", "foreground", null, false, null),
          ResponseField.forString("background", "background", null, false, null)
      )
    }
  }

  /**
   * Wraps the polymorphic node result. __typename is always read, while asPhoneNumber is nullable
   * and holds the PhoneNumber fragment's fields.
   */
  data class Node(
    val __typename: String,
    val asPhoneNumber: AsPhoneNumber?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Node) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.asPhoneNumber != other.asPhoneNumber) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (asPhoneNumber?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Node(__typename=$__typename, asPhoneNumber=$asPhoneNumber)"

    companion object {
      /**
       * The second entry is a fragment field keyed on __typename with a PhoneNumber type
       * condition. The reader can thus decide from the type name whether the PhoneNumber fields
       * apply.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf(
                  "PhoneNumber"
              ))
          ))
      )
    }
  }

  /**
   * One selectable colour in the catalogue list, declared with background before foreground.
   */
  data class Colour(
    val __typename: String,
    val key: PhoneNumberAvatarColour,
    val background: String,
    val foreground: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Colour) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.key != other.key) {
        return false
      }

      if (this.background != other.background) {
        return false
      }

      if (this.foreground != other.foreground) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + background.hashCode()
      result = 31 * result + foreground.hashCode()
      return result
    }

    override fun toString(): String = "Colour(__typename=$__typename, key=$key," +
        " background=$background, foreground=$foreground)"

    companion object {
      /**
       * Here background is index 2 and foreground is index 3, the reverse of AvatarColour.FIELDS.
       * A reader shared between the two classes would swap them.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("key", "key", null, false, null),
          ResponseField.forString("background", "background", null, false, null),
          ResponseField.forString("foreground", "foreground", null, false, null)
      )
    }
  }

  /**
   * One selectable icon in the catalogue list, with the same properties as AvatarIcon.
   */
  data class Icon(
    val __typename: String,
    val key: PhoneNumberAvatarIcon,
    val androidDrawableDataB64: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Icon) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.key != other.key) {
        return false
      }

      if (this.androidDrawableDataB64 != other.androidDrawableDataB64) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + key.hashCode()
      result = 31 * result + androidDrawableDataB64.hashCode()
      return result
    }

    override fun toString(): String = "Icon(__typename=$__typename, key=$key," +
        " androidDrawableDataB64=$androidDrawableDataB64)"

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forEnum("key", "key", null, false, null),
          ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
      )
    }
  }

  /**
   * name is the only optional property. id is the ID custom scalar held as a String.
   */
  data class AsPhoneNumber(
    val __typename: String,
    val name: String?,
    val id: String,
    val avatarIcon: AvatarIcon,
    val avatarColour: AvatarColour
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is AsPhoneNumber) return false

      if (this.__typename != other.__typename) {
        return false
      }

      if (this.name != other.name) {
        return false
      }

      if (this.id != other.id) {
        return false
      }

      if (this.avatarIcon != other.avatarIcon) {
        return false
      }

      if (this.avatarColour != other.avatarColour) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null name contributes 0 to the hash.
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + id.hashCode()
      result = 31 * result + avatarIcon.hashCode()
      result = 31 * result + avatarColour.hashCode()
      return result
    }

    override fun toString(): String = "AsPhoneNumber(__typename=$__typename, name=$name, id=$id," +
        " avatarIcon=$avatarIcon, avatarColour=$avatarColour)"

    companion object {
      /**
       * The true flag on name marks it optional. avatarIcon and avatarColour are required nested
       * objects, and id uses CustomType.ID like the query variable.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null),
          ResponseField.forObject("avatarColour", "avatarColour", null, false, null)
      )
    }
  }

  /**
   * Reads Data.FIELDS by position: index 0 is node and index 1 is phoneNumberAvatars. Each nested
   * object is passed to its own mapper with a nested reader.
   */
  class ResponseMapper : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data {
      val fields = Data.FIELDS
      // node may be null and is passed through as is. phoneNumberAvatars is asserted with !!, so
      // if its reader yields null, a NullPointerException is thrown.
      return Data(
          reader.readObject<Node>(fields[0]) { reader ->
            PhoneNumberDetailsNodeMapper.invoke(reader)
          },
          reader.readObject<PhoneNumberAvatars>(fields[1]) { reader ->
            TwoListMapper.invoke(reader)
          }!!
      )
    }
  }
}
