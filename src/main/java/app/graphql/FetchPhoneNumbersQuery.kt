/*
 * Defines the fetchPhoneNumbers GraphQL query, which takes no variables and returns a connection
 * of phone numbers. Each edge holds a node with identifiers, display text, an avatar icon and
 * colours, and a users connection whose edges carry each user's name and avatar. The nested data
 * classes mirror that tree level by level. Each companion FIELDS array lists its fields in the
 * same order as OPERATION_DEFINITION and the constructor, because PhoneNumbersMapper reads them by
 * index. responseFieldMapper hands parsing to PhoneNumbersMapper, and composeRequestBody delegates
 * to Apollo's composer.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType

class FetchPhoneNumbersQuery : Query<FetchPhoneNumbersQuery.Data, FetchPhoneNumbersQuery.Data, Operation.Variables>, OperationDefaults<FetchPhoneNumbersQuery.Data, FetchPhoneNumbersQuery.Data, Operation.Variables> {
	override fun operationId(): String {
		return "a3e5fe29372611ad0171b47462061cbfeba033d731ab6606d5ddd0ff8a0696c8"
	}

	override fun queryDocument(): String {
		return OPERATION_DEFINITION
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	override fun variables(): Operation.Variables {
		return Operation.EMPTY_VARIABLES
	}

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		// PhoneNumbersMapper holds no state, so a fresh instance per call is enough.
		return PhoneNumbersMapper()
	}

	override fun wrapData(data: Data?): Data? {
		// Raw and wrapped data share the Data type, so the parsed value passes through unchanged.
		return data
	}

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
	}

	/**
	 * edges is marked optional, so an absent list stays null. A null entry inside a present list
	 * fails in the mapper's it!!.
	 */
	data class PhoneNumbers(
		val __typename: String,
		val edges: List<Edge>? = null
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forList("edges", "edges", null, true, null)
			)
		}
	}

	/**
	 * Every edge must carry a node; the mapper asserts it with !!.
	 */
	data class Edge(
		val __typename: String,
		val node: Node
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
		}
	}

	data class Node(
		val __typename: String,
		val nodeId: String,
		val id: String,
		val name: String? = null,
		val identityDisplay: String,
		val avatarIcon: AvatarIcon,
		val avatarColour: AvatarColour,
		val users: Users
	) {
		companion object {
			/**
			 * nodeId and id are declared with CustomType.ID yet stored as String. name is Node's
			 * only optional field, so every other field must be present for the node to parse.
			 */
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
				ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forString("identityDisplay", "identityDisplay", null, false, null),
				ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null),
				ResponseField.forObject("avatarColour", "avatarColour", null, false, null),
				ResponseField.forObject("users", "users", null, false, null)
			)
		}
	}

	/**
	 * androidDrawableDataB64 is required and kept as the raw string; nothing here decodes it.
	 */
	data class AvatarIcon(
		val __typename: String,
		val androidDrawableDataB64: String
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
			)
		}
	}

	/**
	 * foreground and background are required and kept as received, with no parsing.
	 */
	data class AvatarColour(
		val __typename: String,
		val foreground: String,
		val background: String
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("foreground", "foreground", null, false, null),
				ResponseField.forString("background", "background", null, false, null)
			)
		}
	}

	/**
	 * totalCount and edges are separate fields, and nothing here checks that they agree. For
	 * example, totalCount can be 3 while edges is null or holds one entry.
	 */
	data class Users(
		val __typename: String,
		val totalCount: Int,
		val edges: List<Edge1>? = null
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("totalCount", "totalCount", null, false, null),
				ResponseField.forList("edges", "edges", null, true, null)
			)
		}
	}

	/**
	 * Has the same shape as Edge but points at Node1, the user entry inside Users.
	 */
	data class Edge1(
		val __typename: String,
		val node: Node1
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forObject("node", "node", null, false, null)
			)
		}
	}

	/**
	 * Both user fields are optional, so a user with no name or avatar still parses.
	 */
	data class Node1(
		val __typename: String,
		val fullName: String? = null,
		val avatar: String? = null
	) {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("fullName", "fullName", null, true, null),
				ResponseField.forString("avatar", "avatar", null, true, null)
			)
		}
	}

	/**
	 * phoneNumbers is required, so a missing root object throws in PhoneNumbersMapper.
	 */
	data class Data(
		val phoneNumbers: PhoneNumbers
	) : Operation.Data, ResponseData {
		companion object {
			val FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null)
			)
		}
	}

	companion object {
		/**
		 * Each selection set begins with __typename, which is why every data class has it as its
		 * first, required field.
		 */
		val OPERATION_DEFINITION: String = QueryDocumentMinifier.minify("query fetchPhoneNumbers {\n" +
		"  phoneNumbers {\n" +
		"    __typename\n" +
		"    edges {\n" +
		"      __typename\n" +
		"      node {\n" +
		"        __typename\n" +
		"        nodeId\n" +
		"        id\n" +
		"        name\n" +
		"        identityDisplay\n" +
		"        avatarIcon {\n" +
		"          __typename\n" +
		"          androidDrawableDataB64\n" +
		"        }\n" +
		"        avatarColour {\n" +
		"          __typename\n" +
		"          foreground\n" +
		"          background\n" +
		"        }\n" +
		"        users {\n" +
		"          __typename\n" +
		"          totalCount\n" +
		"          edges {\n" +
		"            __typename\n" +
		"            node {\n" +
		"              __typename\n" +
		"              fullName\n" +
		"              avatar\n" +
		"            }\n" +
		"          }\n" +
		"        }\n" +
		"      }\n" +
		"    }\n" +
		"  }\n" +
		"}")

		/**
		 * Matches the lowercase name after query in OPERATION_DEFINITION.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "fetchPhoneNumbers"
			}
		}
	}
}
