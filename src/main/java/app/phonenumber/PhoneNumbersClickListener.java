/*
 * Click listener whose behaviour is fixed by the int given at construction. A value of 0 makes
 * clicks do nothing, and any other value opens a fixed form link through UrlLauncher.
 */
package app.phonenumber;

import android.view.View;

import app.navigation2.ExternalLinks;

import app.navigation2.UrlLauncher;

import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment;

public final class PhoneNumbersClickListener implements View.OnClickListener {

    public final int value;

    public PhoneNumbersClickListener(int value) {
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        switch(value) {
            // For example, new PhoneNumbersClickListener(0) ignores clicks, while 1 or -5 takes
            // the default branch.
            case (0):
                break;
            default:
                {
                    int stable = PhoneNumbersFragment.STABLE;
                    // Opens the external form
                    UrlLauncher.INSTANCE.openUrl("https://forms.example/to/FORM_ID", ExternalLinks.INSTANCE.getDEFAULT());
                    break;
                }
        }
    }
}
