/*
 * Returns a notification channel group's id through one static pass-through method.
 */
package app.platform;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupUtils {
    public static String getGroupId(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getId();
    }
}
