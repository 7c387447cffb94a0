/*
 * Stand-in for OneSignal's opened-notification result (com.onesignal:OneSignal), whose real client
 * talks to OneSignal's own servers and can't work here: what was tapped (action) and which
 * notification (notification). Built by whoever plays the tap and passed to the
 * NotificationOpenedHandler.
 */
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;

    public OSNotificationOpenResult() {
    }
}
