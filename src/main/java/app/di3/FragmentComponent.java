/*
 * Holds the three values a fragment-level component needs: the owning AppComponent, the s0_2 value
 * kept as savedStateOwner, and the q_2.a_2 arguments, all fixed at construction.
 */
package app.di3;

import androidx.lifecycle.s0_2;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.q_2;

public final class FragmentComponent {

  public final AppComponent appComponent;

  public final q_2.a_2 arguments;

  public final s0_2 savedStateOwner;

  public FragmentComponent(AppComponent appComponent, s0_2 savedStateOwner,
      q_2.a_2 arguments) {
    this.appComponent = appComponent;
    this.arguments = arguments;
    this.savedStateOwner = savedStateOwner;
  }
}
