/*
 * Builds a Node by reading nine fields by index from Node.selections and passing them to the
 * constructor in the same order. The type name, both ids, email and the phoneNumbers object are
 * required; fullName, phoneNumber, role and status may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

object UserReader3 : (ResponseReader) -> Node {
  override fun invoke(reader: ResponseReader): Node {
    val __typename = reader.readString(Node.selections[0])!!
    val id = reader.readCustomType<String>((Node.selections[1]) as ResponseField.CustomTypeField)!!
    val nodeId = reader.readCustomType<String>((Node.selections[2]) as ResponseField.CustomTypeField)!!
    val fullName = reader.readString(Node.selections[3])
    val email = reader.readString(Node.selections[4])!!
    val phoneNumber = reader.readString(Node.selections[5])
    // let runs safeValueOf only on a non-null string, so a missing role stays null instead of
    // throwing.
    val role = reader.readString(Node.selections[6])?.let {
      UserRole.safeValueOf(it)
    }
    val status = reader.readString(Node.selections[7])?.let {
      UserStatus.safeValueOf(it)
    }
    val phoneNumbers = reader.readObject(Node.selections[8], ListMapper)!!

    return Node(
        __typename,
        id,
        nodeId,
        fullName,
        email,
        phoneNumber,
        role,
        status,
        phoneNumbers
    )
  }
}
