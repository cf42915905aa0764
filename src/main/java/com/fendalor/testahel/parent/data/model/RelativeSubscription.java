/*
 * Immutable once built: the constructor sets the code and both names, and only getters follow. The
 * caller chooses which name to show.
 */
package com.fendalor.testahel.parent.data.model;

/**
 * A notification topic for one relation code, with its names.
 */
public class RelativeSubscription {

    private String code;
    private String nameAr;
    private String nameEn;

    public RelativeSubscription(String code, String nameAr, String nameEn) {
        this.code = code;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
    }

    public String getCode() {
        return code;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

}
