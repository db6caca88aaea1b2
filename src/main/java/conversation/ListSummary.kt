package conversation

import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType
import v8.j_2

class ListSummary(
	val __typename: String,
	val customersTotalCount: Int,
	val id: String,
	val name: String
	) {
	

	companion object {

		/**
		 * ListSummaryMapper reads these by index, so keep this order (__typename, id, name,
		 * customersTotalCount). It differs from the constructor order, which the named arguments
		 * cover.
		 */
		@JvmField
		val fields = arrayOf(ResponseField.i("__typename", "__typename", false), ResponseField.b(CustomType.ID, "id", "id", false), ResponseField.i("name", "name", false), ResponseField.f("customersTotalCount", "customersTotalCount", false))
	}

	/**
	 * Compares exactly the fields hashCode combines. Change both together so equal summaries keep
	 * equal hashes.
	 */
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
		 * Every field is required, so each !! throws NullPointerException if the reader returns
		 * null.
		 */
		@JvmStatic
		fun read(reader: j_2) = ListSummary(
			__typename = reader.c(fields[0])!!,
			id = reader.e<String>(fields[1] as ResponseField.CustomTypeField)!!,
			name = reader.c(fields[2])!!,
			customersTotalCount = reader.h(fields[3])!!)
	}
}
