package com.fendalor.testahel.parent.data.model;

/**
 * An app language as offered in the settings; code is "ar" or "en".
 */
public class Language {

    private String code;
    private String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
