/*
 * Lazily builds, without locking, a function that reads a WorkspaceDetailsQuery.Address from seven
 * string fields in FIELDS order. Only the first, the type name, is required and throws
 * NullPointerException when null; the other six may be null and are passed by position to the
 * constructor.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
internal val WorkspaceAddressReader: (ResponseReader) -> WorkspaceDetailsQuery.Address by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        val fields = WorkspaceDetailsQuery.Address.FIELDS
        val __typename = reader.readString(fields[0])!!
        val emailAddress = reader.readString(fields[1])
        val thirdValue = reader.readString(fields[2])
        val fourthValue = reader.readString(fields[3])
        val fifthValue = reader.readString(fields[4])
        val sixthValue = reader.readString(fields[5])
        val seventhValue = reader.readString(fields[6])

        WorkspaceDetailsQuery.Address(__typename, emailAddress, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue)

    }
}
