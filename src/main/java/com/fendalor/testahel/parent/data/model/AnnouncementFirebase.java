/*
 * Plain holder for announcement flags and an update time. Boxed Boolean and Long fields let a
 * missing value stay null, distinct from false or 0. The implicit no-arg constructor and the
 * setters allow filling by a mapper.
 */
package com.fendalor.testahel.parent.data.model;

public class AnnouncementFirebase {

    private Boolean status;

    private Boolean buttonStatus;

    private Long updatedAt;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(Boolean buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
