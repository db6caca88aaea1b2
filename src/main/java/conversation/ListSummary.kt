/*
 * Holds a list's type name, id, name and customer count as read from a GraphQL response, with
 * equality and hashing over all four values. ListSummaryMapper.read fetches each value by its
 * index in the companion's fields array, so the array's order and the mapper's indexes must stay
 * in step.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType

class ListSummary(
	val __typename: String,
	val customersTotalCount: Int,
	val id: String,
	val name: String
	) {
	

	companion object {

		/**
		 * The order here is __typename, id, name, customersTotalCount, which is not the
		 * constructor order; every entry is non-nullable, and id is read through the ID custom
		 * type.
		 */
		@JvmField
		val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forInt("customersTotalCount", "customersTotalCount", null, false, null))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is ListSummary)
			return false
		if (__typename != other.__typename)
			return false
		if (id != other.id)
			return false
		if (name != other.name)
			return false
		if (customersTotalCount != other.customersTotalCount)
			return false
		return true
	}

	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + __typename.hashCode()
		result = result * 31 + id.hashCode()
		result = result * 31 + name.hashCode()
		result = result * 31 + customersTotalCount.hashCode()
		return result
	}

	override fun toString(): String {
		return "List(__typename=" + __typename + ", id=" + id + ", name=" + name + ", customersTotalCount=" + this.customersTotalCount + ")"
	}

	object ListSummaryMapper {

		/**
		 * Arguments are named, so they do not depend on constructor order; any absent value makes
		 * !! throw NullPointerException, so no partial ListSummary is built.
		 */
		@JvmStatic
		fun read(reader: ResponseReader) = ListSummary(
			__typename = reader.readString(fields[0])!!,
			id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
			name = reader.readString(fields[2])!!,
			customersTotalCount = reader.readInt(fields[3])!!)
	}
}
