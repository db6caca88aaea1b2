/*
 * Passes a view's focus changes to PhoneNumberAreaCodeField's static onFocusChanged, together with
 * the field and context captured at construction and the new focus state. The view argument is
 * ignored.
 */
package app.ui.multiselect;

import android.content.Context;
import android.view.View;

import com.raltafen.chalkboard.ui.custom.PhoneNumberAreaCodeField;

public final class AreaCodeFocusListener implements View.OnFocusChangeListener {

    public final PhoneNumberAreaCodeField areaCodeField;

    public final Context context;

    public AreaCodeFocusListener(PhoneNumberAreaCodeField phoneNumberAreaCodeField, Context context) {
        this.areaCodeField = phoneNumberAreaCodeField;
        this.context = context;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        PhoneNumberAreaCodeField.onFocusChanged(this.areaCodeField, this.context, hasFocus);
    }
}
