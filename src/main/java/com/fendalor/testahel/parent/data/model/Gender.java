package com.fendalor.testahel.parent.data.model;

/**
 * A child's sex as offered in the pickers; code is what is stored and sent.
 */
public class Gender {

    private int index;
    private String code;
    private String name;

    public Gender(int index, String code, String name) {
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
     * Each constant carries the sex code stored on a child, which getValue returns.
     */
    public enum GenderType {
        MALE("male"),
        FEMALE("female");

        private final String value;

        GenderType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
