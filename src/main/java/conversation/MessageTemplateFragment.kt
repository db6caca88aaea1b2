/*
 * Holds a message template's type name, id, name and content from a GraphQL response, compared and
 * hashed by all four values. MessageTemplateMapper.read consumes the companion's fields array by
 * index and passes values positionally, so the order of the entries must match the constructor's
 * parameter order.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType

class MessageTemplateFragment(
	val __typename: String,
	val id: String,
	val name: String,
	val content: String
	) {
	

	companion object {

		/**
		 * All four entries are non-nullable, and id is read through the ID custom type rather than
		 * as a plain string.
		 */
		@JvmField
		val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("content", "content", null, false, null))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is MessageTemplateFragment)
			return false
		if (__typename != other.__typename)
			return false
		if (this.id != other.id)
			return false
		if (this.name != other.name)
			return false
		if (this.content != other.content)
			return false
		return true
	}

	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + __typename.hashCode()
		result = result * 31 + id.hashCode()
		result = result * 31 + name.hashCode()
		result = result * 31 + this.content.hashCode()
		return result
	}

	override fun toString(): String {
		return "MessageTemplate(__typename=" + __typename + ", id=" + this.id + ", name=" + this.name + ", content=" + content + ")"
	}

	object MessageTemplateMapper {

		/**
		 * Arguments are positional, so fields[0] to fields[3] must stay in constructor order; any
		 * null value makes !! throw NullPointerException.
		 */
		@JvmStatic
		fun read(reader: ResponseReader) = MessageTemplateFragment(reader.readString(fields[0])!!, reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!, reader.readString(fields[2])!!, reader.readString(fields[3])!!)
	}
}
