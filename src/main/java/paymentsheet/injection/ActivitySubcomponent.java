/*
 * Builds the payment sheet object e_2 for one activity. It combines the application, saved-state
 * handle and args captured here with values read from PaymentSheetComponent's provider fields at
 * the moment buildPaymentSheet runs.
 */
package paymentsheet.injection;

import android.app.Application;

import androidx.lifecycle.s0_2;

import com.stripe.android.paymentsheet.b_2;
import com.stripe.android.paymentsheet.e_2;

import components.ApiRequest;
import results.ActivityArgs;

/**
 * Subcomponent that creates the payment sheet object for an activity.
 */
public final class ActivitySubcomponent
        implements ApiRequest {
    public final PaymentSheetComponent component;

    public final ActivityArgs args;

    public final Application application;

    /**
     * The same handle is used twice below: it goes to e_2 directly and also into the b_2 built
     * alongside it.
     */
    public final s0_2 savedStateHandle;

    public ActivitySubcomponent(
            final PaymentSheetComponent component,
            final Application application,
            final s0_2 savedStateHandle,
            final ActivityArgs args
    ) {
        this.component = component;
        this.args = args;
        this.application = application;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public e_2 buildPaymentSheet() {
        // Each call creates a new e_2 and a new b_2; every other argument is whatever the matching
        // component provider returns from get, so the provider fields must be assigned before this
        // runs.
        return new e_2(
                args,
                component.formNavigatorProvider.get(),
                component.launcherProvider.get(),
                component.sheetPresenterProvider.get(),
                component.coroutineContextProvider.get(),
                this.application,
                component.stripeRepositoryProvider.get(),
                component.analyticsProvider.get(),
                component.errorReporterProvider.get(),
                this.savedStateHandle,
                new b_2(component.linkLauncherProvider.get(), this.savedStateHandle)
        );
    }
}
