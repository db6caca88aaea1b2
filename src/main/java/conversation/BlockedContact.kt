/*
 * Holds a blocked contact and its optional customer as parsed from a GraphQL response with the
 * Apollo response reader. BlockedContactMapper.map reads the outer FIELDS array by index and hands
 * the nested customer object to CustomerMapper, which reads Customer.FIELDS the same way. Each
 * FIELDS array fixes both the response names read and the index order the mappers rely on, so an
 * array and its mapper must be edited together. Equality, hashing and the printed form cover every
 * property, including the nested customer.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType

data class BlockedContact(
    val typename: String,
    val id: String,
    val identity: String,
    val medium: String,
    val customer: Customer?
) {
    override fun equals(other: Any?): Boolean = when(other) {
        is BlockedContact -> this.typename==other.typename &&
                this.id==other.id &&
                this.identity==other.identity &&
                this.medium==other.medium &&
                this.customer==other.customer
        else -> false
    }

    /**
     * Folds each property in declaration order with the multiplier 31; a null customer adds 0, so
     * the last step is then just 31 times the running result.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + identity.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + (customer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "BlockedContact(" +
            "__typename=$typename, " +
            "id=$id, " +
            "identity=$identity, " +
            "medium=$medium, " +
            "customer=$customer" +
            ")"

    object BlockedContactMapper {
        fun map(reader: ResponseReader): BlockedContact {
            val fields = FIELDS
            // Fields marked non-optional in FIELDS are forced with !!, so a null there throws a
            // NullPointerException; customer has no !! because its field is optional, and a null
            // read leaves it null.
            return BlockedContact(
                typename = reader.readString(fields[0])!!,
                id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                identity = reader.readString(fields[2])!!,
                medium = reader.readString(fields[3])!!,
                customer = reader.readObject<Customer>(fields[4], CustomerMapper)
            )
        }

        /**
         * Passed to readObject as the function that turns the nested customer reader into a
         * Customer; givenName and familyName are read without !! so they stay null when absent,
         * matching their optional flags.
         */
        object CustomerMapper : (ResponseReader) -> Customer {
            override fun invoke(reader: ResponseReader): Customer {
                val fields = Customer.FIELDS
                return Customer(
                    typename = reader.readString(fields[0])!!,
                    nodeId = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    id = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
                    givenName = reader.readString(fields[3]),
                    familyName = reader.readString(fields[4])
                )
            }
        }
    }

    data class Customer(
        val typename: String,
        val nodeId: String,
        val id: String,
        val givenName: String?,
        val familyName: String?
    ) {
        override fun equals(other: Any?): Boolean = when(other) {
            is Customer -> this.typename==other.typename &&
                    this.nodeId==other.nodeId &&
                    this.id==other.id &&
                    this.givenName==other.givenName &&
                    this.familyName==other.familyName
            else -> false
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + nodeId.hashCode()
            result = 31 * result + id.hashCode()
            // Null names contribute 0 here, the same way a missing customer does in the outer
            // hash.
            result = 31 * result + (givenName?.hashCode() ?: 0)
            result = 31 * result + (familyName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "Customer(" +
                "__typename=$typename, " +
                "nodeId=$nodeId, " +
                "id=$id, " +
                "givenName=$givenName, " +
                "familyName=$familyName" +
                ")"

        companion object {
            /**
             * CustomerMapper reads index 0 as __typename through index 4 as familyName, and
             * indexes 1 and 2 must remain custom-type fields for its casts to succeed.
             */
            val FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("givenName", "givenName", null, true, null),
                ResponseField.forString("familyName", "familyName", null, true, null)
            )
        }
    }

    companion object {
        /**
         * The fourth argument of each entry is the optional flag; only customer is true, matching
         * the one property the mapper leaves nullable. Index 1 must stay a custom ID type field
         * for the cast in map.
         */
        val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("identity", "identity", null, false, null),
            ResponseField.forString("medium", "medium", null, false, null),
            ResponseField.forObject("customer", "customer", null, true, null)
        )
    }
}
