package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplate2

object ScalarMapper : Function1<ResponseReader, MessageTemplate2> {
    override fun invoke(reader: ResponseReader): MessageTemplate2 {
        // This only delegates, so MessageTemplate2 can be passed wherever a Function1 mapper is
        // expected.
        return MessageTemplate2.MessageTemplateMapper.read(reader)
    }
}
