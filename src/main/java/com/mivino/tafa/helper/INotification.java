/*
 * Listener with one method receiving a NotificationClickedEvent.
 */
package com.mivino.tafa.helper;

public interface INotification {
    public void isClicked(NotificationClickedEvent event);
}
