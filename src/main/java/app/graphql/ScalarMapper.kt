package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplateFragment

object ScalarMapper : Function1<ResponseReader, MessageTemplateFragment> {
    override fun invoke(reader: ResponseReader): MessageTemplateFragment {
        // This only delegates, so MessageTemplateFragment can be passed wherever a Function1 mapper is
        // expected.
        return MessageTemplateFragment.MessageTemplateMapper.read(reader)
    }
}
