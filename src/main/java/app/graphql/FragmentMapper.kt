package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FragmentMapper : (ResponseReader) -> ListSummary {
   override fun invoke(reader: ResponseReader): ListSummary {
      val RESPONSE_FIELDS = ListSummary.RESPONSE_FIELDS
      // The whole read is delegated to ListSummary.invoke, which lets it be passed as a function
      // value.
      return ListSummary.invoke(reader)
   }
}
