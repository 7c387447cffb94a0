package com.mivino.tafa.helper;

/**
 * A tapped push notification: its type ("secondhand" or "notification"), the id of the item it
 * points at, and for second-hand notifications the title shown on the detail screen.
 */
public class NotificationClickedEvent {
    private String type;
    private String notification_id;
    private String title;

    public NotificationClickedEvent(String type, String notification_id, String title) {
        this.type = type;
        this.notification_id = notification_id;
        this.title = title;
    }

    public NotificationClickedEvent(String type, String notification_id) {
        this.type = type;
        this.notification_id = notification_id;
    }

    public String getType() {
        return type;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getTitle() {
        return title;
    }
}
