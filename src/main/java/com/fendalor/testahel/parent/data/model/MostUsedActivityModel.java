/*
 * One entry of a most-used activities list, read from JSON by Gson, with helpers that turn its
 * type string into display text, an icon and two colors. Every type switch handles "bad behavior",
 * "good behavior" and "skill" explicitly and sends any other value to the goal branch. Only
 * getColor touches storage: it opens the default Realm and asks the suggested-category, skill or
 * goal DAO for a stored color string.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.database.SuggestedBehaviorCategoryDao;
import com.fendalor.testahel.parent.data.database.SuggestedGoalDao;
import com.fendalor.testahel.parent.data.database.SuggestedSkillDao;
import com.fendalor.testahel.parent.utils.LocaleHelper;

import io.realm.Realm;

import java.io.Serializable;
import java.util.Locale;

public class MostUsedActivityModel implements Serializable {

    @Expose
    @SerializedName("name_en")
    private String nameEn;
    @Expose
    @SerializedName("name_ar")
    private String nameAr;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * The fields use boxed types, so values missing from the JSON stay null rather than becoming
     * 0.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("created_at")
    private Long createdAt;
    @Expose
    @SerializedName("updated_at")
    private Long updatedAt;

    @Expose
    @SerializedName("use_count")
    private Integer useCount;


    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    /**
     * Returns the Arabic name only when LocaleHelper reports "ar", and nameEn for any other
     * language.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return nameAr;
        } else return nameEn;
    }


    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public Integer getUseCount() {
        return useCount;
    }

    public void setUseCount(Integer useCount) {
        this.useCount = useCount;
    }

    /**
     * Both branches format with Locale.ENGLISH, so the number keeps Western digits. For example, a
     * useCount of 5 gives "5 use" in English.
     */
    public String getUseCount(Context context) {
        if (LocaleHelper.getLanguage(context).equals("ar")) {
            return String.format(Locale.ENGLISH, "%d استخدم", useCount);
        } else return String.format(Locale.ENGLISH, "%d use", useCount);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * A Java switch on a null String throws NullPointerException, so type must be set before
     * calling this method, getTypeImage, getColor or getTypeColorText.
     */
    public String getType(Context context) {
        switch (type) {
            case "bad behavior":
                return context.getString(R.string.bad_behavior);
            case "good behavior":
                return context.getString(R.string.good_behavior);
            case "skill":
                return context.getString(R.string.skills);
            default:
                return context.getString(R.string.goals);
        }
    }

    public int getTypeImage() {
        switch (type) {
            case "bad behavior":
                return R.drawable.ic_bad_behaviour_trending;
            case "good behavior":
                return R.drawable.ic_good_behaviour;
            case "skill":
                return R.drawable.ic_skill_trending;
            default:
                return R.drawable.ic_target_trending;
        }
    }

    public int getColor(Context context) {
        // try-with-resources closes the Realm instance after the color is read, including on the
        // returns inside the switch.
        try (Realm realm = Realm.getDefaultInstance()) {
            switch (type) {
                case "bad behavior":
                case "good behavior":
                    SuggestedBehaviorCategoryDao suggestedBehaviorCategoryDao = new SuggestedBehaviorCategoryDao(realm);
                    // Both behavior types look up the color by category id converted to a string,
                    // so a null categoryId becomes the text "null". Color.parseColor throws
                    // IllegalArgumentException if the stored string is not a valid color.
                    return Color.parseColor(suggestedBehaviorCategoryDao.getColorFromIDFirst(String.valueOf(getCategoryId())));
                case "skill":
                    return Color.parseColor(new SuggestedSkillDao(realm).findColor());
                default:
                    return Color.parseColor(new SuggestedGoalDao(realm).findColor());
            }
        }
    }

    /**
     * Returns a fixed text color per type and needs no Realm. Both behavior types share one value,
     * skill has its own, and any other type gets the goal color.
     */
    public int getTypeColorText(Context context) {
        switch (type) {
            case "bad behavior":
            case "good behavior":
                return Color.parseColor("#2075A3");
            case "skill":
                return Color.parseColor("#6257A3");
            default:
                return Color.parseColor("#7D4193");
        }
    }
}
