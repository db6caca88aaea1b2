/*
 * Collects the application, saved-state handle and args one setter at a time, then turns them into
 * an ActivitySubcomponent tied to the component this builder was created with.
 */
package paymentsheet.injection;

import android.app.Application;

import androidx.compose.ui.platform.v3_2;
import androidx.lifecycle.s0_2;

import components.ApiRequest;
import results.ActivityArgs;

/**
 * Builder for the activity subcomponent.
 */
public final class ActivitySubcomponentBuilder implements ApiRequest.RequestBuilder {
    public final PaymentSheetComponent component;

    public Application application;

    public ActivityArgs args;

    public s0_2 savedStateHandle;

    public ActivitySubcomponentBuilder(PaymentSheetComponent component) {
        this.component = component;
    }

    /**
     * Each setter stores the value as given and returns this for chaining; setters can run in any
     * order, and a repeated call replaces the earlier value.
     */
    @Override
    public ApiRequest.RequestBuilder setSavedStateHandle(
            s0_2 savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public ApiRequest.RequestBuilder setApplication(
            Application application) {
        this.application = application;
        return this;
    }

    @Override
    public ApiRequest.RequestBuilder setArgs(ActivityArgs args) {
        this.args = args;
        return this;
    }

    /**
     * Each of the three values is passed to v3_2.g together with its class before use; each build
     * returns a new subcomponent holding the values current at that moment, so the builder can be
     * reused.
     */
    @Override
    public ApiRequest build() {
        v3_2.g(Application.class, application);
        v3_2.g(s0_2.class, savedStateHandle);
        v3_2.g(ActivityArgs.class, args);
        return new ActivitySubcomponent(component, application, savedStateHandle, args);
    }
}
