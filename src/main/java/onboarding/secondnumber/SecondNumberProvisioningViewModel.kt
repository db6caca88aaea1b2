/*
 * Checks whether the account's subscription allows a second number, and provisions the number
 * given at construction. checkSubscriptionStatus queries the plan and emits a one-shot true or
 * false on subscriptionAllowed. provisionPhoneNumber runs the purchase mutation and reports
 * through LiveData: provisionedNumber on success, provisionError on failure. Both launch in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package onboarding.secondnumber

import com.apollographql.apollo.coroutines.await
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

import app.input.PurchaseNumberInput

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.graphql.ProvisionSecondNumberMutation
import app.graphql.SubscriptionStatusQuery

import app.voip.SingleLiveEvent

import app.auth2.AuthService

import kotlinx.coroutines.launch

class SecondNumberProvisioningViewModel(
    private val dataService: AuthService,
    private val phoneNumber: PhoneNumber
) : ViewModel() {
    private val mutableProvisionedNumber = MutableLiveData<PhoneNumber>(null)
    /**
     * Read-only view of the same LiveData, null until a provisioning succeeds.
     */
    val provisionedNumber = mutableProvisionedNumber as LiveData<PhoneNumber?>

    private val mutableProvisionError = MutableLiveData<Throwable>(null)
    val provisionError = mutableProvisionError as LiveData<Throwable?>

    /**
     * Set before launching and cleared after the mutation succeeds or fails. As a plain field,
     * changes to it notify no observer.
     */
    var isProvisioning = false

    val subscriptionAllowed = SingleLiveEvent<Boolean>()

    fun checkSubscriptionStatus() {
        viewModelScope.launch {
            try {
                val response = dataService.getApolloClient().query(SubscriptionStatusQuery()).await()
                // Only the first GraphQL error is thrown; the catch below records it and emits
                // false.
                response.errors?.let { it.firstOrNull() }?.let { error ->
                    // error when fetching subscription
                    throw ApolloErrorException(error)
                }

                // Any null link gives a null status, which takes the false branch. For example, an
                // account with no plan emits false; only ACTIVE or TRIALING emits true.
                response.data
                    ?.account
                    ?.plan
                    ?.subscription
                    ?.entitlement
                    ?.status
                    .let { subscriptionStatus ->
                        if (
                            subscriptionStatus == SubscriptionEntitlementStatus.ACTIVE ||
                            subscriptionStatus == SubscriptionEntitlementStatus.TRIALING
                        ) {
                            subscriptionAllowed.setValue(true)
                        } else {
                            subscriptionAllowed.setValue(false)
                        }
                    }

            } catch (t: Exception) {
                FirebaseCrashlytics.getInstance().recordException(t)
                subscriptionAllowed.setValue(false)
            }
        }
    }

    fun provisionPhoneNumber() {
        isProvisioning = true
        viewModelScope.launch {
            try {
                val mutation = ProvisionSecondNumberMutation(PurchaseNumberInput(phoneNumber.phoneNumberE164))

                val response = dataService.getApolloClient().mutate(mutation).await()
                response.errors?.let { it.firstOrNull() }?.let { error -> throw ApolloErrorException(error) }

                // A response with no errors but no purchaseNumber still fails. error() throws
                // IllegalStateException, which the catch stores in provisionError.
                if (response.data?.purchaseNumber == null) {
                    throw error("ProvisionSecondNumberMutation returned no purchaseNumber")
                }

                mutableProvisionedNumber.value = phoneNumber
            } catch (t: Exception) {
                mutableProvisionError.value = t
            }

            isProvisioning = false
        }
    }
}
