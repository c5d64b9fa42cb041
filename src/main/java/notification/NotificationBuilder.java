package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Holds the parts of a notification as fields and builds it with NotificationCompat.Builder.
 */
public final class NotificationBuilder {

    /**
     * Texts longer than this are cut, as NotificationCompat does.
     */
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    /**
     * Only its icon is read, as the small icon.
     */
    public final Notification notification = new Notification();
    /**
     * Fields not set go through as defaults: color 0, priority 0 (PRIORITY_DEFAULT), and null
     * texts and intent.
     */
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null passes through. For example, a 6000-char text keeps its first 5120 characters.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null) return null;
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public final Notification build() {
        // A fresh compat builder on each call reads the fields now, so later changes affect only
        // later builds.
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .build();
    }
}
