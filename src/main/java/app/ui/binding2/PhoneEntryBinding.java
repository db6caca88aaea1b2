/*
 * Holds a phone entry step under a LinearLayout root. It has two PhoneNumberAreaCodeField views,
 * one for the area code and one for the number, plus back and next AppButtons. The fields are set
 * once, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltafen.chalkboard.ui.custom.PhoneNumberAreaCodeField;
import com.raltafen.chalkboard.ui.custom.buttons.AppButton;

public final class PhoneEntryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PhoneNumberAreaCodeField areaCode;

    @NonNull
    public final AppButton backButton;

    @NonNull
    public final AppButton nextButton;

    @NonNull
    public final PhoneNumberAreaCodeField phoneNumber;

    /**
     * Buttons come before the fields, back then next, and the area code comes before the number.
     * Both pairs share a type, so the order is the only guard.
     */
    public PhoneEntryBinding(@NonNull LinearLayout rootView,
            @NonNull AppButton backButton, @NonNull AppButton nextButton,
            @NonNull PhoneNumberAreaCodeField areaCode, @NonNull PhoneNumberAreaCodeField phoneNumber) {
        this.rootView = rootView;
        this.areaCode = areaCode;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
