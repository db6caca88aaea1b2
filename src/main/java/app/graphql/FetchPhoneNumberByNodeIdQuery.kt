/*
 * Defines a GraphQL query that looks up one node by id and, when that node is a phone number, also
 * fetches its settings, its users and each user's own phone numbers, together with the current
 * user's id. The query object supplies four things to the Apollo runtime: its single nodeId
 * variable, the minified query text, its name and id, and a response mapper. The mapper builds
 * Data from the two top-level fields. The nested data classes mirror the selection sets of
 * QUERY_DOCUMENT. Each one's ResponseFields array lists the fields in constructor-parameter order,
 * and a field's optional flag is true exactly where the Kotlin property is nullable.
 */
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
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.AutoReplyWorkingHoursStatus
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus

/**
 * The query is a data class with nodeId as its only constructor property, so two instances for the
 * same node id compare equal.
 */
data class FetchPhoneNumberByNodeIdQuery(
	val nodeId: String
) : Query<FetchPhoneNumberByNodeIdQuery.Data, FetchPhoneNumberByNodeIdQuery.Data, Operation.Variables>, OperationDefaults<FetchPhoneNumberByNodeIdQuery.Data, FetchPhoneNumberByNodeIdQuery.Data, Operation.Variables> {
	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
			override fun marshal(writer: InputFieldWriter) {
				// The id is written through the ID custom type, which matches the ID! declaration
				// of nodeId in the query text.
				writer.writeCustom("nodeId", CustomType.ID, this@FetchPhoneNumberByNodeIdQuery.nodeId)
			}
		}

		override fun valueMap(): Map<String, Any?> {
			// LinkedHashMap keeps the keys in insertion order; with a single key the map is always
			// {nodeId=<value>}.
			val map = LinkedHashMap<String, Any?>()
			map["nodeId"] = this@FetchPhoneNumberByNodeIdQuery.nodeId
			return map
		}
	}

	/**
	 * A fixed identifier for this operation, returned unchanged on every call.
	 */
	override fun operationId(): String = "060c2f7bd0d25f26d18133abe15e57dbefdd17bac66cd2fe27b3a391d2967bde"

	// Reads the optional node and the required current user from the response.
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
		override fun map(reader: ResponseReader): Data {
			// Indexing by position ties this mapper to Data.ResponseFields: fields[0] must be node
			// and fields[1] must be me.
			val fields = Data.ResponseFields
			// node is declared optional, so a null result (for example when no node has that id)
			// is stored as a null node in Data.
			val node: Node2? = reader.readObject(fields[0], PhoneNumberByNodeIdNodeMapper)
			// me is required; if the reader returns null here, the !! throws a
			// NullPointerException and no Data is built.
			val me: Me = reader.readObject(fields[1], FetchPhoneNumberByNodeIdMeReader)!!
			return Data(node, me)
		}
	}

	override fun queryDocument(): String = QUERY_DOCUMENT

	/**
	 * Data is used as both the raw and the wrapped type, so wrapping passes the value through
	 * unchanged, null included.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Delegates entirely to OperationRequestBodyComposer, passing the two normalization flags and
	 * the scalar adapters through as given.
	 */
	override fun composeRequestBody(
		normalizeDataOnly: Boolean,
		normalizeExtensionFieldsOnly: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString = OperationRequestBodyComposer.compose(this, normalizeDataOnly, normalizeExtensionFieldsOnly, scalarTypeAdapters)

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * Holds the fields of the PhoneNumber inline fragment; Node2.asPhoneNumber is set only when
	 * the node's type matches that fragment.
	 */
	data class AsPhoneNumber internal constructor(
		val __typename: String,
		val id: String,
		val nodeId: String,
		val identity: String,
		val identityDisplay: String,
		val name: String?,
		val avatarIcon: AvatarIcon,
		val avatarColour: AvatarColour,
		val workingHours: WorkingHours,
		val autoReply: AutoReply,
		val voicemail: Voicemail,
		val users: Users
	) {
		companion object {
			/**
			 * name is the only optional field here; every other entry is required, matching the
			 * non-null properties.
			 */
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
				ResponseField.forString("identity", "identity", null, false, null),
				ResponseField.forString("identityDisplay", "identityDisplay", null, false, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null),
				ResponseField.forObject("avatarColour", "avatarColour", null, false, null),
				ResponseField.forObject("workingHours", "workingHours", null, false, null),
				ResponseField.forObject("autoReply", "autoReply", null, false, null),
				ResponseField.forObject("voicemail", "voicemail", null, false, null),
				ResponseField.forObject("users", "users", null, false, null)
			)
		}
	}

	/**
	 * Auto-reply settings of the fetched phone number. Both statuses are required enums.
	 */
	data class AutoReply internal constructor(
		val __typename: String,
		val autoReplyStatus: AutoReplyStatus,
		val autoReplyWorkingHoursStatus: AutoReplyWorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("autoReplyStatus", "autoReplyStatus", null, false, null),
				ResponseField.forEnum("autoReplyWorkingHoursStatus", "autoReplyWorkingHoursStatus", null, false, null)
			)
		}
	}

	/**
	 * Avatar colours of the fetched phone number itself. AvatarColour1 has the same shape but is
	 * used for the phone numbers nested under each user.
	 */
	data class AvatarColour internal constructor(
		val __typename: String,
		val foreground: String,
		val background: String
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("foreground", "foreground", null, false, null),
				ResponseField.forString("background", "background", null, false, null)
			)
		}
	}

	/**
	 * Avatar colours for phone numbers listed under a user (Node1), separate from the top-level
	 * AvatarColour.
	 */
	data class AvatarColour1 internal constructor(
		val __typename: String,
		val foreground: String,
		val background: String
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("foreground", "foreground", null, false, null),
				ResponseField.forString("background", "background", null, false, null)
			)
		}
	}

	/**
	 * Avatar icon of the fetched phone number, delivered as a required string field.
	 */
	data class AvatarIcon internal constructor(
		val __typename: String,
		val androidDrawableDataB64: String
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
			)
		}
	}

	/**
	 * Avatar icon for nested phone numbers (Node1), with the same shape as AvatarIcon.
	 */
	data class AvatarIcon1 internal constructor(
		val __typename: String,
		val androidDrawableDataB64: String
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
			)
		}
	}

	/**
	 * Root of the response: node may be null, while me is always present once mapping succeeds.
	 */
	data class Data internal constructor(
		val node: Node2?,
		val me: Me
	) : Operation.Data, ResponseData {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forObject("node", "node", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "nodeId")))), true, null),
				ResponseField.forObject("me", "me", null, false, null)
			)
		}
	}

	/**
	 * One entry of a phone number's users connection; its node is a user (Node).
	 */
	data class Edge internal constructor(
		val __typename: String,
		val node: Node
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
		}
	}

	/**
	 * One entry of a user's phoneNumbers connection; its node is a phone-number summary (Node1).
	 */
	data class Edge1 internal constructor(
		val __typename: String,
		val node: Node1
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
		}
	}

	/**
	 * The current user, reduced to its type name and id.
	 */
	data class Me internal constructor(
		val __typename: String,
		val id: String
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
			)
		}
	}

	/**
	 * A user attached to the fetched phone number. fullName, avatar, role and status may be null,
	 * but email and phoneNumbers are required.
	 */
	data class Node internal constructor(
		val __typename: String,
		val id: String,
		val nodeId: String,
		val fullName: String?,
		val email: String,
		val avatar: String?,
		val role: UserRole?,
		val status: UserStatus?,
		val phoneNumbers: PhoneNumbers
	) {
		companion object {
			/**
			 * role and status are optional enum fields, so a missing value becomes null rather
			 * than an enum constant.
			 */
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
				ResponseField.forString("fullName", "fullName", null, true, null),
				ResponseField.forString("email", "email", null, false, null),
				ResponseField.forString("avatar", "avatar", null, true, null),
				ResponseField.forEnum("role", "role", null, true, null),
				ResponseField.forEnum("status", "status", null, true, null),
				ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null)
			)
		}
	}

	/**
	 * A phone-number summary listed under a user. It carries only the display and avatar fields,
	 * not the settings held by AsPhoneNumber.
	 */
	data class Node1 internal constructor(
		val __typename: String,
		val id: String,
		val nodeId: String,
		val name: String?,
		val identityDisplay: String,
		val avatarIcon: AvatarIcon1,
		val avatarColour: AvatarColour1
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forString("identityDisplay", "identityDisplay", null, false, null),
				ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null),
				ResponseField.forObject("avatarColour", "avatarColour", null, false, null)
			)
		}
	}

	/**
	 * Generic node result. id and nodeId are read for every node type, while asPhoneNumber is
	 * filled only for PhoneNumber nodes.
	 */
	data class Node2 internal constructor(
		val __typename: String,
		val id: String,
		val nodeId: String,
		val asPhoneNumber: AsPhoneNumber?
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
				// Inline fragment that only applies to PhoneNumber nodes.
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhoneNumber"))))
			)
		}
	}

	/**
	 * A user's phone-number connection. edges may be null, while totalCount is a required count of
	 * the connection.
	 */
	data class PhoneNumbers internal constructor(
		val __typename: String,
		val edges: List<Edge1>?,
		val totalCount: Int
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("edges", "edges", null, true, null),
				ResponseField.forInt("totalCount", "totalCount", null, false, null)
			)
		}
	}

	/**
	 * The users of the fetched phone number. edges may be null, and an empty list differs from
	 * null here.
	 */
	data class Users internal constructor(
		val __typename: String,
		val edges: List<Edge>?
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("edges", "edges", null, true, null)
			)
		}
	}

	/**
	 * Voicemail settings of the fetched phone number, stored as two required enums.
	 */
	data class Voicemail internal constructor(
		val __typename: String,
		val voicemailStatus: VoicemailStatus,
		val voicemailWorkingHoursStatus: VoicemailWorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("voicemailStatus", "voicemailStatus", null, false, null),
				ResponseField.forEnum("voicemailWorkingHoursStatus", "voicemailWorkingHoursStatus", null, false, null)
			)
		}
	}

	/**
	 * Working-hours state of the fetched phone number, stored as a single required enum.
	 */
	data class WorkingHours internal constructor(
		val __typename: String,
		val status: WorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forEnum("status", "status", null, false, null)
			)
		}
	}

	companion object {
		/**
		 * ${'$'} yields a literal dollar sign, so $nodeId reaches the server as a GraphQL variable
		 * instead of being treated as a Kotlin string template. The minifier compacts the
		 * whitespace once, when the companion is initialised.
		 */
		val QUERY_DOCUMENT: String =
			QueryDocumentMinifier.minify("""query fetchPhoneNumberByNodeId(${'$'}nodeId: ID!) {
  node(id: ${'$'}nodeId) {
    __typename
    id
    nodeId
    ... on PhoneNumber {
      nodeId
      identity
      identityDisplay
      name
      avatarIcon {
        __typename
        androidDrawableDataB64
      }
      avatarColour {
        __typename
        foreground
        background
      }
      workingHours {
        __typename
        status
      }
      autoReply {
        __typename
        autoReplyStatus
        autoReplyWorkingHoursStatus
      }
      voicemail {
        __typename
        voicemailStatus
        voicemailWorkingHoursStatus
      }
      users {
        __typename
        edges {
          __typename
          node {
            __typename
            id
            nodeId
            fullName
            email
            avatar
            role
            status
            phoneNumbers {
              __typename
              edges {
                __typename
                node {
                  __typename
                  id
                  nodeId
                  name
                  identityDisplay
                  avatarIcon {
                    __typename
                    androidDrawableDataB64
                  }
                  avatarColour {
                    __typename
                    foreground
                    background
                  }
                }
              }
              totalCount
            }
          }
        }
      }
    }
  }
  me {
    __typename
    id
  }
}""")

		val OPERATION_NAME: OperationName = object : OperationName {
			// This name matches the operation name declared in QUERY_DOCUMENT.
			override fun name(): String = "fetchPhoneNumberByNodeId"
		}
	}
}
