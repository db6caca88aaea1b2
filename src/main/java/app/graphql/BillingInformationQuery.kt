/*
 * Defines the billingInformation GraphQL query, which takes no variables and returns one required
 * billingInformation object holding card details, invoice history, the current plan and
 * subscription status. The Apollo runtime asks the query for its document, id, variables and
 * mapper. BillingInformationMapper reads the root object and hands the nested reading to
 * SubscriptionMapper2. The nested classes are immutable value holders whose RESPONSE_FIELDS arrays
 * give each field's response name, type and whether it may be null, and their Kotlin nullability
 * matches those flags. The companion also offers parse, which turns an ISO 8601 period string into
 * a SubscriptionPeriod.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.InvoiceStatus
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.utilities.PeriodType
import java.util.Objects

/**
 * Data is used as both the raw and the wrapped result type, so no conversion happens between what
 * the mapper builds and what callers receive.
 */
class BillingInformationQuery : Query<BillingInformationQuery.Data, BillingInformationQuery.Data, Operation.Variables>, OperationDefaults<BillingInformationQuery.Data, BillingInformationQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        // A fixed constant that is not derived from QUERY_DOCUMENT at run time, so editing the
        // document does not change it.
        return "dd864839aac9bf31863cf5bffaad76f9f3ca54b4a0fb4a12c688453f4f960bc6"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the mapped data unchanged, because the raw and wrapped types are the same class.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables {
        // The query document declares no variables, so an empty set is sent.
        return Operation.EMPTY_VARIABLES
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new mapper is created per call; it holds no state, so sharing one would behave the
        // same.
        return BillingInformationMapper()
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Counts are Int and every cost is kept as the server's string, so no currency arithmetic or
     * formatting happens here; all six fields are required.
     */
    class CurrentPlan(
        val typename: String,
        val numberOfUsers: Int,
        val usersTotalCost: String,
        val numberOfPhoneNumbers: Int,
        val phoneNumbersTotalCost: String,
        val totalCost: String
    ) {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is CurrentPlan) {
                return false
            }
            // Compares all six fields, the same set that hashCode combines, so equal plans always
            // hash alike.
            return (((((typename == o.typename && numberOfUsers == o.numberOfUsers) && usersTotalCost == o.usersTotalCost) && numberOfPhoneNumbers == o.numberOfPhoneNumbers) && phoneNumbersTotalCost == o.phoneNumbersTotalCost) && totalCost == o.totalCost)
        }

        override fun hashCode(): Int {
            // Each step multiplies the running value by 31 and adds the next field's hash;
            // overflow simply wraps, which is harmless for hashing.
            return ((((typename.hashCode() * 31 + numberOfUsers.hashCode()) * 31 + usersTotalCost.hashCode()) * 31 + numberOfPhoneNumbers.hashCode()) * 31 + phoneNumbersTotalCost.hashCode()) * 31 + totalCost.hashCode()
        }

        override fun toString(): String {
            return "CurrentPlan(__typename=$typename, numberOfUsers=$numberOfUsers, usersTotalCost=$usersTotalCost, numberOfPhoneNumbers=$numberOfPhoneNumbers, phoneNumbersTotalCost=$phoneNumbersTotalCost, totalCost=$totalCost)"
        }

        companion object {
            /**
             * The fourth argument of each ResponseField is the optional flag; false here matches
             * the non-null constructor parameters, and the order follows the constructor.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("numberOfUsers", "numberOfUsers", null, false, null),
                ResponseField.forString("usersTotalCost", "usersTotalCost", null, false, null),
                ResponseField.forInt("numberOfPhoneNumbers", "numberOfPhoneNumbers", null, false, null),
                ResponseField.forString("phoneNumbersTotalCost", "phoneNumbersTotalCost", null, false, null),
                ResponseField.forString("totalCost", "totalCost", null, false, null)
            )
        }
    }

    /**
     * Only invoiceUrl may be null, and invoiceStatus arrives as an enum rather than raw text.
     */
    class BillingHistory(
        val typename: String,
        val date: String,
        val invoiceNumber: String,
        val invoiceAmount: String,
        val invoiceCurrency: String,
        val invoiceStatus: InvoiceStatus,
        val invoiceUrl: String?
    ) {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is BillingHistory) {
                return false
            }
            return (((((((typename == o.typename && date == o.date) && invoiceNumber == o.invoiceNumber) && invoiceAmount == o.invoiceAmount) && invoiceCurrency == o.invoiceCurrency) && invoiceStatus == o.invoiceStatus) && invoiceUrl == o.invoiceUrl))
        }

        override fun hashCode(): Int {
            // A null invoiceUrl contributes 0, so two entries differing only by a missing versus
            // present URL usually hash differently.
            return (((((typename.hashCode() * 31 + date.hashCode()) * 31 + invoiceNumber.hashCode()) * 31 + invoiceAmount.hashCode()) * 31 + invoiceCurrency.hashCode()) * 31 + invoiceStatus.hashCode()) * 31 + (invoiceUrl?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "BillingHistory(__typename=$typename, date=$date, invoiceNumber=$invoiceNumber, invoiceAmount=$invoiceAmount, invoiceCurrency=$invoiceCurrency, invoiceStatus=$invoiceStatus, invoiceUrl=$invoiceUrl)"
        }

        companion object {
            /**
             * invoiceStatus is declared as an enum field and invoiceUrl is the only one flagged
             * optional, matching its nullable Kotlin type.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("date", "date", null, false, null),
                ResponseField.forString("invoiceNumber", "invoiceNumber", null, false, null),
                ResponseField.forString("invoiceAmount", "invoiceAmount", null, false, null),
                ResponseField.forString("invoiceCurrency", "invoiceCurrency", null, false, null),
                ResponseField.forEnum("invoiceStatus", "invoiceStatus", null, false, null),
                ResponseField.forString("invoiceUrl", "invoiceUrl", null, true, null)
            )
        }
    }

    /**
     * Mixes required fields (typename, billingHistory, subscriptionStatus, countryCode) with
     * optional ones; currentPlan is null when the response has no plan object.
     */
    class BillingInformation(
        val typename: String,
        val cardEnding: String?,
        val cardExpiryDate: String?,
        val nextBillingDate: String?,
        val billingHistory: List<BillingHistory>,
        val currentPlan: CurrentPlan?,
        val subscriptionStatus: SubscriptionEntitlementStatus,
        val subscriptionExpirationDate: String?,
        val cancelAtPeriodEnd: Boolean?,
        val countryCode: String,
        val subscriptionCurrency: String?
    ) {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is BillingInformation) {
                return false
            }
            // billingHistory is compared with List equality, so the entries must match one by one
            // in the same order, each through BillingHistory.equals.
            return ((((((((((typename == o.typename) && cardEnding == o.cardEnding) && cardExpiryDate == o.cardExpiryDate) && nextBillingDate == o.nextBillingDate) && billingHistory == o.billingHistory) && currentPlan == o.currentPlan) && subscriptionStatus == o.subscriptionStatus) && subscriptionExpirationDate == o.subscriptionExpirationDate) && cancelAtPeriodEnd == o.cancelAtPeriodEnd) && countryCode == o.countryCode) && subscriptionCurrency == o.subscriptionCurrency
        }

        override fun hashCode(): Int {
            return (((((((((typename.hashCode() * 31 + (cardEnding?.hashCode() ?: 0)) * 31 + (cardExpiryDate?.hashCode() ?: 0)) * 31 + (nextBillingDate?.hashCode() ?: 0)) * 31 + billingHistory.hashCode()) * 31 + (currentPlan?.hashCode() ?: 0)) * 31 + subscriptionStatus.hashCode()) * 31 + (subscriptionExpirationDate?.hashCode() ?: 0)) * 31 + (cancelAtPeriodEnd?.hashCode() ?: 0)) * 31 + countryCode.hashCode()) * 31 + (subscriptionCurrency?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "BillingInformation(__typename=$typename, cardEnding=$cardEnding, cardExpiryDate=$cardExpiryDate, nextBillingDate=$nextBillingDate, billingHistory=$billingHistory, currentPlan=$currentPlan, subscriptionStatus=$subscriptionStatus, subscriptionExpirationDate=$subscriptionExpirationDate, cancelAtPeriodEnd=$cancelAtPeriodEnd, countryCode=$countryCode, subscriptionCurrency=$subscriptionCurrency)"
        }

        companion object {
            /**
             * billingHistory is declared as a required list and currentPlan as an optional object;
             * each optional flag matches the Kotlin nullability of the constructor parameter at
             * the same position.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cardEnding", "cardEnding", null, true, null),
                ResponseField.forString("cardExpiryDate", "cardExpiryDate", null, true, null),
                ResponseField.forString("nextBillingDate", "nextBillingDate", null, true, null),
                ResponseField.forList("billingHistory", "billingHistory", null, false, null),
                ResponseField.forObject("currentPlan", "currentPlan", null, true, null),
                ResponseField.forEnum("subscriptionStatus", "subscriptionStatus", null, false, null),
                ResponseField.forString("subscriptionExpirationDate", "subscriptionExpirationDate", null, true, null),
                ResponseField.forBoolean("cancelAtPeriodEnd", "cancelAtPeriodEnd", null, true, null),
                ResponseField.forString("countryCode", "countryCode", null, false, null),
                ResponseField.forString("subscriptionCurrency", "subscriptionCurrency", null, true, null)
            )
        }
    }

    /**
     * Root result of the query, holding only the required billingInformation object.
     */
    class Data(val billingInformation: BillingInformation) : Operation.Data, ResponseData {
        override fun equals(o: Any?): Boolean {
            if (o === this) {
                return true
            }
            if (o !is Data) {
                return false
            }
            return billingInformation == o.billingInformation
        }

        override fun hashCode(): Int {
            return billingInformation.hashCode()
        }

        override fun toString(): String {
            return "Data(billingInformation=$billingInformation)"
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("billingInformation", "billingInformation", emptyMap(), false, emptyList())
            )
        }
    }

    class BillingInformationMapper : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data {
            // SubscriptionMapper2 builds the nested object; a null result makes requireNonNull
            // throw NullPointerException, and any other type fails the cast below.
            val field = reader.readObject(Data.RESPONSE_FIELDS[0], SubscriptionMapper2)
            Objects.requireNonNull(field)
            return Data(field as BillingInformation)
        }
    }

    companion object {
        /**
         * The selection here must list the same fields as the RESPONSE_FIELDS arrays above. The
         * minified text is computed once, when the companion object is initialised.
         */
        val QUERY_DOCUMENT =
            QueryDocumentMinifier.minify("query billingInformation {\n" + "  billingInformation {\n" + "    __typename\n" + "    cardEnding\n" + "    cardExpiryDate\n" + "    nextBillingDate\n" + "    billingHistory {\n" + "      __typename\n" + "      date\n" + "      invoiceNumber\n" + "      invoiceAmount\n" + "      invoiceCurrency\n" + "      invoiceStatus\n" + "      invoiceUrl\n" + "    }\n" + "    currentPlan {\n" + "      __typename\n" + "      numberOfUsers\n" + "      usersTotalCost\n" + "      numberOfPhoneNumbers\n" + "      phoneNumbersTotalCost\n" + "      totalCost\n" + "    }\n" + "    subscriptionStatus\n" + "    subscriptionExpirationDate\n" + "    cancelAtPeriodEnd\n" + "    countryCode\n" + "    subscriptionCurrency\n" + "  }\n" + "}")
        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "billingInformation"
            }
        }

        /**
         * A store's subscription or trial period in ISO 8601 form (P1W, P3M, P1Y, ...) as its count
         * and unit; null for any other text.
         */
        fun parse(period: String): SubscriptionPeriod? {
            // matchEntire needs the whole string to match: "P3M" gives groups "3" and "M", while
            // "P1W2D", "PT1H", "p1y" and "P3M " all return null.
            val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return null
            val type = when (match.groupValues[2]) {
                "D" -> PeriodType.Day
                "W" -> PeriodType.Week
                "M" -> PeriodType.Month
                else -> PeriodType.Year
            }
            // "P14D" becomes count 14 with Day. A digit run too large for Int makes toInt throw
            // NumberFormatException instead of returning null.
            return SubscriptionPeriod(match.groupValues[1].toInt(), type)
        }
    }

    /**
     * Plain value from parse; a data class, so two periods with the same count and unit are equal.
     */
    data class SubscriptionPeriod(val count: Int, val type: PeriodType)
}
