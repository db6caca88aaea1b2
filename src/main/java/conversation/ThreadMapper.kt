/*
 * Builds a UserFragment.Node from seven fields and delegates the two nested objects to TagMapper
 * and AttachmentMapper. Each scalar read is a local function that runs only when called as a
 * constructor argument at the return.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ThreadMapper : Function1<ResponseReader, UserFragment.Node> {
    override fun invoke(reader: ResponseReader): UserFragment.Node {
        val fields = UserFragment.Node.FIELDS
        fun typename(): String = reader.readString(fields[0])!!
        // The id and nodeId values are read through the custom-type adapter, forced non-null, and
        // cast to String, so a value that the adapter does not return as a String throws
        // ClassCastException.
        fun id(): String = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!! as String
        fun nodeId() = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!! as String
        // name is the only nullable value in the node; every other field, nested objects included,
        // throws NullPointerException when absent.
        fun name(): String? = reader.readString(fields[3])
        fun identityDisplay(): String = reader.readString(fields[4])!!
        return UserFragment.Node(
            typename(), id(), nodeId(), name(), identityDisplay(),
            reader.readObject(fields[5], TagMapper)!!,
            reader.readObject(fields[6], AttachmentMapper)!!
        )
    }
}
