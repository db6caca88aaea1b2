package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.item_select_customer_header (the title row above a customer list); the
 * adapter looks its view up itself and hands it in with the row's mode.
 */
public final class ItemSelectCustomerHeaderBinding implements ViewBinding {
  public final int mode;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout container;

  public ItemSelectCustomerHeaderBinding(int mode, @NonNull TextView titleTextView,
      @NonNull LinearLayout container) {
    this.mode = mode;
    this.titleTextView = titleTextView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }
}
