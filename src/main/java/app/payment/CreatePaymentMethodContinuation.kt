/*
 * Emits into a LiveData scope the result of calling execute on the view model's F, with the
 * repository and payment params built from its C and D. createPaymentMethod runs that emission
 * inside withContext on the view model's H, so the call and the emit happen on that context.
 */
package app.payment

import androidx.lifecycle.LiveDataScope
import com.stripe.android.googlepaylauncher.StripeGooglePayViewModel
import di.providers.PaymentProviders
import kotlinx.coroutines.withContext
import model.PaymentMethod
import model.PaymentRepository

/** Creates the payment method on the view model's coroutine context and emits the outcome. */
suspend fun LiveDataScope<Result<PaymentMethod>>.createPaymentMethod(
    viewModel: StripeGooglePayViewModel,
    paymentRepository: PaymentRepository,
) = withContext(viewModel.H) { emitPaymentMethod(viewModel, paymentRepository) }

suspend fun LiveDataScope<Result<PaymentMethod>>.emitPaymentMethod(
    viewModel: StripeGooglePayViewModel,
    paymentRepository: PaymentRepository,
) {
    // runCatching turns any exception from execute into a failed Result, so a failure is still
    // emitted to observers instead of leaving the LiveData block.
    emit(
        kotlin.runCatching {
            // requireNotNull throws IllegalArgumentException when execute returns null, and
            // runCatching then emits that as a failed Result.
            requireNotNull(
                viewModel.F
                    .execute(
                        paymentRepository = paymentRepository,
                        params = PaymentProviders.PaymentParams(
                            amount = viewModel.C,
                            currency = viewModel.D,
                        ),
                    )
            )
        },
    )
}
