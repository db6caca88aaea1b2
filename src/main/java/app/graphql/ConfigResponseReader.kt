package app.graphql

import conversation.CustomerFragment

/**
 * Builds CustomerFragment from the whole reader, so no fields are read here.
 */
object ConfigResponseReader : Function1<v8.j_2, CustomerFragment> {
  override operator fun invoke(reader: v8.j_2): CustomerFragment =
      CustomerFragment(reader)
}
