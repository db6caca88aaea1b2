/*
 * Loads the user's status with a GraphQL query and builds a UserStatus from it. Along the way it
 * stores the subscription type, replaces the repository's phone numbers and, if needed, logs the
 * business into RevenueCat. That login suspends until PurchasesLogInCallback resumes it, and on
 * success the callback clears syncScheduled and sets settings.loggedInToRevenueCat. A login starts
 * only when a business ID exists and neither flag blocks it, so repeated fetches do not start a
 * second one.
 */
package app.voip

import app.auth2.AuthService
import app.graphql.UserStatusQuery
import app.preferences.PreferenceStore
import app.repository.UserPhoneNumberRepositoryImpl
import com.apollographql.apollo.coroutines.await
import com.revenuecat.purchases.Purchases
import com.raltafen.chalkboard.models.PhoneNumber
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.utilities.UserStatus
import kotlinx.coroutines.suspendCancellableCoroutine
import phonebook.helpers.PurchaseException

class UserStatusChecker(
    private val dataService: AuthService,
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    val settings: PreferenceStore,
) {

    var syncScheduled: Boolean = false

    suspend fun fetchUserStatus(): UserStatus {
        val query = UserStatusQuery()

        val response = dataService.getApolloClient().query(query).await()
        val errors = response.errors
        // Only the first GraphQL error is raised, and any response with errors is rejected even
        // when data is present.
        if (!errors.isNullOrEmpty()) {
            throw ApolloErrorException(errors.first())
        }
        val data = response.data ?: throw MissingDataException()
        val me = data.me
        val business = me.business
        // The business country code wins. A user with no business falls back to their own country
        // code, and if both are null the fetch fails.
        val countryCode = business?.countryCode
            ?: me.phoneNumberCountryCode
            ?: throw IllegalStateException("country code for both business and user is null")
        val userNumber = me.phoneNumberE164?.run {
            PhoneNumber(
                countryCode = null,
                phoneNumberE164 = this,
                phoneNumberDisplay = me.phoneNumberDisplay
            )
        }
        // A missing flag counts as no provisioning.
        val shouldProvision = me.shouldProvisionNumberOnNextLogin ?: false
        val status = UserStatus(
            me.id,
            me.fullName,
            me.phoneNumberCountryCode,
            business?.id,
            business?.name,
            business?.subscriptionEntitlements?.standard?.status,
            countryCode,
            userNumber,
            business?.accountStatus,
            me.status,
            me.email,
            me.voipClientId,
            business?.subscriptionType,
            me.role,
            shouldProvision
        )
        business?.subscriptionType?.let {
            settings.subscriptionType = it
        }

        val userPhoneNumbers = me.phoneNumbers?.edges?.map {
            it.node.fragments.phoneNumberFragment
        }
        // A null phone number connection is passed on as null, not as an empty list.
        userPhoneNumberRepository.updatePhoneNumbers(userPhoneNumbers?.let { ArrayList(it) })

        val businessId = status.businessId
        if (businessId != null && !settings.loggedInToRevenueCat && !syncScheduled) {
            syncScheduled = true
            try {
                logInToRevenueCat(businessId, status.userId)
            } catch (e: PurchaseException) {
                // The PurchaseException is replaced by a plain Exception that carries only its
                // error code description.
                throw Exception(e.errorCode.description)
            }
        }
        return status
    }

    suspend fun logInToRevenueCat(businessId: String, userId: String?) {
        suspendCancellableCoroutine<Unit> { continuation ->
            Purchases.sharedInstance.logIn(
                businessId,
                PurchasesLogInCallback(
                    continuation = continuation,
                    owner = this,
                    purchasingUser = userId,
                    businessId = businessId,
                )
            )
        }
    }
}
