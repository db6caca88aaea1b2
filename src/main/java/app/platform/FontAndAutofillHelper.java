/*
 * Exposes two platform calls as static methods: setting font variation settings on a Paint, and
 * telling an AutofillManager that a view's value changed.
 */
package app.platform;

import android.graphics.Paint;
import android.view.View;
import android.view.autofill.AutofillManager;

public final class FontAndAutofillHelper {
    public static void setFontVariation(Paint paint, String str) {
        paint.setFontVariationSettings(str);
    }

    public static void notifyAutofillValueChanged(AutofillManager autofillManager, View view) {
        autofillManager.notifyValueChanged(view);
    }
}
