package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.item_no_customers_found (the picker's "no customer found" row); the
 * adapter looks its view up itself and hands it in with the row's mode.
 */
public final class ItemNoCustomersFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView phoneTextView;

  public final int mode;

  public ItemNoCustomersFoundBinding(@NonNull LinearLayoutCompat container,
      @NonNull AppCompatTextView phoneTextView, int mode) {
    this.container = container;
    this.phoneTextView = phoneTextView;
    this.mode = mode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
