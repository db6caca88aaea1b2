/*
 * Defines the fetchNewPhoneNumberOptions query, which takes no variables, together with the data
 * classes for its result and the mapper that fills them. A caller gets the request body from
 * composeRequestBody and the parser from responseFieldMapper. FetchNewPhoneNumberOptionsDataMapper
 * then walks the response through nested readObject and readList lambdas. Each lambda reads its
 * object's fields by indexing that class's FIELDS array with a local counter, so each read must
 * sit at the same position as its descriptor. Required fields are enforced with !!, which throws
 * instead of yielding a partial result.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import com.raltafen.chalkboard.type.UserStatus

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped type, so no conversion
 * happens between parsing and the caller.
 */
class FetchNewPhoneNumberOptionsQuery : Query<FetchNewPhoneNumberOptionsQuery.Data, FetchNewPhoneNumberOptionsQuery.Data, Operation.Variables>, OperationDefaults<FetchNewPhoneNumberOptionsQuery.Data, FetchNewPhoneNumberOptionsQuery.Data, Operation.Variables> {
    override fun operationId(): String = "b09cf2fb4ad4f71e0e62c8de8ce2cb691addabd551236386f01249a0f52ad254"

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity cast: the same instance, or null, comes back.
     */
    override fun wrapData(data: Data?): Data? {
        return data as Data?
    }

    /**
     * The query declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * A new mapper is created on each call; it keeps no fields, so instances are interchangeable.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return FetchNewPhoneNumberOptionsDataMapper()
    }

    /**
     * Delegates entirely to Apollo's OperationRequestBodyComposer with the caller's flags and
     * adapters; nothing here alters the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * One colour option; FIELDS lists the four fields in the order the colours lambda reads them.
     */
    data class Colour(
        val __typename: String,
        val key: PhoneNumberAvatarColour,
        val foreground: String,
        val background: String
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("key", "key", null, false, null),
                ResponseField.forString("foreground", "foreground", null, false, null),
                ResponseField.forString("background", "background", null, false, null)
            )
        }
    }

    /**
     * One icon option carrying its image as three base64 strings, all required; FIELDS order
     * matches the reads in the icons lambda.
     */
    data class Icon(
        val __typename: String,
        val key: PhoneNumberAvatarIcon,
        val svgDataB64: String,
        val pngDataB64: String,
        val androidDrawableDataB64: String
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("key", "key", null, false, null),
                ResponseField.forString("svgDataB64", "svgDataB64", null, false, null),
                ResponseField.forString("pngDataB64", "pngDataB64", null, false, null),
                ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null)
            )
        }
    }

    /**
     * Holds the complete icon and colour choices; after mapping, neither list nor any element is
     * null.
     */
    data class PhoneNumberAvatars(
        val __typename: String,
        val icons: List<Icon>,
        val colours: List<Colour>
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("icons", "icons", null, false, null),
                ResponseField.forList("colours", "colours", null, false, null)
            )
        }
    }

    /**
     * The last three fields are marked nullable in FIELDS by the true flag and are nullable in the
     * class; id is read as the ID custom type.
     */
    data class User(
        val __typename: String,
        val id: String,
        val email: String,
        val status: UserStatus?,
        val fullName: String?,
        val avatar: String?
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("email", "email", null, false, null),
                ResponseField.forEnum("status", "status", null, true, null),
                ResponseField.forString("fullName", "fullName", null, true, null),
                ResponseField.forString("avatar", "avatar", null, true, null)
            )
        }
    }

    data class UsersInBusiness(
        val __typename: String,
        val users: List<User>
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("users", "users", null, false, null)
            )
        }
    }

    /**
     * Root of the result; both top-level objects are required and are read through FIELDS[0] and
     * FIELDS[1].
     */
    data class Data(
        val phoneNumberAvatars: PhoneNumberAvatars,
        val usersInBusiness: UsersInBusiness
    ) : Operation.Data, ResponseData {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("phoneNumberAvatars", "phoneNumberAvatars", null, false, null),
                ResponseField.forObject("usersInBusiness", "usersInBusiness", null, false, null)
            )
        }
    }

    class FetchNewPhoneNumberOptionsDataMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            val reader: ResponseReader = responseReader
            // Despite its name, this variable holds the whole PhoneNumberAvatars object, and it
            // becomes phoneNumberAvatars in Data below.
            val __typename = reader.readObject<PhoneNumberAvatars>(
                Data.FIELDS[0]
            ) { invites: ResponseReader ->
                var i = 0
                val __typename = invites.readString(PhoneNumberAvatars.FIELDS[i++])
                val icons = invites.readList<Icon>(
                    PhoneNumberAvatars.FIELDS[i++]
                ) { it.readObject { r: ResponseReader ->
                    var i = 0
                    val __typename = r.readString(Icon.FIELDS[i++])
                    // The enum key is read as a plain string and converted below; if safeValueOf
                    // yields null, the !! after it throws.
                    val key = r.readString(Icon.FIELDS[i++])
                    val svgDataB64 = r.readString(Icon.FIELDS[i++])
                    val pngDataB64 = r.readString(Icon.FIELDS[i++])
                    val androidDrawableDataB64 = r.readString(Icon.FIELDS[i++])
                    Icon(
                        __typename = __typename!!,
                        key = PhoneNumberAvatarIcon.safeValueOf(key!!)!!,
                        svgDataB64 = svgDataB64!!,
                        pngDataB64 = pngDataB64!!,
                        androidDrawableDataB64 = androidDrawableDataB64!!
                    )
                } }
                val colours = invites.readList<Colour>(
                    PhoneNumberAvatars.FIELDS[i++]
                ) { it.readObject { r: ResponseReader ->
                    var i = 0
                    val __typename = r.readString(Colour.FIELDS[i++])
                    val key = r.readString(Colour.FIELDS[i++])
                    val foreground = r.readString(Colour.FIELDS[i++])
                    val background = r.readString(Colour.FIELDS[i++])
                    Colour(
                        __typename = __typename!!,
                        key = PhoneNumberAvatarColour.safeValueOf(key!!)!!,
                        foreground = foreground!!,
                        background = background!!
                    )
                } }
                PhoneNumberAvatars(
                    __typename = __typename!!,
                    icons = icons!!.map { it!! },
                    colours = colours!!.map { it!! }
                )
            }
            val usersInBusiness = reader.readObject<UsersInBusiness>(
                Data.FIELDS[1]
            ) { u: ResponseReader ->
                var i = 0
                val __typename = u.readString(UsersInBusiness.FIELDS[i++])
                val users = u.readList<User>(
                    UsersInBusiness.FIELDS[i++]
                ) { it.readObject { r: ResponseReader ->
                    var i = 0
                    val __typename = r.readString(User.FIELDS[i++])
                    // The cast holds because User.FIELDS[1] was built with forCustomType;
                    // reordering FIELDS would make it fail with ClassCastException.
                    val id = r.readCustomType<String>(User.FIELDS[i++] as ResponseField.CustomTypeField)
                    val email = r.readString(User.FIELDS[i++])
                    // Status stays optional: let runs safeValueOf only when a string arrived, and
                    // its possibly null result goes straight into the nullable field.
                    val status = r.readString(User.FIELDS[i++])
                    val fullName = r.readString(User.FIELDS[i++])
                    val avatar = r.readString(User.FIELDS[i++])
                    User(
                        __typename = __typename!!,
                        id = id!!,
                        email = email!!,
                        status = status?.let { UserStatus.safeValueOf(it) },
                        fullName = fullName,
                        avatar = avatar
                    )
                } }
                UsersInBusiness(
                    __typename = __typename!!,
                    users = users!!.map { it!! }
                )
            }
            // Both top-level objects are required; a null from either readObject call throws here.
            return Data(
                phoneNumberAvatars = __typename!!,
                usersInBusiness = usersInBusiness!!
            )
        }
    }

    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "fetchNewPhoneNumberOptions"
            }
        }
        /**
         * Minified once when the companion object initialises, then returned unchanged by
         * queryDocument.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
    query fetchNewPhoneNumberOptions {
      phoneNumberAvatars {
        __typename
        icons {
          __typename
          key
          svgDataB64
          pngDataB64
          androidDrawableDataB64
        }
        colours {
          __typename
          key
          foreground
          background
        }
      }
      usersInBusiness {
        __typename
        users {
          __typename
          id
          email
          status
          fullName
          avatar
        }
      }
    }
    """.trimIndent()
        )
    }
}
