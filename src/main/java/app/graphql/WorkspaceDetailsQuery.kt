/*
 * Defines a GraphQL query without variables that fetches the current user's phone country code,
 * the business details with an optional address, and the list of time zones. composeRequestBody
 * hands this operation, and with it QUERY_DOCUMENT and OPERATION_NAME, to
 * OperationRequestBodyComposer. The response goes to WorkspaceDetailsMapper, which builds the
 * nested Me, Business and Address data classes by reading each FIELDS array by index. Every FIELDS
 * array must keep the same order as the mapper's indexes. wrapData returns the parsed Data
 * unchanged.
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

class WorkspaceDetailsQuery : Query<WorkspaceDetailsQuery.Data, WorkspaceDetailsQuery.Data, Operation.Variables>, OperationDefaults<WorkspaceDetailsQuery.Data, WorkspaceDetailsQuery.Data, Operation.Variables> {
    override fun operationId(): String =
        "ceee00c9e2cb9a7d1faa686d903fcb0e345c5314ffcc28e851a066193d814d71"

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The data type and the wrapped type are both Data, so there is nothing to convert.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables() = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * A new mapper is created for each call; it keeps no state between responses.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return WorkspaceDetailsMapper()
    }

    /**
     * autoPersistQueries and withQueryDocument are forwarded unchanged, together with this
     * operation and the scalar adapters.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * In each FIELDS entry the fourth argument marks the field as optional. Here __typename is
     * false and the other two are true, which matches the nullable constructor parameters.
     */
    data class Me(
        val __typename: String,
        val phoneNumberCountryCode: String?,
        val business: Business?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("phoneNumberCountryCode", "phoneNumberCountryCode", null, true, null),
                ResponseField.forObject("business", "business", null, true, null)
            )
        }
    }

    /**
     * Apart from __typename, timeZone is the only required business field, so the mapper reads it
     * with !! and a null value from the server throws.
     */
    data class Business(
        val __typename: String,
        val name: String?,
        val invoiceName: String?,
        val timeZone: String,
        val address: Address?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("invoiceName", "invoiceName", null, true, null),
                ResponseField.forString("timeZone", "timeZone", null, false, null),
                ResponseField.forObject("address", "address", null, true, null)
            )
        }
    }

    /**
     * Every address field except __typename is optional and is read without !!, so a missing value
     * simply stays null.
     */
    data class Address(
        val __typename: String,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val billingCountryCode: String?,
        val postalOrZipCode: String?
    ) {
        companion object {
            val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("addressLine1", "addressLine1", null, true, null),
                ResponseField.forString("addressLine2", "addressLine2", null, true, null),
                ResponseField.forString("city", "city", null, true, null),
                ResponseField.forString("state", "state", null, true, null),
                ResponseField.forString("billingCountryCode", "billingCountryCode", null, true, null),
                ResponseField.forString("postalOrZipCode", "postalOrZipCode", null, true, null)
            )
        }
    }

    /**
     * Both me and timeZones are marked non-optional in FIELDS, and the mapper enforces this with
     * !!.
     */
    data class Data(
        val me: Me,
        val timeZones: List<String>
    ) : Operation.Data, ResponseData {
        companion object {
            /**
             * Index 0 is me and index 1 is timeZones. WorkspaceDetailsMapper reads by these
             * positions, so reordering this array breaks the mapping.
             */
            val FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, false, null),

                ResponseField.forList("timeZones", "timeZones", null, false, null)
            )
        }
    }

    class WorkspaceDetailsMapper : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data(
                me = responseReader.readObject(Data.FIELDS[0]) {
                    Me(
                        __typename = it.readString(Me.FIELDS[0])!!,
                        phoneNumberCountryCode = it.readString(Me.FIELDS[1]),
                        business = it.readObject(
                            Me.FIELDS[2]
                        ) {
                            Business(
                                __typename = it.readString(Business.FIELDS[0])!!,
                                name = it.readString(Business.FIELDS[1]),
                                invoiceName = it.readString(Business.FIELDS[2]),
                                timeZone = it.readString(Business.FIELDS[3])!!,
                                address = it.readObject(Business.FIELDS[4]) {
                                    Address(
                                        __typename = it.readString(Address.FIELDS[0])!!,
                                        addressLine1 = it.readString(Address.FIELDS[1]),
                                        addressLine2 = it.readString(Address.FIELDS[2]),
                                        city = it.readString(Address.FIELDS[3]),
                                        state = it.readString(Address.FIELDS[4]),
                                        billingCountryCode = it.readString(Address.FIELDS[5]),
                                        postalOrZipCode = it.readString(Address.FIELDS[6])
                                    )
                                }
                            )
                        }
                    )
                }!!,
                timeZones = responseReader.readList(Data.FIELDS[1]) {
                    it.readString()
                }!!.map { it!! }
            )
        }
    }

    companion object {
        /**
         * Reports the operation name, which matches the query name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "WorkspaceDetails"
        }

        /**
         * Minified once, when the companion object is initialized. The selection order here
         * matches the FIELDS arrays the mapper reads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query WorkspaceDetails {
              me {
                __typename
                phoneNumberCountryCode
                business {
                  __typename
                  name
                  invoiceName
                  timeZone
                  address {
                    __typename
                    addressLine1
                    addressLine2
                    city
                    state
                    billingCountryCode
                    postalOrZipCode
                  }
                }
              }
              timeZones
            }
            """.trimIndent()
        )
    }
}
