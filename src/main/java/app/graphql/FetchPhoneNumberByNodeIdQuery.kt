package app.graphql

import com.google.android.gms.internal.measurement.w8_2
import com.raltafen.chalkboard.type.AutoReplyStatus
import com.raltafen.chalkboard.type.AutoReplyWorkingHoursStatus
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus
import com.raltafen.chalkboard.type.WorkingHoursStatus

data class FetchPhoneNumberByNodeIdQuery(
	val nodeId: String
) : t8.o_2<FetchPhoneNumberByNodeIdQuery.Data, FetchPhoneNumberByNodeIdQuery.Data, t8.m_2.b_2> {
	@Transient
	private val variables: t8.m_2.b_2 = object : t8.m_2.b_2() {
		override fun b(): v8.d_2 = object : v8.d_2 {
			override fun a(writer: v8.e_2) {
				// This writes the same single variable as `c()` below, with the same key. Renaming
				// one without the other sends mismatched variables.
				writer.d("nodeId", CustomType.ID, this@FetchPhoneNumberByNodeIdQuery.nodeId)
			}
		}

		override fun c(): Map<String, Any?> {
			// `LinkedHashMap` keeps insertion order. With only one entry, the map holds
			// `{nodeId=<value>}`.
			val map = LinkedHashMap<String, Any?>()
			map["nodeId"] = this@FetchPhoneNumberByNodeIdQuery.nodeId
			return map
		}
	}

	override fun a(): String = "060c2f7bd0d25f26d18133abe15e57dbefdd17bac66cd2fe27b3a391d2967bde"

	// Reads the optional node and the required current user from the response.
	override fun b(): v8.i_2<Data> = object : v8.i_2<Data> {
		override fun a(reader: k9.a_2): Data {
			val fields = Data.ResponseFields
			// `fields[0]` and `fields[1]` are picked by position, so they must stay in the same
			// order as `Data.ResponseFields`: `node` first, then `me`.
			val node: Node2? = reader.f(fields[0], FetchPhoneNumberByNodeIdNodeReader)
			// The `!!` makes `me` required: if the reader yields null for it, this throws instead
			// of building a `Data`. Only `node` is allowed to be absent.
			val me: Me = reader.f(fields[1], FetchPhoneNumberByNodeIdMeReader)!!
			return Data(node, me)
		}
	}

	override fun c(): String = QUERY_DOCUMENT

	/**
	 * The parsed data is returned unchanged; no wrapping happens here.
	 */
	override fun d(data: Data?): Data? = data

	override fun e(
		normalizeDataOnly: Boolean,
		normalizeExtensionFieldsOnly: Boolean,
		scalarTypeAdapters: t8.s_2
	): es.i_2 = w8_2.g(this, scalarTypeAdapters, normalizeDataOnly, normalizeExtensionFieldsOnly)

	override fun f(): t8.m_2.b_2 = variables

	override fun name(): t8.n_2 = OPERATION_NAME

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
			 * The final flag on each field follows the property's nullability. Only `name` is
			 * marked true, matching `String?`; every other field is required.
			 */
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false),
				t8.q_2.b_2.b(CustomType.ID, "nodeId", "nodeId", false),
				t8.q_2.b_2.i("identity", "identity", false),
				t8.q_2.b_2.i("identityDisplay", "identityDisplay", false),
				t8.q_2.b_2.i("name", "name", true),
				t8.q_2.b_2.h("avatarIcon", "avatarIcon", null, false),
				t8.q_2.b_2.h("avatarColour", "avatarColour", null, false),
				t8.q_2.b_2.h("workingHours", "workingHours", null, false),
				t8.q_2.b_2.h("autoReply", "autoReply", null, false),
				t8.q_2.b_2.h("voicemail", "voicemail", null, false),
				t8.q_2.b_2.h("users", "users", null, false)
			)
		}
	}

	data class AutoReply internal constructor(
		val __typename: String,
		val autoReplyStatus: AutoReplyStatus,
		val autoReplyWorkingHoursStatus: AutoReplyWorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.d("autoReplyStatus", "autoReplyStatus", false),
				t8.q_2.b_2.d("autoReplyWorkingHoursStatus", "autoReplyWorkingHoursStatus", false)
			)
		}
	}

	data class AvatarColour internal constructor(
		val __typename: String,
		val foreground: String,
		val background: String
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.i("foreground", "foreground", false),
				t8.q_2.b_2.i("background", "background", false)
			)
		}
	}

	/**
	 * This has the same shape as `AvatarColour`, but it belongs to the phone numbers listed under
	 * each user (`Node1`) rather than to the top-level phone number.
	 */
	data class AvatarColour1 internal constructor(
		val __typename: String,
		val foreground: String,
		val background: String
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.i("foreground", "foreground", false),
				t8.q_2.b_2.i("background", "background", false)
			)
		}
	}

	data class AvatarIcon internal constructor(
		val __typename: String,
		val androidDrawableDataB64: String
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.i("androidDrawableDataB64", "androidDrawableDataB64", false)
			)
		}
	}

	/**
	 * Same shape as `AvatarIcon`. It is used only by `Node1`, the phone numbers nested under
	 * users.
	 */
	data class AvatarIcon1 internal constructor(
		val __typename: String,
		val androidDrawableDataB64: String
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.i("androidDrawableDataB64", "androidDrawableDataB64", false)
			)
		}
	}

	data class Data internal constructor(
		val node: Node2?,
		val me: Me
	) : t8.m_2.a_2 {
		companion object {
			/**
			 * The `id` argument of `node` is bound to the operation variable named `nodeId`. That
			 * name must match the `$nodeId` declared in `QUERY_DOCUMENT` and the keys written at
			 * `variables`. The final flag is true because `node` may come back null.
			 */
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.h("node", "node", mapOf(Pair("id", mapOf(Pair("kind", "Variable"), Pair("variableName", "nodeId")))), true),
				t8.q_2.b_2.h("me", "me", null, false)
			)
		}
	}

	data class Edge internal constructor(
		val __typename: String,
		val node: Node
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.h("node", "node", null, false)
			)
		}
	}

	data class Edge1 internal constructor(
		val __typename: String,
		val node: Node1
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.h("node", "node", null, false)
			)
		}
	}

	data class Me internal constructor(
		val __typename: String,
		val id: String
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false)
			)
		}
	}

	/**
	 * `role`, `status`, `fullName` and `avatar` may be null. `email` and `phoneNumbers` are
	 * required for every listed user.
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
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false),
				t8.q_2.b_2.b(CustomType.ID, "nodeId", "nodeId", false),
				t8.q_2.b_2.i("fullName", "fullName", true),
				t8.q_2.b_2.i("email", "email", false),
				t8.q_2.b_2.i("avatar", "avatar", true),
				t8.q_2.b_2.d("role", "role", true),
				t8.q_2.b_2.d("status", "status", true),
				t8.q_2.b_2.h("phoneNumbers", "phoneNumbers", null, false)
			)
		}
	}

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
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false),
				t8.q_2.b_2.b(CustomType.ID, "nodeId", "nodeId", false),
				t8.q_2.b_2.i("name", "name", true),
				t8.q_2.b_2.i("identityDisplay", "identityDisplay", false),
				t8.q_2.b_2.h("avatarIcon", "avatarIcon", null, false),
				t8.q_2.b_2.h("avatarColour", "avatarColour", null, false)
			)
		}
	}

	/**
	 * `asPhoneNumber` is null whenever the fetched node is some type other than `PhoneNumber`. In
	 * that case only `__typename`, `id` and `nodeId` are present.
	 */
	data class Node2 internal constructor(
		val __typename: String,
		val id: String,
		val nodeId: String,
		val asPhoneNumber: AsPhoneNumber?
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.b(CustomType.ID, "id", "id", false),
				t8.q_2.b_2.b(CustomType.ID, "nodeId", "nodeId", false),
				// Inline fragment that only applies to PhoneNumber nodes.
				t8.q_2.b_2.e(listOf(t8.q_2.e_2(listOf(*arrayOf("PhoneNumber")))))
			)
		}
	}

	/**
	 * `edges` may be null while `totalCount` is always present. Callers must handle a missing list
	 * even when the count is non-zero.
	 */
	data class PhoneNumbers internal constructor(
		val __typename: String,
		val edges: List<Edge1>?,
		val totalCount: Int
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.g("edges", "edges", true),
				t8.q_2.b_2.f("totalCount", "totalCount", false)
			)
		}
	}

	/**
	 * `edges` is nullable, so a phone number can come back with no user list at all rather than an
	 * empty one.
	 */
	data class Users internal constructor(
		val __typename: String,
		val edges: List<Edge>?
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.g("edges", "edges", true)
			)
		}
	}

	data class Voicemail internal constructor(
		val __typename: String,
		val voicemailStatus: VoicemailStatus,
		val voicemailWorkingHoursStatus: VoicemailWorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.d("voicemailStatus", "voicemailStatus", false),
				t8.q_2.b_2.d("voicemailWorkingHoursStatus", "voicemailWorkingHoursStatus", false)
			)
		}
	}

	data class WorkingHours internal constructor(
		val __typename: String,
		val status: WorkingHoursStatus
	) {
		companion object {
			val ResponseFields: Array<t8.q_2> = arrayOf(
				t8.q_2.b_2.i("__typename", "__typename", false),
				t8.q_2.b_2.d("status", "status", false)
			)
		}
	}

	companion object {
		/**
		 * `${'$'}` puts a literal dollar sign into the raw string. Without it, Kotlin would read
		 * `$nodeId` as a template, and the GraphQL variable reference would be lost.
		 */
		val QUERY_DOCUMENT: String =
			d2.t_2.o("""query fetchPhoneNumberByNodeId(${'$'}nodeId: ID!) {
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

		/**
		 * This must equal the operation name declared in `QUERY_DOCUMENT`.
		 */
		val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
			override fun name(): String = "fetchPhoneNumberByNodeId"
		}
	}
}
