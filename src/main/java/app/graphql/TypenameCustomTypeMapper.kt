package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TypenameCustomTypeMapper : Function1<ResponseReader, LogoutMutation.EndCurrentSession> {

    override fun invoke(responseReader: ResponseReader): LogoutMutation.EndCurrentSession {
        // id is a custom scalar, so fields[1] must be ResponseField.CustomTypeField. A null __typename or id throws.
        return LogoutMutation.EndCurrentSession (
            typename = responseReader.readString(LogoutMutation.EndCurrentSession.RESPONSE_FIELDS[0])!!,
            id =  responseReader.readCustomType<String>(LogoutMutation.EndCurrentSession.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            )

    }
}
