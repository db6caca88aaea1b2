package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads CreateListMutation.CreateList: __typename, then the created list (with its List fragment)
 * through StringFragmentMapper. Both are required.
 */
object CreateListReader : (ResponseReader) -> CreateListMutation.CreateList {
    override fun invoke(reader: ResponseReader): CreateListMutation.CreateList =
        CreateListMutation.CreateList(
            reader.readString(CreateListMutation.CreateList.FIELDS[0])!!,
            reader.readObject(CreateListMutation.CreateList.FIELDS[1], StringFragmentMapper)!!
        )
}
