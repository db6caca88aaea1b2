/*
 * Supplies a fresh FragmentComponentBuilderImpl on each get call, each one bound to the same
 * AppComponent through its self field.
 */
package app.di3;

import cq.Provider;

public final class ComponentBuilderProvider implements Provider {

  public final AppComponent appComponent;

  public ComponentBuilderProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final Object get() {
    return new FragmentComponentBuilderImpl(appComponent.self);
  }
}
