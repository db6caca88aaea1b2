/*
 * Writes the mutation's single phoneNumber value into the request variables under the name the
 * document declares.
 */
package app.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ProvisionNewNumberInputWriter(
    private val mutation: ProvisionNewNumberMutation
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("phoneNumber", mutation.phoneNumber)
    }
}
