/*
 * Mutable body for a sticker assignment, holding an item uid, a sticker id and an assignedAt
 * number, each mapped to a snake_case JSON key.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StickerRequest {

    /**
     * These fields use boxed types, so unset values stay null. Gson skips null fields by default,
     * which means an unset value is left out of the JSON instead of being sent as 0.
     */
    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("sticker_id")
    private Integer stickerId;

    @Expose
    @SerializedName("assigned_at")
    private Long assignedAt;

    public StickerRequest() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getStickerId() {
        return stickerId;
    }

    public void setStickerId(Integer stickerId) {
        this.stickerId = stickerId;
    }

    public Long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(Long assignedAt) {
        this.assignedAt = assignedAt;
    }

    @Override
    public String toString() {
        return "ChildSticker{" +
                "id='" + uid + '\'' +
                ", stickerId='" + stickerId + '\'' +
                ", assignedAt=" + assignedAt +
                '}';
    }
}
