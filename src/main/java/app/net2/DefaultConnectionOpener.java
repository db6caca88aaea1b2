/*
 * Creates HttpURLConnection objects for https URIs given as an android Uri, with a 15-second
 * connect timeout, a 10-second read timeout and redirects turned off; the shared INSTANCE holds no
 * state.
 */
package app.net2;

import android.net.Uri;

import util.Bytes;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public final class DefaultConnectionOpener implements ConnectionOpener {
    public static final DefaultConnectionOpener INSTANCE = new DefaultConnectionOpener();

    public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    public HttpURLConnection openConnection(Uri url) throws IOException {
        if (url == null) {
            throw new NullPointerException("url must not be null");
        }
        // The scheme comparison is exact and case-sensitive, and is passed to checkArgument before
        // any URL or connection object exists.
        Bytes.checkArgument("https".equals(url.getScheme()), "only https connections are permitted");

        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);

        // redirects are not followed
        connection.setInstanceFollowRedirects(false);

        return connection;
    }
}
