/*
 * Stand-in for the OneSignal push client (com.onesignal:OneSignal), whose real client registers the
 * device with OneSignal's own servers and can't work here. It keeps the handlers the app registers
 * and lets the app start: startInit(...).init() keeps the NotificationOpenedHandler (a run or test
 * gets it with getNotificationOpenedHandler and calls it as a tapped notification would); no server
 * registers this device, so no ids arrive for idsAvailable.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    private static NotificationOpenedHandler notificationOpenedHandler;
    private static IdsAvailableHandler idsAvailableHandler;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The handler registered by the last init(), or null before any. */
    public static NotificationOpenedHandler getNotificationOpenedHandler() {
        return notificationOpenedHandler;
    }

    /** Kept; without a server registering this device no ids come to it. */
    public static void idsAvailable(IdsAvailableHandler handler) {
        idsAvailableHandler = handler;
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;

        private Builder() {
        }

        /** Notifications are not shown here, so how they show in focus changes nothing. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        /** There is no subscription here to end. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
            notificationOpenedHandler = openedHandler;
        }
    }
}
