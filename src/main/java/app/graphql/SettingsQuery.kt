package app.graphql

import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole

/**
 * The Settings query takes no variables and keeps no constructor state. It defines no equals, so
 * two instances compare by identity.
 */
class SettingsQuery : t8.o_2<SettingsQuery.SettingsData, SettingsQuery.SettingsData, t8.m_2.b_2> {

    data class SettingsData(
        val me: MeData
    ) : t8.m_2.a_2 {
        override fun toString(): String {
            return "Data(me=$me)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2(
                    7,
                    "me",
                    "me",
                    emptyMap(),
                    false,
                    emptyList()
                )
            )
        }
    }

    /**
     * The business and role fields are nullable, so a user without a business or a role still
     * maps.
     */
    data class MeData(
        val typename: String,
        val id: String,
        val business: BusinessData?,
        val role: UserRole?
    ) {
        override fun toString(): String {
            return "Me(__typename=$typename, id=$id, business=$business, role=$role)"
        }

        public companion object {
            /**
             * The order of entries follows the constructor. The final argument is true exactly for
             * the nullable properties business and role.
             */
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.b(CustomType.ID, "id", "id", false),
                t8.q_2.b_2.h("business", "business", null, true),
                t8.q_2.b_2.d("role", "role", true)
            )
        }
    }

    /**
     * The subscriptionType field may be null. Once a business is present, subscriptionEntitlements
     * and phoneNumbers are required.
     */
    data class BusinessData(
        val typename: String,
        val subscriptionType: SubscriptionType?,
        val subscriptionEntitlements: SubscriptionEntitlementsData,
        val phoneNumbers: PhoneNumbersData
    ) {
        override fun toString(): String {
            return "Business(__typename=$typename, subscriptionType=$subscriptionType, subscriptionEntitlements=$subscriptionEntitlements, phoneNumbers=$phoneNumbers)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.d("subscriptionType", "subscriptionType", true),
                t8.q_2.b_2.h("subscriptionEntitlements", "subscriptionEntitlements", null, false),
                t8.q_2.b_2.h("phoneNumbers", "phoneNumbers", null, false)
            )
        }
    }

    data class SubscriptionEntitlementsData(
        val typename: String,
        val standard: StandardData
    ) {
        override fun toString(): String {
            return "SubscriptionEntitlements(__typename=$typename, standard=$standard)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.h("standard", "standard", null, false)
            )
        }
    }

    /**
     * The status field is non-null, and its last flag is false to match.
     */
    data class StandardData(
        val typename: String,
        val status: SubscriptionEntitlementStatus
    ) {
        override fun toString(): String {
            return "Standard(__typename=$typename, status=$status)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.d("status", "status", false)
            )
        }
    }

    /**
     * The totalCount field is a non-null Int, so zero means an empty count rather than a missing
     * one.
     */
    data class PhoneNumbersData(
        val typename: String,
        val totalCount: Int
    ) {
        override fun toString(): String {
            return "PhoneNumbers(__typename=$typename, totalCount=$totalCount)"
        }

        public companion object {
            val RESPONSE_FIELDS = arrayOf(
                t8.q_2.b_2.i("__typename", "__typename", false),
                t8.q_2.b_2.f("totalCount", "totalCount", false)
            )
        }
    }

    public companion object {
        /**
         * The selection set must match the data classes field for field. Every object asks for
         * __typename because each class stores it.
         */
        val OPERATION_DOCUMENT: String = d2.t_2.o("query Settings {\n  me {\n    __typename\n    id\n    business {\n      __typename\n      subscriptionType\n      subscriptionEntitlements {\n        __typename\n        standard {\n          __typename\n          status\n        }\n      }\n      phoneNumbers {\n        __typename\n        totalCount\n      }\n    }\n    role\n  }\n}")
        val OPERATION_NAME: t8.n_2 = object : t8.n_2 {
            override fun name(): String {
                return "Settings"
            }
        }
    }

    public override fun a(): String {
        return "636177256e3aa49e2c8ab70dfcb52539c8bcc54ba1e92ad12f418ef5d291a0f4"
    }

    public override fun b(): v8.i_2<SettingsData> {
        val companionField = v8.i_2.a
        return object : v8.i_2<SettingsData> {
            override fun a(reader: k9.a_2): SettingsData {
                // The !! throws if the response has no me object. A failed cast throws in the same
                // way.
                val meResult = reader.f(
                    SettingsData.RESPONSE_FIELDS[0],
                    MeDataMapper
                )!! as MeData
                return SettingsData(meResult)
            }
        }
    }

    public override fun c(): String {
        return OPERATION_DOCUMENT
    }

    public override fun d(data: SettingsData): SettingsData {
        return data
    }

    public override fun e(
        z: Boolean,
        z2: Boolean,
        scalarTypeAdapters: t8.s_2
    ): es.i_2 {
        return com.google.android.gms.internal.measurement.w8_2.g(this, scalarTypeAdapters, z, z2)
    }

    public override fun f(): t8.m_2.b_2 {
        // This returns the shared t8.m_2.a rather than a per-instance variables object, because
        // the query has no variables.
        return t8.m_2.a
    }

    public override fun name(): t8.n_2 {
        return OPERATION_NAME
    }
}
