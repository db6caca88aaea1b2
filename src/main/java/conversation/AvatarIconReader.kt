/*
 * Wraps the BusinessFragment mapper as a function value, so readFragment callers can pass it as
 * the reader callback.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object AvatarIconReader : Function1<ResponseReader, BusinessFragment> {
    override fun invoke(reader: ResponseReader): BusinessFragment {
        val fields = BusinessFragment.FIELDS
        return BusinessFragment.BusinessFragmentMapper.map(reader)
    }
}
