package conversation

import androidx.fragment.app.d1_2
import v8.j_2

object ValueWithFlagReader : (j_2) -> PageInfo {
  override fun invoke(reader: j_2): PageInfo {
    val fields = PageInfo.RESPONSE_FIELDS
    val typeName = reader.c(fields[0])!!
    val hasNextPage = d1_2.d(reader, fields[1])
    val endCursor = reader.c(fields[2])
    // The constructor takes endCursor before hasNextPage, the reverse of field indices 1 and 2.
    return PageInfo(typeName, endCursor, hasNextPage)
  }
}
