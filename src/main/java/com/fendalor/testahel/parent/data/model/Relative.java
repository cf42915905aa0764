package com.fendalor.testahel.parent.data.model;

/**
 * The parent's relation to the children as offered in the pickers; code is what is stored and sent.
 */
public class Relative {

    private int index;
    private String code;
    private String name;

    public Relative(int index, String code, String name) {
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
