package com.fendalor.testahel.parent.data.model;

/**
 * The parent's sex as offered in the pickers; code is what is stored and sent.
 */
public class GenderOptional {

    private int index;
    private String code;
    private String name;

    public GenderOptional(int index, String code, String name) {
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

}
