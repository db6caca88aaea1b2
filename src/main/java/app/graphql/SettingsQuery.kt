/*
 * Defines the Settings GraphQL query, which has no variables, and the nested data classes its
 * response maps into. The response holds me, then business with subscription entitlements and a
 * phone number count, plus the user role. Each class's RESPONSE_FIELDS lists the fields selected
 * at that level of OPERATION_DOCUMENT, in the same order as the constructor properties.
 * responseFieldMapper reads only the root me object and casts what UserRoleReader returns into
 * MeData. composeRequestBody passes the operation to OperationRequestBodyComposer.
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
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.type.SubscriptionType
import com.raltafen.chalkboard.type.UserRole

class SettingsQuery : Query<SettingsQuery.SettingsData, SettingsQuery.SettingsData, Operation.Variables>, OperationDefaults<SettingsQuery.SettingsData, SettingsQuery.SettingsData, Operation.Variables> {

    data class SettingsData(
        val me: MeData
    ) : Operation.Data, ResponseData {
        override fun toString(): String {
            return "Data(me=$me)"
        }

        public companion object {
            /**
             * me is non-optional and takes an empty argument map, so nothing in the request body
             * depends on variables.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", emptyMap(), false, emptyList())
            )
        }
    }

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
             * id is read as the custom scalar CustomType.ID, while business and role are optional
             * (true). That is why MeData declares those two nullable, so they can hold null where
             * the response has no value.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("business", "business", null, true, null),
                ResponseField.forEnum("role", "role", null, true, null)
            )
        }
    }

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
            /**
             * subscriptionType is the only optional field at this level. subscriptionEntitlements
             * and phoneNumbers are required, which matches the non-null types of those
             * BusinessData properties.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("subscriptionType", "subscriptionType", null, true, null),
                ResponseField.forObject("subscriptionEntitlements", "subscriptionEntitlements", null, false, null),
                ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, null)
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
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("standard", "standard", null, false, null)
            )
        }
    }

    data class StandardData(
        val typename: String,
        val status: SubscriptionEntitlementStatus
    ) {
        override fun toString(): String {
            return "Standard(__typename=$typename, status=$status)"
        }

        public companion object {
            /**
             * status is a required enum, so StandardData.status is a non-nullable
             * SubscriptionEntitlementStatus, unlike subscriptionType and role, which can be null.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )
        }
    }

    data class PhoneNumbersData(
        val typename: String,
        val totalCount: Int
    ) {
        override fun toString(): String {
            return "PhoneNumbers(__typename=$typename, totalCount=$totalCount)"
        }

        public companion object {
            /**
             * totalCount is a required Int read with forInt, so PhoneNumbersData.totalCount is a
             * plain Int with no null case.
             */
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("totalCount", "totalCount", null, false, null)
            )
        }
    }

    public companion object {
        /**
         * The selection order in this document matches the RESPONSE_FIELDS arrays, with __typename
         * first at every level. The query declares no variables, which fits the shared empty
         * variables returned below.
         */
        val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify("query Settings {\n  me {\n    __typename\n    id\n    business {\n      __typename\n      subscriptionType\n      subscriptionEntitlements {\n        __typename\n        standard {\n          __typename\n          status\n        }\n      }\n      phoneNumbers {\n        __typename\n        totalCount\n      }\n    }\n    role\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "Settings"
            }
        }
    }

    /**
     * The identifier is the same constant for every instance, because the query takes no
     * arguments.
     */
    public override fun operationId(): String {
        return "636177256e3aa49e2c8ab70dfcb52539c8bcc54ba1e92ad12f418ef5d291a0f4"
    }

    public override fun responseFieldMapper(): ResponseFieldMapper<SettingsData> {
        val companionField = ResponseFieldMapper.Companion
        return object : ResponseFieldMapper<SettingsData> {
            override fun map(reader: ResponseReader): SettingsData {
                // The !! throws NullPointerException if the reader yields null for me, and the
                // cast throws ClassCastException for anything other than MeData.
                val meResult = reader.readObject(
                    SettingsData.RESPONSE_FIELDS[0],
                    UserRoleReader
                )!! as MeData
                return SettingsData(meResult)
            }
        }
    }

    public override fun queryDocument(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * The wrapped and raw data types are both SettingsData, so the argument is returned as it is.
     */
    public override fun wrapData(data: SettingsData?): SettingsData? {
        return data
    }

    public override fun composeRequestBody(
        z: Boolean,
        z2: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters)
    }

    public override fun variables(): Operation.Variables {
        // This returns the shared Operation.EMPTY_VARIABLES rather than a per-instance variables object, because
        // the query has no variables.
        return Operation.EMPTY_VARIABLES
    }

    public override fun name(): OperationName {
        return OPERATION_NAME
    }
}
