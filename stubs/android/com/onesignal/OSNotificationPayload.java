/*
 * Stand-in for OneSignal's notification payload (com.onesignal:OneSignal), whose real client talks
 * to OneSignal's own servers and can't work here: the data the sender attached (additionalData).
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public JSONObject additionalData;

    public OSNotificationPayload() {
    }
}
