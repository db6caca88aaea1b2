/*
 * Holds a phone number's ids, name, identity text, avatar and sending flag as read from a GraphQL
 * response, with two nested value types for the avatar icon and colours.
 * PhoneNumberFragmentMapper.read walks the companion's fields array in index order and passes each
 * value positionally to the constructor. It hands the two object fields to the nested
 * AvatarIconReader and AvatarColourReader, which use their own types' fields arrays. All three
 * classes compare every field in equals and fold the same fields, in the same order, in hashCode.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import com.raltafen.chalkboard.type.CustomType

class PhoneNumberFragment(
	val __typename: String,
	val id: String,
	val nodeId: String,
	val name: String?,
	val identityDisplay: String,
	val identity: String,
	val avatarIcon: AvatarIcon,
	val avatarColour: AvatarColour,
	val supportsSendingMessages: Boolean
	) {
	

	companion object {

		/**
		 * The index order matches the constructor's parameter order, which read relies on; name is
		 * the only entry flagged nullable, and id and nodeId use the ID custom type.
		 */
		@JvmField
		val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null), ResponseField.forString("name", "name", null, true, null), ResponseField.forString("identityDisplay", "identityDisplay", null, false, null), ResponseField.forString("identity", "identity", null, false, null), ResponseField.forObject("avatarIcon", "avatarIcon", null, false, null), ResponseField.forObject("avatarColour", "avatarColour", null, false, null), ResponseField.forBoolean("supportsSendingMessages", "supportsSendingMessages", null, false, null))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other)
			return true
		if (other !is PhoneNumberFragment)
			return false
		if (__typename != other.__typename)
			return false
		if (id != other.id)
			return false
		if (nodeId != other.nodeId)
			return false
		if (name != other.name)
			return false
		if (identityDisplay != other.identityDisplay)
			return false
		if (identity != other.identity)
			return false
		if (avatarIcon != other.avatarIcon)
			return false
		if (avatarColour != other.avatarColour)
			return false
		if (supportsSendingMessages != other.supportsSendingMessages)
			return false
		return true
	}

	/**
	 * Folds each field as result * 31 + hash in declaration order, using 0 for a null name and 1
	 * or 0 for the boolean, so objects that are equal under equals hash alike.
	 */
	override fun hashCode(): Int {
		var result = 0
		result = result * 31 + __typename.hashCode()
		result = result * 31 + id.hashCode()
		result = result * 31 + nodeId.hashCode()
		result = result * 31 + (name?.hashCode() ?: 0)
		result = result * 31 + identityDisplay.hashCode()
		result = result * 31 + identity.hashCode()
		result = result * 31 + avatarIcon.hashCode()
		result = result * 31 + avatarColour.hashCode()
		result = result * 31 + (if (supportsSendingMessages) 1 else 0)
		return result
	}

	override fun toString(): String {
		return "PhoneNumberFragment(__typename=" + __typename + ", id=" + id + ", nodeId=" + nodeId + ", name=" + name + ", identityDisplay=" + identityDisplay + ", identity=" + identity + ", avatarIcon=" + avatarIcon + ", avatarColour=" + avatarColour + ", supportsSendingMessages=" + this.supportsSendingMessages + ")"
	}

	/**
	 * Holds the avatar's foreground and background colour strings, built by AvatarColourReader
	 * from this class's own fields array.
	 */
	class AvatarColour(
		val __typename: String,
		val foreground: String,
		val background: String
		) {
		

		companion object {

			@JvmField
			val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("foreground", "foreground", null, false, null), ResponseField.forString("background", "background", null, false, null))
		}

		/**
		 * Compares the type name, then foreground, then background, and stops at the first
		 * difference.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other)
				return true
			if (other !is AvatarColour)
				return false
			if (__typename != other.__typename)
				return false
			if (this.foreground != other.foreground)
				return false
			if (this.background != other.background)
				return false
			return true
		}

		override fun hashCode(): Int {
			var result = 0
			result = result * 31 + __typename.hashCode()
			result = result * 31 + this.foreground.hashCode()
			result = result * 31 + this.background.hashCode()
			return result
		}

		override fun toString(): String {
			return "AvatarColour(__typename=" + __typename + ", foreground=" + this.foreground + ", background=" + this.background + ")"
		}
	}

	/**
	 * Holds the avatar icon data as a string, built by AvatarIconReader.
	 */
	class AvatarIcon(
		val __typename: String,
		val androidDrawableDataB64: String
		) {
		

		companion object {

			@JvmField
			val fields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null))
		}

		override fun equals(other: Any?): Boolean {
			if (this === other)
				return true
			if (other !is AvatarIcon)
				return false
			if (__typename != other.__typename)
				return false
			if (this.androidDrawableDataB64 != other.androidDrawableDataB64)
				return false
			return true
		}

		/**
		 * For example, __typename "A" and data "B" give 0 * 31 + 65 = 65, then 65 * 31 + 66 =
		 * 2081.
		 */
		override fun hashCode(): Int {
			var result = 0
			result = result * 31 + __typename.hashCode()
			result = result * 31 + this.androidDrawableDataB64.hashCode()
			return result
		}

		override fun toString(): String {
			return "AvatarIcon(__typename=" + __typename + ", androidDrawableDataB64=" + this.androidDrawableDataB64 + ")"
		}
	}

	object PhoneNumberFragmentMapper {

		/**
		 * read uses this as the callback for fields[7]; each colour value is required, so a null
		 * makes !! throw.
		 */
		object AvatarColourReader
			: Function1<ResponseReader, AvatarColour> {

			override fun invoke(reader: ResponseReader) = AvatarColour(
				__typename = reader.readString(AvatarColour.fields[0])!!,
				foreground = reader.readString(AvatarColour.fields[1])!!,
				background = reader.readString(AvatarColour.fields[2])!!)
		}

		/**
		 * read uses this as the callback for fields[6]; both values are required.
		 */
		object AvatarIconReader
			: Function1<ResponseReader, AvatarIcon> {

			override fun invoke(reader: ResponseReader) = AvatarIcon(
				__typename = reader.readString(AvatarIcon.fields[0])!!,
				androidDrawableDataB64 = reader.readString(AvatarIcon.fields[1])!!)
		}

		/**
		 * Reads fields[0] to fields[8] in order; only name may come back null, and a missing
		 * nested object or any other absent value makes !! throw NullPointerException.
		 */
		@JvmStatic
		fun read(reader: ResponseReader) = PhoneNumberFragment(
			reader.readString(fields[0])!!,
			reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
			reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
			reader.readString(fields[3]),
			reader.readString(fields[4])!!,
			reader.readString(fields[5])!!,
			reader.readObject(fields[6], PhoneNumberFragmentMapper.AvatarIconReader)!!,
			reader.readObject(fields[7], PhoneNumberFragmentMapper.AvatarColourReader)!!,
			// reads the required boolean field
			reader.readBoolean(fields[8])!!)
	}
}
