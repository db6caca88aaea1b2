/*
 * Collects a ComponentModule and an owner for a SubComponent that is built on the AppComponent
 * given to the constructor. setModule returns the builder so calls can be chained, and both values
 * have to be set before build is called.
 */
package app.di2;

import androidx.compose.ui.platform.v3_2;

public final class AppComponentBuilder implements ComponentBuilder {
    public ComponentModule module;
    public androidx.lifecycle.s0_2 owner;
    public final AppComponent appComponent;

    public AppComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AppComponentBuilder setModule(ComponentModule module) {
        this.module = module;
        return this;
    }

    public final SubComponent build() {
        // Verifies that the required values have been supplied.
        v3_2.g(ComponentModule.class, this.module);
        v3_2.g(androidx.lifecycle.s0_2.class, this.owner);
        ComponentModule module = this.module;
        androidx.lifecycle.s0_2 owner = this.owner;
        AppComponent appComponent = this.appComponent;
        // Each call creates a new SubComponent from the current field values.
        return new SubComponent(appComponent, module, owner);
    }
}
