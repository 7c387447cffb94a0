/*
 * Stand-in for OneSignal's notification (com.onesignal:OneSignal), whose real client talks to
 * OneSignal's own servers and can't work here: the notification with its payload.
 */
package com.onesignal;

public class OSNotification {

    public OSNotificationPayload payload;

    public OSNotification() {
    }
}
