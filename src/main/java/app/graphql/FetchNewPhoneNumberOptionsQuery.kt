package app.graphql

import app.platform.QueryFormatter
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon
import com.raltafen.chalkboard.type.UserStatus

/**
 * Field order in each FIELDS array is load-bearing. The mapper reads fields by position, and
 * QUERY_DOCUMENT selects them in that same order.
 */
class FetchNewPhoneNumberOptionsQuery : t8.o_2<FetchNewPhoneNumberOptionsQuery.Data, FetchNewPhoneNumberOptionsQuery.Data, t8.m_2.b_2> {
    override fun a(): String = "b09cf2fb4ad4f71e0e62c8de8ce2cb691addabd551236386f01249a0f52ad254"

    override fun c(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Null passes through as null. A non-null value that is not a Data instance throws
     * ClassCastException.
     */
    override fun d(data: t8.m_2.a_2?): Data? {
        return data as Data?
    }

    override fun f(): t8.m_2.b_2 {
        return t8.m_2.a
    }

    override fun b(): v8.i_2<Data> {
        return FetchNewPhoneNumberOptionsDataMapper()
    }

    override fun e(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: t8.s_2): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, autoPersistQueries, withQueryDocument)
    }

    override fun name(): t8.n_2 {
        return OPERATION_NAME
    }

    data class Colour(
        val __typename: String,
        val key: PhoneNumberAvatarColour,
        val foreground: String,
        val background: String
    ) {
        companion object {
            /**
             * The trailing flag is false on every field here, matching the non-null properties.
             */
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.i("__typename", "__typename", false),
                ResponseField.b_2.d("key", "key", false),
                ResponseField.b_2.i("foreground", "foreground", false),
                ResponseField.b_2.i("background", "background", false)
            )
        }
    }

    data class Icon(
        val __typename: String,
        val key: PhoneNumberAvatarIcon,
        val svgDataB64: String,
        val pngDataB64: String,
        val androidDrawableDataB64: String
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.i("__typename", "__typename", false),
                ResponseField.b_2.d("key", "key", false),
                ResponseField.b_2.i("svgDataB64", "svgDataB64", false),
                ResponseField.b_2.i("pngDataB64", "pngDataB64", false),
                ResponseField.b_2.i("androidDrawableDataB64", "androidDrawableDataB64", false)
            )
        }
    }

    data class PhoneNumberAvatars(
        val __typename: String,
        val icons: List<Icon>,
        val colours: List<Colour>
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.i("__typename", "__typename", false),
                ResponseField.b_2.g("icons", "icons", false),
                ResponseField.b_2.g("colours", "colours", false)
            )
        }
    }

    data class User(
        val __typename: String,
        val id: String,
        val email: String,
        val status: UserStatus?,
        val fullName: String?,
        val avatar: String?
    ) {
        companion object {
            /**
             * The trailing flag is true exactly for status, fullName and avatar, the three
             * properties declared nullable. The id entry is built with CustomType.ID so the mapper
             * can cast it to CustomTypeField.
             */
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.i("__typename", "__typename", false),
                ResponseField.b_2.b(CustomType.ID, "id", "id", false),
                ResponseField.b_2.i("email", "email", false),
                ResponseField.b_2.d("status", "status", true),
                ResponseField.b_2.i("fullName", "fullName", true),
                ResponseField.b_2.i("avatar", "avatar", true)
            )
        }
    }

    data class UsersInBusiness(
        val __typename: String,
        val users: List<User>
    ) {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.i("__typename", "__typename", false),
                ResponseField.b_2.g("users", "users", false)
            )
        }
    }

    data class Data(
        val phoneNumberAvatars: PhoneNumberAvatars,
        val usersInBusiness: UsersInBusiness
    ) : t8.m_2.a_2 {
        companion object {
            val FIELDS = arrayOf<ResponseField>(
                ResponseField.b_2.h("phoneNumberAvatars", "phoneNumberAvatars", null, false),
                ResponseField.b_2.h("usersInBusiness", "usersInBusiness", null, false)
            )
        }
    }

    class FetchNewPhoneNumberOptionsDataMapper : v8.i_2<Data> {
        /**
         * Each nested lambda declares its own i starting at 0, so indexes restart for every
         * object. For example, Icon reads FIELDS[0] to FIELDS[4] for each list element. Any !! on
         * a missing non-null field throws NullPointerException and aborts the whole parse.
         */
        override fun a(responseReader: k9.a_2): Data {
            val reader: k9.a_2 = responseReader
            // This local holds the parsed PhoneNumberAvatars object, not a typename. It is passed
            // as phoneNumberAvatars in the Data constructor below.
            val __typename = reader.f<PhoneNumberAvatars>(
                Data.FIELDS[0]
            ) { invites: v8.j_2 ->
                var i = 0
                val __typename = invites.c(PhoneNumberAvatars.FIELDS[i++])
                val icons = invites.d<Icon>(
                    PhoneNumberAvatars.FIELDS[i++]
                ) { r: v8.j_2 ->
                    var i = 0
                    val __typename = r.c(Icon.FIELDS[i++])
                    val key = r.c(Icon.FIELDS[i++])
                    val svgDataB64 = r.c(Icon.FIELDS[i++])
                    val pngDataB64 = r.c(Icon.FIELDS[i++])
                    val androidDrawableDataB64 = r.c(Icon.FIELDS[i++])
                    // An unrecognised icon key makes the trailing !! throw whenever safeValueOf
                    // returns null.
                    Icon(
                        __typename = __typename!!,
                        key = PhoneNumberAvatarIcon.safeValueOf(key!!)!!,
                        svgDataB64 = svgDataB64!!,
                        pngDataB64 = pngDataB64!!,
                        androidDrawableDataB64 = androidDrawableDataB64!!
                    )
                }
                val colours = invites.d<Colour>(
                    PhoneNumberAvatars.FIELDS[i++]
                ) { r: v8.j_2 ->
                    var i = 0
                    val __typename = r.c(Colour.FIELDS[i++])
                    val key = r.c(Colour.FIELDS[i++])
                    val foreground = r.c(Colour.FIELDS[i++])
                    val background = r.c(Colour.FIELDS[i++])
                    Colour(
                        __typename = __typename!!,
                        key = PhoneNumberAvatarColour.safeValueOf(key!!)!!,
                        foreground = foreground!!,
                        background = background!!
                    )
                }
                PhoneNumberAvatars(
                    __typename = __typename!!,
                    icons = icons!!,
                    colours = colours!!
                )
            }
            val usersInBusiness = reader.f<UsersInBusiness>(
                Data.FIELDS[1]
            ) { u: v8.j_2 ->
                var i = 0
                val __typename = u.c(UsersInBusiness.FIELDS[i++])
                val users = u.d<User>(
                    UsersInBusiness.FIELDS[i++]
                ) { r: v8.j_2 ->
                    var i = 0
                    val __typename = r.c(User.FIELDS[i++])
                    // This cast only holds while User.FIELDS[1] is built with CustomType.ID. A
                    // plain field there would throw ClassCastException.
                    val id = r.e<String>(User.FIELDS[i++] as ResponseField.CustomTypeField)
                    val email = r.c(User.FIELDS[i++])
                    val status = r.c(User.FIELDS[i++])
                    val fullName = r.c(User.FIELDS[i++])
                    val avatar = r.c(User.FIELDS[i++])
                    // Unlike the icon and colour keys, status has no !!. A null status stays null,
                    // and an unknown one becomes whatever safeValueOf returns.
                    User(
                        __typename = __typename!!,
                        id = id!!,
                        email = email!!,
                        status = status?.let { UserStatus.safeValueOf(it) },
                        fullName = fullName,
                        avatar = avatar
                    )
                }
                UsersInBusiness(
                    __typename = __typename!!,
                    users = users!!
                )
            }
            return Data(
                phoneNumberAvatars = __typename!!,
                usersInBusiness = usersInBusiness!!
            )
        }
    }

    companion object {
        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String {
                return "fetchNewPhoneNumberOptions"
            }
        }
        /**
         * Field names and nesting must stay in step with the FIELDS arrays and the mapper's read
         * order.
         */
        val QUERY_DOCUMENT: String = QueryFormatter.format(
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
