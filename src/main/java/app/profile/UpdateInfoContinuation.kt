/*
 * Saves the edited profile by reconciling the avatar and then sending UpdateUserMutation with
 * displayName and the avatar file name, written as a resumable coroutine body. At label 0, a
 * changed local photoUri is uploaded through viewModel.uploadPhoto (label 1), a cleared photo with
 * a stored avatar triggers DeleteFilesMutation (label 2), and an unchanged photo reuses the stored
 * URL. Each await may return COROUTINE_SUSPENDED, and the resumed call takes the value from result
 * before continuing to the update at label 5. GraphQL errors from the delete or the update become
 * ApolloErrorException; success posts profileUpdated, and any exception is posted to error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import android.net.Uri
import com.apollographql.apollo.api.Input
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.FileType
import app.input.DeleteFilesInput
import app.input.UpdateUserInput
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.graphql.DeleteFilesMutation
import app.graphql.UpdateUserMutation
import com.apollographql.apollo.api.Response

internal class UpdateInfoContinuation(
    val viewModel: UpdateProfileViewModel,
    val displayName: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The labels used are 0 for start, 1 while awaiting the upload, 2 while awaiting the delete,
     * and 5 while awaiting the update mutation.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        UpdateInfoContinuation(viewModel, displayName, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as UpdateInfoContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            0 -> result.getOrThrow()
            1, 2, 3, 4, 5, 6, 7 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val updateResult: Any?

            if (this.label >= 5) {
                updateResult = result.getOrThrow()
            } else {
                // If photoUrl is still null at the mutation, a null avatar is sent, which happens
                // when there is no photo or it was just deleted.
                var photoUrl: String? = null
                var deleteResponse: Response<*>? = null

                when (this.label) {
                    0 -> {
                        val localUri = this.viewModel.photoUri
                        val downloadUrl = this.viewModel.user.value?.avatar

                        // A null or Uri.EMPTY photoUri means no photo is selected.
                        if (localUri != null && localUri != Uri.EMPTY) {
                            // A photoUri whose string equals the stored avatar URL counts as
                            // unchanged, so it is not uploaded again.
                            if (localUri.toString() != downloadUrl) {
                                this.label = 1
                                // Label 1 is set first so that a resumption reads the uploaded URL
                                // from result in the branch for label 1.
                                val uploaded = this.viewModel.uploadPhoto(this)

                                if (uploaded === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                // The upload finished without suspending, so its returned URL is
                                // used directly.
                                photoUrl = uploaded as String?
                            } else {
                                photoUrl = downloadUrl
                            }
                        } else if (!downloadUrl.isNullOrEmpty()) {
                            // The photo was cleared, so the stored avatar file is removed
                            val deleteInput = DeleteFilesInput(listOf(downloadUrl), Input.fromNullable(FileType.AVATAR))
                            // Label 2 makes a resumption take the else branch below, which reads
                            // the delete response.
                            this.label = 2
                            val deleteResult = awaitWith(
                                this.viewModel.graphQl.getApolloClient().mutate(DeleteFilesMutation(deleteInput)),
                                this
                            )

                            if (deleteResult === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            deleteResponse = deleteResult as Response<*>
                        }
                    }

                    // Resumed after the upload, where a failed upload rethrows and is caught
                    // below.
                    1 -> photoUrl = result.getOrThrow() as String?

                    else -> {
                        // Resumed after the delete request, with photoUrl left null.
                        deleteResponse = result.getOrThrow() as Response<*>
                    }
                }

                // This is null when no delete was sent.
                val deleteError = deleteResponse?.errors?.firstOrNull()

                if (deleteError != null) {
                    throw ApolloErrorException(deleteError)
                }

                var fileName: String? = null
                if (photoUrl != null) {
                    fileName = File(URL(photoUrl).file).name
                }

                // Label 5 is set before the await so that a resumption skips the photo steps.
                this.label = 5
                // The user id falls back to "" when the user LiveData has no value.
                updateResult = awaitWith(
                    this.viewModel.graphQl.getApolloClient().mutate(
                        UpdateUserMutation(
                            UpdateUserInput(
                                this.viewModel.user.value?.id ?: "",
                                Input.fromNullable(this.displayName),
                                avatar = Input.fromNullable(fileName)
                            )
                        )
                    ),
                    this
                )

                if (updateResult === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // This is reached either directly after the await or on resumption at label 5.
            val response = updateResult as Response<*>
            val error = response.errors?.firstOrNull()

            if (error != null) {
                throw ApolloErrorException(error)
            }

            // Posts only after the update returned no GraphQL errors.
            this.viewModel.profileUpdated.postValue(Unit)
        } catch (exception: Exception) {
            // Failures from the upload, delete, URL parsing or update all end up here, and the
            // coroutine still returns Unit.
            this.viewModel.error.postValue(exception)
        }

        return Unit
    }
}
