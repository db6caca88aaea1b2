/*
 * Keeps the suspend state of uploadPhoto between calls in fields it can reuse. invokeSuspend
 * stores the result value, sets the sign bit of resultFlags and calls uploadPhoto again with this
 * object so that it resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import java.io.File
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

internal class UploadPhotoContinuation(val owner: UpdateProfileViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var viewModel: UpdateProfileViewModel? = null
    var fileName: String? = null
    var file: File? = null
    var result: Any? = null
    // Label of uploadPhoto; the sign bit marks a resumed call
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.resultFlags = this.resultFlags or Int.MIN_VALUE
        return this.owner.uploadPhoto(this)
    }
}
