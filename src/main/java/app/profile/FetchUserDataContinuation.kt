/*
 * Loads the current user with one GraphQL query and copies the answer into the view model, written
 * as a resumable coroutine body. invoke builds a fresh instance through create and runs
 * invokeSuspend at label 0, which sends the request and returns COROUTINE_SUSPENDED if the await
 * suspends; the resumed call then reads the response from result. The first GraphQL error becomes
 * an ApolloErrorException. Otherwise a UserInBusiness is built with empty-string and OWNER
 * fallbacks, and photoUri, businessName, firstName and mutableUser are set on the view model, with
 * any exception posted to error instead of thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.profile

import android.net.Uri
import com.apollographql.apollo.api.Mutation
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import operations.CurrentUserQuery
import com.apollographql.apollo.api.Response

internal class FetchUserDataContinuation(
    val viewModel: UpdateProfileViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 means not started, 1 means awaiting the mutate call, 3 means awaiting the
     * query call.
     */
    var label: Int = 0

    /**
     * Each invoke gets a new instance bound to the same viewModel, so every run starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FetchUserDataContinuation(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as FetchUserDataContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.label) {
            // On the first call result only carries Unit, and getOrThrow rethrows if the start
            // itself failed.
            0 -> result.getOrThrow()
            // Resumed states skip the request and take the response from result further down.
            1, 2, 3 -> {}
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            val outcome: Any?
            if (this.label == 0) {
                val query = CurrentUserQuery()
                val client = this.viewModel.graphQl.getApolloClient()
                // Mutations and queries are sent through different client calls
                if ((query as Any) is Mutation<*, *, *>) {
                    // The label is set before awaiting so that a resumption lands in the else
                    // branch that reads result.
                    this.label = 1
                    outcome = awaitWith(client.mutate(query as Mutation<CurrentUserQuery.Data, CurrentUserQuery.Data, com.apollographql.apollo.api.Operation.Variables>), this)
                } else {
                    this.label = 3
                    outcome = awaitWith(client.query(query), this)
                }
                // When the await is pending, the call returns here and invokeSuspend runs again
                // later with the response in result.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                // A failed request rethrows here and is caught below.
                outcome = result.getOrThrow()
            }
            val response = outcome as Response<*>
            // Only the first error is reported; a null or empty error list counts as success.
            val error = response.errors?.firstOrNull()
            if (error != null) {
                throw ApolloErrorException(error)
            }
            // Null data leaves every user field null, so the fallbacks in the constructor apply.
            val data = response.data as CurrentUserQuery.Data?
            var firstName = ""
            val me = data?.user
            val userId = me?.id
            val name = me?.name
            val username = me?.username

            val role = me?.role

            // The status is ACTIVE whatever the response says.
            val status = UserStatus.ACTIVE
            val email = me?.email

            val avatarUrl = me?.avatar
            var profilePhoto: String? = null
            // profilePhoto stays null when avatar is null or empty, so an avatar of "" still
            // yields a null photo.
            if (!avatarUrl.isNullOrEmpty()) {
                val group = data?.user
                if (group != null) profilePhoto = group.avatar
            }
            val user = UserInBusiness(
                userId ?: "",
                name ?: "",
                username ?: "",
                role ?: UserRole.OWNER,
                status,
                email,
                profilePhoto,
                true
            )

            // A null avatar gives Uri.parse(""), which UpdateInfoContinuation later compares
            // against Uri.EMPTY.
            this.viewModel.photoUri = Uri.parse(user.avatar ?: "")

            this.viewModel.businessName = me?.business?.name ?: ""
            if (data != null) {
                // firstName stays "" when the user or its firstName is null.
                firstName = data.user?.firstName ?: firstName
            }
            this.viewModel.firstName = firstName

            // postValue lets this run off the main thread, and observers receive the user
            // afterwards.
            this.viewModel.mutableUser.postValue(user)
        } catch (exception: Exception) {
            // Errors, including ApolloErrorException from GraphQL errors, go to the error
            // LiveData, and the coroutine still completes with Unit.
            this.viewModel.error.postValue(exception)
        }
        return Unit
    }
}
