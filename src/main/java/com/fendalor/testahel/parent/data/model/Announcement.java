/*
 * Holds one announcement as Gson reads it and lets it move between Android components as a
 * Parcelable. The two booleans go into the parcel as one byte each and come back by testing for
 * nonzero. The five strings follow in a fixed order, so the Parcel constructor and writeToParcel
 * must list the fields in the same order. Text comes in Arabic and English fields, and the getters
 * leave the choice between them to callers.
 */
package com.fendalor.testahel.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The current announcement: shown as a banner on the home screen and in full on its own screen,
 * where buttonStatus decides whether the button is shown. status false hides it.
 */
public class Announcement implements Parcelable {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("button_status")
    @Expose
    private boolean buttonStatus;
    @SerializedName("title_ar")
    @Expose
    private String titleAr;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    @SerializedName("body_ar")
    @Expose
    private String bodyAr;
    @SerializedName("body_en")
    @Expose
    private String bodyEn;
    @SerializedName("photo")
    @Expose
    private String photo;

    /**
     * No-argument constructor, used when an instance is created without a parcel.
     */
    public Announcement() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Announcement(Parcel in) {
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        status = in.readByte() != 0;
        buttonStatus = in.readByte() != 0;
        titleAr = in.readString();
        titleEn = in.readString();
        bodyAr = in.readString();
        bodyEn = in.readString();
        photo = in.readString();
    }

    /**
     * Lets Parcel rebuild single instances and typed arrays; Android looks up this exact public
     * static field name.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. A new field must be added
        // at the same position in the Parcel constructor, or every later field reads shifted.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeByte((byte) (buttonStatus ? 1 : 0));
        dest.writeString(titleAr);
        dest.writeString(titleEn);
        dest.writeString(bodyAr);
        dest.writeString(bodyEn);
        // A null string is written as a null marker and read back as null, so a missing photo
        // survives the round trip.
        dest.writeString(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(boolean buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public String getTitleAr() {
        return titleAr;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getBodyAr() {
        return bodyAr;
    }

    public String getBodyEn() {
        return bodyEn;
    }

    public String getPhoto() {
        return photo;
    }
}
