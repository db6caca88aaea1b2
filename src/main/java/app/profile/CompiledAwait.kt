package app.profile

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.coroutines.await
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Apollo's await as the compiled coroutine bodies (FetchUserDataContinuation, UpdateInfoContinuation)
 * call it: with their own continuation, which is resumed with the response (or returns it at once).
 */
fun <T> awaitWith(call: ApolloCall<T>, continuation: Continuation<Any?>): Any? =
    suspend { call.await() }.startCoroutineUninterceptedOrReturn(continuation)
