/*
 * Stand-in for OneSignal's notification action (com.onesignal:OneSignal), whose real client talks
 * to OneSignal's own servers and can't work here: how the notification was acted on.
 */
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType {
        Opened
    }

    public ActionType type;

    public OSNotificationAction() {
    }
}
