/*
 * Collects the q_2.a_2 arguments through a chaining setter and then assembles a FragmentComponent
 * in build, tied to the AppComponent given at construction.
 */
package app.di3;

import androidx.compose.ui.platform.v3_2;
import androidx.lifecycle.s0_2;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.q_2;

public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {

  public final AppComponent appComponent;

  public s0_2 savedStateOwner;

  public q_2.a_2 arguments;

  public FragmentComponentBuilderImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final FragmentComponentBuilderImpl setArguments(
      q_2.a_2 arguments) {
    this.arguments = arguments;
    return this;
  }

  public final FragmentComponent build() {
    // Each field is handed with its class to v3_2.g before the component is created from those
    // same values.
    v3_2.g(s0_2.class, savedStateOwner);
    v3_2.g(q_2.a_2.class, arguments);
    return new FragmentComponent(appComponent, savedStateOwner, arguments);
  }
}
