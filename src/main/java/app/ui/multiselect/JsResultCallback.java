package app.ui.multiselect;

import android.webkit.ValueCallback;

/**
 * The result callback of the web view's injected message listener script: the script returns
 * nothing the screen uses, so its result is dropped.
 */
public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
    }
}
