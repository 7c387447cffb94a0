/*
 * Sets up app-wide services when the process starts and records which push notification, if any,
 * the user tapped. onCreate initialises Hawk, the app fonts and OneSignal. OneSignal's opened
 * handler turns a notification's extra data into a NotificationClickedEvent kept in a static
 * field.
 */
package com.mivino.tafa;

import android.app.Application;
import android.os.StrictMode;

import com.mivino.tafa.helper.NotificationClickedEvent;
import com.mivino.tafa.utilities.AppFonts;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

public class TafaAplication extends Application {
    /**
     * Last tapped notification of a recognised type. It stays null until one arrives and is
     * overwritten by each later match.
     */
    public static NotificationClickedEvent notificationClickedEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(getApplicationContext())
                .build();

        AppFonts.initFonts(getApplicationContext());

        // Shows notifications even while the app is in the foreground and routes taps to the
        // handler below.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy with no checks enabled, replacing any policy set earlier.
        StrictMode.setVmPolicy(builder.build());


    }

    // This fires when a notification is opened by tapping on it.
    public class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        // This fires when a notification is opened by tapping on it.
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;

            // Notifications without additional data are ignored and leave the stored event
            // unchanged.
            if (data != null) {
                String type = data.optString("type", null);
                if ("secondhand".equals(type)) {
                    String notifId = data.optString("notification_id", null);
                    String title = data.optString("title", null);
                    notificationClickedEvent = new NotificationClickedEvent(type, notifId, title);
                }

                if ("notification".equals(type)) {
                    // Unlike the secondhand branch, a missing notification_id here yields an empty
                    // string, not null.
                    String notifId = data.optString("notification_id");
                    notificationClickedEvent = new NotificationClickedEvent(type, notifId);
                }
            }
        }
    }


}
