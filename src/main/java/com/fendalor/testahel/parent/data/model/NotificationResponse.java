/*
 * Carries the state of a notification screen to whoever observes it: a Status plus whatever data
 * that state needs. Static factories build each state. The list states fill flexibleItems, while
 * SELECT carries one chosen Notification. notifications is filled only by Gson from the JSON
 * "data" key and never by the constructors, so objects built through the factories return null
 * from getNotifications.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.data.model.utils.Links;
import com.fendalor.testahel.parent.data.model.utils.Meta;
import com.fendalor.testahel.parent.data.model.utils.Status;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class NotificationResponse {

    private Status status;
    @SerializedName("data")
    private List<Notification> notifications;
    /**
     * Ready-to-display adapter items; set only through the four-argument constructor.
     */
    private List<AbstractFlexibleItem> flexibleItems;
    private Links links;
    private Meta meta;
    private Notification selectedNotification;

    public NotificationResponse(Status status, List<AbstractFlexibleItem> flexibleItems, Links links, Meta meta) {
        this.status = status;
        this.flexibleItems = flexibleItems;
        this.links = links;
        this.meta = meta;
    }

    /**
     * Used for the SELECT state: only status and selectedNotification are set, and the list, links
     * and meta stay null.
     */
    public NotificationResponse(Status status, Notification notification) {
        this.status = status;
        setSelectedNotification(notification);
    }

    /**
     * LOADING, NO_INTERNET and SERVER_ERROR carry no data, with every list, links and meta field
     * null, so observers have to check getStatus before reading anything else.
     */
    public static NotificationResponse loading() {
        return new NotificationResponse(Status.LOADING, null, null, null);
    }

    /**
     * Success carries only the item list; links and meta stay null here.
     */
    public static NotificationResponse success(List<AbstractFlexibleItem> flexibleItems) {
        return new NotificationResponse(Status.SUCCESS, flexibleItems, null, null);
    }

    public static NotificationResponse noInternetConnection() {
        return new NotificationResponse(Status.NO_INTERNET, null, null, null);
    }

    public static NotificationResponse serverError() {
        return new NotificationResponse(Status.SERVER_ERROR, null, null, null);
    }

    public static NotificationResponse selectNotification(Notification notification) {
        return new NotificationResponse(Status.SELECT, notification);
    }

    public Status getStatus() {
        return this.status;
    }

    public List<Notification> getNotifications() {
        return notifications;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

    public List<AbstractFlexibleItem> getFlexibleItems() {
        return flexibleItems;
    }

    public Notification getSelectedNotification() {
        return selectedNotification;
    }

    public void setSelectedNotification(Notification selectedNotification) {
        this.selectedNotification = selectedNotification;
    }
}
