/*
 * Loads the subscription offer for the paywall and runs the purchase, reporting progress through
 * two LiveData states and an error event. prepareOffer checks the user's status first. An already
 * entitled user is marked completed; otherwise Purchases is asked for offerings, with handlers
 * that are given this model. applyStoreProduct fills the display fields and only then posts
 * OFFER_AVAILABLE. purchase posts TRANSACTION_STARTED and leaves the outcome to
 * PurchaseResultCallback, which writes the transaction state directly.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import android.app.Activity
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import paywall.OfferingsHandler
import paywall.PurchaseErrorHandler
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.StoreProduct
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.raltafen.chalkboard.utilities.PeriodType
import com.raltafen.chalkboard.utilities.UserStatus
import app.graphql.BillingInformationQuery
import app.voip.SingleLiveEvent
import app.voip.UserStatusChecker
import helpers.currencySymbol
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val userStatusChecker: UserStatusChecker,
) : ViewModel() {
    var selectedPackage: Package? = null
    /**
     * Stored by prepareOffer and read by OfferStateRenderer for the expired check and by
     * PurchaseResultCallback for the country code.
     */
    var userStatus: UserStatus? = null
    var autoRenewText: Spanned? = null

    val mutableOfferState = MutableLiveData<OfferState>()
    /**
     * Same object as mutableOfferState, so both names observe and set one state.
     */
    val offerState: MutableLiveData<OfferState> = mutableOfferState

    val mutableTransactionState = MutableLiveData<TransactionState>()
    val transactionState: MutableLiveData<TransactionState> = mutableTransactionState

    var packageIdentifier = ""
    var freeTrialDays = ""
    var subscriptionPeriodName = ""
    var originalPrice = ""
    var priceCurrencyCode = ""

    /**
     * Fired with a plain Exception when currencySymbol gives a blank result for the product's
     * currency.
     */
    val errorEvent = SingleLiveEvent<Throwable>()

    enum class OfferState {
        OFFER_REQUESTED,
        OFFER_AVAILABLE,
        OFFER_REQUEST_FAILED,
    }

    enum class TransactionState {
        TRANSACTION_STARTED,
        TRANSACTION_COMPLETED,
        TRANSACTION_FAILED,
    }

    /**
     * Does nothing without an application context; the subscription period, free-trial period and
     * original price must be non-null, or the !! throws a NullPointerException.
     */
    fun applyStoreProduct(product: StoreProduct) {
        ChalkboardApplication.appContext()?.let {
            val periodOriginal = BillingInformationQuery.parse(product.subscriptionPeriod!!)
            val periodFreeTrial = BillingInformationQuery.parse(product.freeTrialPeriod!!)

            priceCurrencyCode = currencySymbol(product.priceCurrencyCode)
            if (priceCurrencyCode.isBlank()) {
                errorEvent.value = Exception()
            } else {
                // Drops the first character, so "$9.99" becomes "9.99"; the symbol comes back from
                // priceCurrencyCode in the renew text.
                originalPrice = product.originalPrice!!.drop(1)
                subscriptionPeriodName = it.getString(periodOriginal!!.type.nameStringResId)
                // Week trials are turned into days, so a 2-week trial gives "14"; other period
                // types keep their raw count, so 3 days gives "3".
                freeTrialDays = if (periodFreeTrial?.type == PeriodType.Week) {
                    (periodFreeTrial.count * 7).toString()
                } else {
                    periodFreeTrial?.count.toString()
                }
                // The auto_renews string is filled with symbol, price and period name, then parsed
                // as HTML into styled text.
                autoRenewText =
                    HtmlCompat.fromHtml(
                        String.format(
                            it.getString(R.string.auto_renews),
                            priceCurrencyCode,
                            originalPrice,
                            subscriptionPeriodName
                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                this.packageIdentifier = selectedPackage?.identifier.orEmpty()
                // Set last, because the renderer reads the fields above as soon as this state
                // arrives.
                mutableOfferState.value = OfferState.OFFER_AVAILABLE
            }
        }
    }

    /**
     * Buys the selected package; the state turns to started before the store answers through
     * PurchaseResultCallback. Without a selected package nothing happens.
     */
    fun purchase(activity: Activity) {
        val selectedPackage = selectedPackage ?: return
        mutableTransactionState.value = TransactionState.TRANSACTION_STARTED
        Purchases.sharedInstance.purchasePackage(activity, selectedPackage, PurchaseResultCallback(this))
    }

    fun prepareOffer() {
        // The catch below only sees exceptions thrown inside this block, not errors the offering
        // handlers receive later.
        viewModelScope.launch {
            try {
                mutableOfferState.value = OfferState.OFFER_REQUESTED

                val status = userStatusChecker.fetchUserStatus()
                userStatus = status

                // These four statuses count as already subscribed, so no offer is loaded; a null
                // status or any other status, such as EXPIRED, goes to the offerings request.
                if (status != null && (status.subscriptionStatus == SubscriptionEntitlementStatus.ACTIVE
                            || status.subscriptionStatus == SubscriptionEntitlementStatus.CANCELLED
                            || status.subscriptionStatus == SubscriptionEntitlementStatus.PAST_DUE
                            || status.subscriptionStatus == SubscriptionEntitlementStatus.TRIALING)
                ) {
                    // A missing country code throws here and ends in OFFER_REQUEST_FAILED through
                    // the catch below.
                    if (status.countryCode == null) { throw IllegalStateException("Country code should be non-null when completing paywall") }
                    mutableTransactionState.value = TransactionState.TRANSACTION_COMPLETED
                } else {
                    Purchases.sharedInstance.getOfferingsWith(
                        PurchaseErrorHandler(this@PaywallViewModel),
                        OfferingsHandler(this@PaywallViewModel)
                    )
                }
            } catch (e: Exception) {
                // Any exception, a failed status fetch included, is shown as a failed offer
                // request.
                mutableOfferState.value = OfferState.OFFER_REQUEST_FAILED
            }
        }
    }
}
