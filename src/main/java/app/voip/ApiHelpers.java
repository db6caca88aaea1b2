/*
 * Static pass-throughs to Magnifier.getHeight and NotificationChannelGroup.isBlocked, so callers
 * reach these Android platform methods through one class.
 */
package app.voip;

import android.app.NotificationChannelGroup;
import android.widget.Magnifier;

public final class ApiHelpers {
    public static int getMagnifierHeight(Magnifier magnifier) {
        return magnifier.getHeight();
    }

    public static boolean isNotificationGroupBlocked(NotificationChannelGroup group) {
        return group.isBlocked();
    }
}
