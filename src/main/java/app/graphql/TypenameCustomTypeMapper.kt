package app.graphql

object TypenameCustomTypeMapper : Function1<v8.j_2, LogoutMutation.EndCurrentSession> {

    override fun invoke(responseReader: v8.j_2): LogoutMutation.EndCurrentSession {
        // id is a custom scalar, so fields[1] must be t8.q_2.d_2. A null __typename or id throws.
        return LogoutMutation.EndCurrentSession (
            __typename = responseReader.c(LogoutMutation.EndCurrentSession.fields[0])!!,
            id =  responseReader.e<String>(LogoutMutation.EndCurrentSession.fields[1] as t8.q_2.d_2)!!,
            )

    }
}
