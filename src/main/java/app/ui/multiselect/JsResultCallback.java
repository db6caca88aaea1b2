package app.ui.multiselect;

import android.webkit.ValueCallback;

import com.raltafen.chalkboard.ui.custom.WebViewFragment$PageClient;

public final class JsResultCallback implements ValueCallback {
    /**
     * The script result passed in is never used; only a static field is read.
     */
    @Override
    public final void onReceiveValue(Object obj) {
        int i = WebViewFragment$PageClient.initMarker;
    }
}
