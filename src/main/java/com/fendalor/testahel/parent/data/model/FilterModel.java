package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A merchant or category the prizes can be filtered by. Merchants carry one name, categories a name per language.
 */
public class FilterModel {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_ar")
    @Expose
    private String nameAr;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getNameForCategoryLocale(Context context) {
        return LocaleHelper.getLanguage(context).equals("ar") ? nameAr : nameEn;
    }

}
