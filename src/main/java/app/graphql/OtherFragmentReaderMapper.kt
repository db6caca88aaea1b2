/*
 * A singleton function object that builds a UserStatusQuery.Node. It reads the typename, then
 * reads the PhoneNumberFragment through that fragment's own mapper and wraps it in Node.Fragments.
 * A null typename or fragment throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

internal object OtherFragmentReaderMapper :
  (ResponseReader) -> UserStatusQuery.Node {
  override fun invoke(reader: ResponseReader): UserStatusQuery.Node {
    val typename = reader.readString(UserStatusQuery.Node.FIELDS[0])!!
    val fragment: PhoneNumberFragment = reader.readFragment(
      UserStatusQuery.Node.Fragments.FIELDS[0],
      PhoneNumberFragment.PhoneNumberFragmentMapper::read,
    )!!
    val fragments = UserStatusQuery.Node.Fragments(fragment)
    return UserStatusQuery.Node(typename, fragments)
  }
}
