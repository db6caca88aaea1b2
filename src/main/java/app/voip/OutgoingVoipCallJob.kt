/*
 * Asks the server through an Apollo mutation to place an outgoing VoIP call, then acts on the
 * returned status. run executes the request job on handler.dispatcher. The request job throws on
 * the first GraphQL error or on a missing output number. For ACCEPTED it opens the in-call screen
 * and connects, on the main thread when possible. Along the way it writes handler.toNumber,
 * callState and notificationId.
 */
package app.voip

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.graphql.MakeOutgoingVoipCallMutation
import app.input.MakeOutgoingVoipCallRequestInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.CallState
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.routing.ShowInCallFullScreenReason
import com.raltafen.chalkboard.type.MakeOutgoingCallRequestStatusType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * Requests an outgoing VoIP call from the server and, once it is accepted, opens the in-call
 * screen and connects. Any exception thrown along the way, other than cancellation, ends in
 * handler.onCallFailed().
 */
class OutgoingVoipCallJob(
    var fragment: Fragment,
    var handler: VoipCallHandler,
    var phoneNumber: String
) {

    /**
     * Any exception thrown here propagates to the outer run, which turns it into onCallFailed.
     */
    private class OutgoingCallRequestJob(
        var fragment: Fragment,
        var handler: VoipCallHandler,
        var phoneNumber: String
    ) {
        suspend fun run() {
            val context = fragment.context
            // Without a context the call cannot be connected, so it fails before any request is
            // sent.
            if (context == null) {
                return handler.onCallFailed()
            }

            // The number sent as the call target is handler.callerNumber. This job's phoneNumber
            // is passed only to connectCall.
            val toNumber = handler.callerNumber
            // With no selected number the field is sent as absent, not as an explicit null.
            val fromNumber = handler.userPhoneNumberRepository.getSelectedPhoneNumber()?.let {
                Input.fromNullable<String?>(it)
            } ?: Input.absent()

            val changeNumberMutation =
                MakeOutgoingVoipCallMutation(
                    MakeOutgoingVoipCallRequestInput(
                        phoneNumber = toNumber,
                        phoneNumberId = fromNumber
                    )
                )

            val _response = handler.dataService.getApolloClient().mutate(changeNumberMutation).await()

            // Only the first error is raised. The outer catch turns it into onCallFailed.
            _response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }

            // Both the output and its phoneNumber must be present. If either is missing, control
            // falls through to the throw below.
            _response.data?.makeOutgoingVoipCallRequest?.let {
                output ->
                    output.phoneNumber?.let {
                        phoneNumber ->
                            handler.toNumber = phoneNumber
                            when (output.callStatus) {
                                MakeOutgoingCallRequestStatusType.ACCEPTED -> {
                                    // With no main looper, the same steps as OutgoingCallRunnable
                                    // run inline on the current thread.
                                    val mainLooper = Looper.getMainLooper()
                                    if (mainLooper == null) {
                                        var navController: NavController? = null
                                        try {
                                            // If the fragment is not added, or findNavController
                                            // throws, navController stays null. In that case
                                            // nothing further happens: no state change and no
                                            // failure report.
                                            if (fragment.isAdded) {
                                                navController = fragment.findNavController()
                                            }
                                        } catch (e: Exception) {
                                        }
                                        navController?.let {
                                            // Here callState is set synchronously through value,
                                            // while the FORBIDDEN branch uses postValue.
                                            handler.callState.value = CallState.CONNECTING
                                            handler.callsCoordinator.navigateToInCallFullScreen(
                                                it,
                                                ShowInCallFullScreenReason.OUTGOING
                                            )
                                            // toInt keeps only the low 32 bits of the millisecond
                                            // count, so 4,294,967,297 becomes 1 and the result can
                                            // also be negative.
                                            handler.notificationId = System.currentTimeMillis().toInt()
                                            // The ongoing-call service is started before
                                            // connectCall.
                                            handler.startOngoingCallService()
                                            handler.connectCall(context,this@OutgoingCallRequestJob.phoneNumber, handler.toNumber)
                                        }
                                    } else {
                                        // The runnable is posted, so navigation and connecting
                                        // happen later on the main thread. Exceptions thrown there
                                        // no longer reach the outer catch.
                                        Handler(Looper.getMainLooper()).post(
                                            OutgoingCallRunnable(
                                                fragment,
                                                handler,
                                                context,
                                                this@OutgoingCallRequestJob.phoneNumber
                                            )
                                        )
                                    }
                                }
                                MakeOutgoingCallRequestStatusType.FORBIDDEN -> {
                                    // FORBIDDEN is reported only through callState; onCallFailed
                                    // is not called.
                                    handler.callState.postValue(CallState.FAILURE_FORBIDDEN)
                                }
                                MakeOutgoingCallRequestStatusType.BAD_USER_INPUT, MakeOutgoingCallRequestStatusType.FAILED -> {
                                    handler.onCallFailed()
                                }

                                // An unrecognised status does nothing, and the method still
                                // returns normally.
                                MakeOutgoingCallRequestStatusType.UNKNOWN__ -> {

                                }
                            }


                            // Returning here skips the throw below, so only a missing output or
                            // phone number reaches it.
                            return
                        }
                }
            throw IllegalStateException("MakeOutgoingVoipCallRequestMutation did not return " +
                "phone number.")
        }

        /**
         * Main-thread form of the ACCEPTED steps. It uses the Context captured before the request
         * was sent.
         */
        private class OutgoingCallRunnable(
            var fragment: Fragment,
            var handler: VoipCallHandler,
            var context: Context,
            var phoneNumber: String
        ): Runnable
        {
            override fun run() {
                var navController: NavController? = null

                try {
                    if (fragment.isAdded) {
                        navController = fragment.findNavController()
                    }
                } catch (e: Exception) {
                }

                navController?.let {
                    handler.callState.value = CallState.CONNECTING
                    handler.callsCoordinator.navigateToInCallFullScreen(
                        it,
                        ShowInCallFullScreenReason.OUTGOING
                    )
                    handler.notificationId = System.currentTimeMillis().toInt()
                    handler.startOngoingCallService()
                    handler.connectCall(
                        context,
                        phoneNumber,
                        handler.toNumber
                    )
                }
            }
        }
    }


    /**
     * Any failure, other than cancellation, ends in exactly one onCallFailed call.
     */
    suspend fun run() {


        try {
            val job = OutgoingCallRequestJob(fragment, handler, phoneNumber)
            withContext(handler.dispatcher) { job.run() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            handler.onCallFailed()
        }
    }
}
