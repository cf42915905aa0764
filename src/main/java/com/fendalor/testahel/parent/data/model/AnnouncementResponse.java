/*
 * Envelope for an announcement reply, where the JSON "data" key maps to announcement. The no-arg
 * constructor lets a deserializer build it, leaving announcement null when the key is absent.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.SerializedName;

public class AnnouncementResponse {
    @SerializedName("data")
    private Announcement announcement;

    public AnnouncementResponse(Announcement announcement) {
        this.announcement = announcement;
    }

    public AnnouncementResponse() {
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(Announcement announcement) {
        this.announcement = announcement;
    }
}
