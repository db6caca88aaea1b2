package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are required, and a null from either read throws at !!.
 */
class StringPairReader2 : (ResponseReader)-> StringPair {
  override fun invoke(reader: ResponseReader): StringPair {
    val StringPairFields = StringPair.FIELDS
    return StringPair(
        first = reader.readString(StringPairFields[0])!!,
      second = reader.readString(StringPairFields[1])!!
    )
  }
}
