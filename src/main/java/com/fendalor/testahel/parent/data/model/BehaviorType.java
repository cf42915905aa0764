/*
 * Describes one behavior type by index, code and display name, and passes through a Parcel by
 * writing and reading those three fields in the same order. The nested BehaviorTypeEnum holds the
 * string values "good" and "bad".
 */
package com.fendalor.testahel.parent.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BehaviorType implements Parcelable {

    private int index;
    private String code;
    private String name;

    public BehaviorType() {
    }

    public BehaviorType(int index, String code, String name) {
        this.index = index;
        this.code = code;
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads index, code and name in the order writeToParcel writes them; changing one side without
     * the other shifts the values.
     */
    protected BehaviorType(Parcel in) {
        index = in.readInt();
        code = in.readString();
        name = in.readString();
    }

    public static final Creator<BehaviorType> CREATOR = new Creator<BehaviorType>() {
        @Override
        public BehaviorType createFromParcel(Parcel in) {
            return new BehaviorType(in);
        }

        @Override
        public BehaviorType[] newArray(int size) {
            return new BehaviorType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(code);
        dest.writeString(name);
    }

    /**
     * Each constant carries a lowercase string returned by getValue; GOOD gives "good".
     */
    public enum BehaviorTypeEnum {
        GOOD("good"),
        BAD("bad");

        private final String value;

        BehaviorTypeEnum(String i) {
            this.value = i;
        }

        public String getValue() {
            return value;
        }
    }
}
