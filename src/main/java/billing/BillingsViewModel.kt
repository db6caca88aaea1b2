/*
 * Loads a business's billing information over GraphQL and turns it into an ordered list of display
 * rows: plan rows, the invoice history and a total. It also fetches Stripe keys and runs the
 * renew, resubscribe and cancel subscription mutations. The launched fetches run on a background
 * dispatcher and publish results through LiveData and single-shot events with postValue, reporting
 * failures through errorEvent. The suspend mutations instead throw to their caller and post only
 * on success. Each request turns the first GraphQL error it receives into an ApolloErrorException
 * before reading the response data.
 */
package billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.business.model.BillingData
import app.business.model.BillingDateData
import app.business.model.BillingHistoryData
import app.business.model.BillingInfoData
import app.business.model.CardData
import app.graphql.BillingInformationQuery
import app.graphql.CancelSubscriptionMutation
import app.graphql.RenewSubscriptionMutation
import app.graphql.ResubscribeBusinessMutation
import app.graphql.StripeSecretsAndKeysQuery
import app.voip.SingleLiveEvent
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.BillingItemName
import com.raltafen.chalkboard.models.BillingType
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.utilities.DateFormatters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phonebook.helpers.currencySymbol
import java.util.Date
import java.util.Locale

/**
 * Acts as a paging footer as well, so the shared footer's retry button re-runs the billing fetch.
 */
class BillingsViewModel(
    private val dataService: AuthService
) : ViewModel(), PagingFooterViewModel {
    /**
     * Coroutines launched here run off the main thread, which is why every LiveData update below
     * uses postValue rather than setValue.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Card details from the previous successful fetch, kept only to detect a card change between
     * fetches.
     */
    private var customerInfo: CardData? = null
    /**
     * Set as a side effect of fetchBillingInformation; it holds the LONG-formatted date, or null
     * when formatting yields nothing.
     */
    var nextBillingDate: String? = null
    var subscriptionStatus = SubscriptionEntitlementStatus.UNKNOWN__
    val errorEvent = SingleLiveEvent<Throwable>()
    /**
     * Fires only when an earlier fetch stored card details and the new details compare unequal, so
     * it never fires on the first load.
     */
    val customerChangedEvent = SingleLiveEvent<Unit>()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    val billingsData = SingleLiveEvent<List<BillingData>>()
    val renewalStatus = SingleLiveEvent<SubscriptionEntitlementStatus>()
    val resubscribeResult = SingleLiveEvent<ResubscribeBusinessMutation.ResubscribeBusiness>()
    private val stripeSecretsData = MutableLiveData<StripeSecretsAndKeysQuery.StripeSecretsAndKeys>()
    val stripeSecrets: LiveData<StripeSecretsAndKeysQuery.StripeSecretsAndKeys>
        get() = stripeSecretsData

    /**
     * Starts HIDDEN; fetchBillingInformation switches it to LOADING and, on any exception, to
     * TRY_AGAIN.
     */
    private val footerStateData =  MutableLiveData<PagingFooterViewModel.State>(PagingFooterViewModel.State.HIDDEN)
    override val state: LiveData<PagingFooterViewModel.State> get() = footerStateData
    var isRefreshing = false
    val renewSubscriptionResult = SingleLiveEvent<Boolean>()

    override fun retry() {
        fetchBillingInformation()
    }

    fun fetchBillingInformation() {
        viewModelScope.launch(dispatcher) {
            try {
                footerStateData.postValue(PagingFooterViewModel.State.LOADING)

                // Both the response fetcher and the HTTP cache policy are set to network only, so
                // neither Apollo's normalized cache nor the HTTP cache can serve old billing data.
                val response = dataService.apolloClient.query(BillingInformationQuery())
                    .toBuilder()
                    .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .build()
                    .await()
                // Only the first GraphQL error is surfaced, and it aborts the fetch even when
                // partial data came back.
                val exception = response.errors?.firstOrNull()?.let { ApolloErrorException(it) }
                if (exception != null) {
                    throw exception
                }
                val billingData = response.data?.billingInformation ?: throw IllegalStateException("BillingInformationQuery returned no Data!")
                val currency = billingData.subscriptionCurrency
                val currentPlan = billingData.currentPlan
                nextBillingDate = DateFormatters.formatServerDate(
                    billingData.nextBillingDate,
                    DateFormatters.Format.LONG
                )
                subscriptionStatus = billingData.subscriptionStatus

                val customer = CardData(
                    cardLastFourDigits = billingData.cardEnding,
                    cardExpiry = billingData.cardExpiryDate
                )

                // The comparison runs before customerInfo is overwritten; swapping these two steps
                // would make the check always see the new card.
                if ((customerInfo != null) && (customerInfo != customer)) {
                    customerChangedEvent.postValue(Unit)
                }

                customerInfo = customer

                // An empty or null formatted date skips the day count, leaving billDueDate null.
                val expiryDays = if (!nextBillingDate.isNullOrEmpty()) {
                    daysUntil(Date(nextBillingDate))
                } else {
                    null
                }

                val billingDateData = BillingDateData(
                    nextBilingDate = nextBillingDate,
                    billDueDate = expiryDays
                )

                // Each invoice date is reformatted for display and falls back to the raw server
                // string when formatting returns null.
                val billingHistory = billingData.billingHistory.map {
                    val formattedDate = DateFormatters.formatServerDate(
                        date = it.date,
                        format = DateFormatters.Format.LONG
                    )
                    BillingHistoryData(
                        invoiceDate = formattedDate ?: it.date,
                        invoiceNumber = it.invoiceNumber,
                        invoiceAmount = it.invoiceAmount,
                        invoiceStatus = it.invoiceStatus,
                        invoiceUrl = it.invoiceUrl
                    )
                }

                val billings = mutableListOf<BillingData>()

                // Without a current plan the screen still shows one user and no phone numbers.
                // That yields a single users row and no phone rows.
                val users = currentPlan?.numberOfUsers ?: 1
                val numberOfPhoneNumbers: Int = currentPlan?.numberOfPhoneNumbers ?: 0

                if (users > 0) {
                    billings.add(
                        BillingData(
                            billingData = listOf(
                                BillingInfoData(
                                    name = BillingItemName.NUMBER_OF_USERS,
                                    content = users.toString(),
                                    totalPrice = currentPlan?.usersTotalCost,
                                    countryCode = billingData.countryCode
                                )
                            ),
                            billingType = BillingType.CURRENT_PLAN,
                            cardData = customer,
                            billingDateData = billingDateData
                        )
                    )
                }

                // The first phone number is listed as its own row with price 0 and a zero total
                // carrying the currency symbol. Any others are counted separately below.
                if (numberOfPhoneNumbers > 0) {
                    billings.add(
                        BillingData(
                            billingData = listOf(
                                BillingInfoData(
                                    name = BillingItemName.NUMBER_OF_PHONE_NUMBERS,
                                    content = "1",
                                    price = 0,
                                    totalPrice = "${currency?.uppercase(Locale.ROOT)?.currencySymbol}0",
                                    countryCode = billingData.countryCode
                                )
                            ),
                            billingType = BillingType.CURRENT_PLAN,
                            cardData = customer,
                            billingDateData = billingDateData
                        )
                    )
                }

                // Only numbers beyond the first are billed here. For example, 3 numbers give the
                // free row with content "1" and this row with content "2" priced at
                // phoneNumbersTotalCost.
                if (numberOfPhoneNumbers > 1) {
                    billings.add(
                        BillingData(
                            billingData = listOf(
                                BillingInfoData(
                                    name = BillingItemName.NUMBER_OF_PHONE_NUMBERS,
                                    content = "${numberOfPhoneNumbers - 1}",
                                    totalPrice = currentPlan?.phoneNumbersTotalCost,
                                    countryCode = billingData.countryCode
                                )
                            ),
                            billingType = BillingType.CURRENT_PLAN,
                            cardData = customer,
                            billingDateData = billingDateData
                        )
                    )
                }

                // Row order follows the order of the add calls: users, free number, extra numbers,
                // invoice history, then total.
                billings.add(
                    BillingData(
                        billingType = BillingType.BILLING_HISTORY,
                        billingHistory = billingHistory
                    )
                )

                // The locally computed total is used only when the server sends no totalCost. It
                // charges 10 per user and 5 per phone number past the first. For example, 3 users
                // and 4 numbers give 30 + 15 = 45, shown as the currency symbol followed by 45.
                val totalAmount = users.times(10)
                val extraPhoneCharges = if (numberOfPhoneNumbers > 1) numberOfPhoneNumbers.minus(1).times(5) else 0

                // The total row carries no card or billing date data, unlike the plan rows.
                billings.add(
                    BillingData(
                        billingData = listOf(
                            BillingInfoData(
                                name = BillingItemName.TOTAL,
                                totalPrice = currentPlan?.totalCost
                                    ?: (currency?.uppercase(Locale.ROOT)?.currencySymbol + (totalAmount + extraPhoneCharges)),
                                countryCode = billingData.countryCode
                            )
                        ),
                        billingType = BillingType.CURRENT_PLAN
                    )
                )

                val cards = ArrayList<CardData>()
                cards.add(customer)

                if (billings.isNullOrEmpty()) {
                    throw Exception("No Billings Information Available")
                }

                // The whole list is published at once, so observers never see a partly built list.
                billingsData.postValue(billings)

            } catch (e: Exception) {
                // Any exception, whether a GraphQL error, missing data or a parsing failure, ends
                // here and lets the footer offer a retry.
                footerStateData.postValue(PagingFooterViewModel.State.TRY_AGAIN)
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * Publishes the Stripe secrets through stripeSecrets; failures share errorEvent with the
     * billing fetch.
     */
    fun fetchStripeSecretsAndKeys() {
        viewModelScope.launch(dispatcher) {
            try {
                // No fetch policy is set, so this query follows whatever defaults the Apollo
                // client was built with.
                val response =
                    dataService.apolloClient.query(StripeSecretsAndKeysQuery())
                        .await()
                val exception = response.errors?.firstOrNull()?.let { ApolloErrorException(it) }
                if (exception != null) {
                    throw exception
                }
                val stripeSecretsAndKeys = response.data?.stripeSecretsAndKeys
                    ?: throw IllegalStateException("StripeSecretsAndKeysQuery returned no stripeSecretsAndKeys!")
                stripeSecretsData.postValue(stripeSecretsAndKeys)
            } catch (e: Exception) {
                errorEvent.postValue(e)
            }
        }
    }

    /**
     * Runs in the caller's coroutine context and throws on failure, so the caller must catch
     * errors. Only a returned status is posted to renewalStatus.
     */
    suspend fun renewSubscription() {
        val mutationResponse = dataService.apolloClient.mutate(RenewSubscriptionMutation()).await()
        val exception = mutationResponse.errors?.firstOrNull()?.let { ApolloErrorException(it) }
        if (exception != null) throw exception

        val result = mutationResponse.data?.renewSubscription?.subscriptionStatus
            ?: throw IllegalStateException("RenewSubscriptionMutation returned no subscriptionStatus!")
        renewalStatus.postValue(result)
    }

    /**
     * A successful GraphQL response can still be a failure. A non-null errorMessage in the payload
     * is rethrown as a plain Exception, and resubscribeResult is then never posted.
     */
    suspend fun resubscribeBusiness() {
        val mutationResponse = dataService.apolloClient.mutate(ResubscribeBusinessMutation()).await()
        val exception = mutationResponse.errors?.firstOrNull()?.let { ApolloErrorException(it) }
        if (exception != null) throw exception

        val result = mutationResponse.data?.resubscribeBusiness
            ?: throw IllegalStateException("ResubscribeBusinessMutation returned no result!")

        val errorMessage = result.errorMessage
        if (errorMessage != null) {
            throw Exception(errorMessage)
        }

        resubscribeResult.postValue(result)
    }

    /**
     * Like the other mutations, this throws to the caller instead of posting to errorEvent.
     */
    suspend fun cancelSubscription() {
        val mutationResponse = dataService.apolloClient.mutate(CancelSubscriptionMutation()).await()
        val exception = mutationResponse.errors?.firstOrNull()?.let { ApolloErrorException(it) }
        if (exception != null) throw exception

        val result = mutationResponse.data
            ?: throw IllegalStateException("RenewSubscriptionMutation returned no result!")
        // The cancelSubscription value from the mutation is what renewSubscriptionResult observers
        // receive.
        renewSubscriptionResult.postValue(result.cancelSubscription)
    }
}
