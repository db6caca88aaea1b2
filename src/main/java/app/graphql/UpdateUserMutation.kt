/*
 * Sends the updateUser GraphQL mutation with one UpdateUserInput variable and parses the returned
 * user through the shared UserFragment. The mutation object exposes its document, operation ID and
 * name to the Apollo runtime and supplies Data.Mapper for the reply. That mapper reads the
 * required updateUser object and passes its reader to UserFragment's mapper, whose result is
 * wrapped in Fragments. Mutations are compared and hashed by updateUserInput alone.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import app.input.UpdateUserInput
import conversation.UserFragment

class UpdateUserMutation(
  val updateUserInput: UpdateUserInput
) : Mutation<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables>, OperationDefaults<UpdateUserMutation.Data, UpdateUserMutation.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = Variables(updateUserInput)

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Forwards the flags and scalar adapters unchanged to Apollo's composer, which takes the ID,
   * document and variables from this object.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    return when (other) {
      is UpdateUserMutation -> (this.updateUserInput == other.updateUserInput)
      else -> false
    }
  }

  override fun hashCode(): Int {
    return updateUserInput.hashCode()
  }

  override fun toString(): String = "UpdateUserMutation(updateUserInput=$updateUserInput)"

  class Data(
    val updateUser: UpdateUser
  ) : Operation.Data, ResponseData {
    class Mapper : ResponseFieldMapper<Data> {
      val updateUserFieldMapper: UpdateUser.Mapper = UpdateUser.Mapper()
      override fun map(reader: ResponseReader): Data {
        // updateUser is non-null in FIELDS, so the trailing !! makes the parse throw rather than
        // produce a Data with no user.
        val updateUser: UpdateUser = reader.readObject<UpdateUser>(FIELDS[0]) { reader ->
          updateUserFieldMapper.map(reader!!)
         }!!
        return Data(
          updateUser = updateUser
        )
      }
    }

    override fun toString(): String = "Data(updateUser=$updateUser)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is Data -> (this.updateUser == other.updateUser)
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = updateUser.hashCode()
      return result
    }

    companion object {
      /**
       * The input argument is bound to the updateUserInput variable, the same name under which
       * Variables writes the input object.
       */
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        // 7 marks an object field
        ResponseField.forObject("updateUser", "updateUser", mapOf(
            "input" to mapOf("kind" to "Variable", "variableName" to "updateUserInput")
        ), false, emptyList())
      )
    }
  }

  class UpdateUser(
    val __typename: String,
    val fragments: Fragments
  ) {
    class Mapper {
      /**
       * The fragment is read from the same reader as __typename, not from a nested one, because
       * the fragment is spread directly into the updateUser selection; UserFragment's mapper
       * therefore reads the user's own fields.
       */
      fun map(reader: ResponseReader): UpdateUser {
        val __typename: String = reader.readString(FIELDS[0])!!
        val fragments: Fragments = Fragments(
          userFragment = UserFragment.UserFragmentMapper.map(reader)
        )
        return UpdateUser(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    override fun toString(): String = "UpdateUser(__typename=$__typename, fragments=$fragments)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is UpdateUser -> (this.__typename == other.__typename) &&
        (this.fragments == other.fragments)
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + fragments.hashCode()
      return result
    }

    companion object {
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
    }

    /**
     * Gives callers the parsed user through fragments.userFragment; equality and hash depend on
     * that one value.
     */
    class Fragments(
      val userFragment: UserFragment
    ) {
      override fun toString(): String = "Fragments(userFragment=$userFragment)"

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }

        return when (other) {
          is Fragments -> (this.userFragment == other.userFragment)
          else -> false
        }
      }

      override fun hashCode(): Int {
        var result = userFragment.hashCode()
        return result
      }

      companion object {
        val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
          // 10 marks a fragment spread
          ResponseField.forFragment("__typename", "__typename", emptyList())
        )
      }
    }
  }

  class Variables(
    private val updateUserInput: UpdateUserInput
  ) : Operation.Variables() {

    /**
     * valueMap holds the input object itself, while marshaller writes it as a nested object
     * through the input's own marshaller, under the same variable name.
     */
    override fun valueMap(): Map<String, Any> = mutableMapOf(
    "updateUserInput" to updateUserInput
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("updateUserInput", updateUserInput.marshaller())
    }
  }

  companion object {
    /**
     * Includes the mutation and also the UserFragment and BusinessFragment definitions it spreads,
     * because the document must define every fragment it uses. Changing a fragment's selection
     * here needs the same change in that fragment's mapper.
     */
    @org.intellij.lang.annotations.Language("GraphQL")
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation updateUser(${'$'}updateUserInput: UpdateUserInput!) {\n  updateUser(input: ${'$'}updateUserInput) {\n    __typename\n    ...UserFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  avatar\n  business {\n    __typename\n    ...BusinessFragment\n  }\n  email\n  fullName\n  id\n  informalName\n  isPurchasingUser\n  nodeId\n  phoneNumberCountryCode\n  phoneNumberDisplay\n  phoneNumberE164\n  phoneNumberLastChangedAt\n  phoneNumbers {\n    __typename\n    edges {\n      __typename\n      node {\n        __typename\n        id\n        nodeId\n        name\n        identityDisplay\n        avatarIcon {\n          __typename\n          androidDrawableDataB64\n        }\n        avatarColour {\n          __typename\n          foreground\n          background\n        }\n      }\n    }\n    totalCount\n  }\n  role\n  shouldProvisionNumberOnNextLogin\n  status\n  voipClientId\n}\nfragment BusinessFragment on Business {\n  __typename\n  accountStatus\n  address {\n    __typename\n    addressLine1\n    addressLine2\n    city\n    billingCountryCode\n    postalOrZipCode\n    state\n  }\n  countryCode\n  id\n  invoiceName\n  name\n  nodeId\n  primaryPhoneNumber {\n    __typename\n    identity\n  }\n  subscriptionEntitlements {\n    __typename\n    standard {\n      __typename\n      status\n    }\n  }\n  timeZone\n}")

    const val OPERATION_ID: String = "098a992a548b71b61102defd640aed0c5d4860c488aa14b14164c16c5e0dfb3e"

    /**
     * name() returns this one shared object, so every instance reports the name updateUser.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateUser"
    }
  }
}
