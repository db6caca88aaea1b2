/*
 * Click listener whose onClick ignores the click and does nothing.
 */
package app.phonenumber;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {}

}
