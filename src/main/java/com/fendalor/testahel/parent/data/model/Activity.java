/*
 * Holds a behavior, skill or goal item in one shape, with Arabic and English names, points, color
 * and timestamps, and converts it into the matching Behavior, Skill or Goal model. Each converter
 * copies the shared fields and marks the result active whatever isActive holds. Each also carries
 * isChangedLocally and the selection flag across. getName picks the display name from the app
 * locale.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.fendalor.testahel.parent.utils.LocaleHelper;

public class Activity {
    private String id;
    private String nameAr;
    private String nameEn;
    private String color;
    private int points;
    private String type;
    private long createdAt;
    private long updatedAt;
    private String childGoalId;
    private long assignedAt;
    /**
     * Boxed so an item without a category holds null; toBehavior passes that null through
     * unchanged.
     */
    private Integer categoryId;
    /**
     * Integer flags; in the DAO queries, isActive 1 means live and 0 means soft-deleted, and
     * isChangedLocally 1 marks a row awaiting sync.
     */
    private int isActive;
    private int isChangedLocally;
    /**
     * Copied into every converted model by setSelected.
     */
    private boolean isSelected;
    private String behaviorType;

    private int percentage;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Any language code other than "ar" falls back to nameEn; for example, "fr" shows the English
     * name.
     */
    public String getName(Context ctx) {
        return LocaleHelper.getLanguage(ctx).equals("ar") ? nameAr : nameEn;
    }

    public String getChildGoalId() {
        return childGoalId;
    }

    public void setChildGoalId(String childGoalId) {
        this.childGoalId = childGoalId;
    }

    /**
     * color must hold a decimal integer string: "16777215" parses, but null or a "#..." value
     * throws NumberFormatException and no Behavior is returned. The type is taken from
     * behaviorType, not the type field, and assignedAt is not copied.
     */
    public Behavior toBehavior() {
        Behavior behavior = new Behavior();
        behavior.setActive(1);
        behavior.setCategoryId(getCategoryId());
        behavior.setCreatedAt(getCreatedAt());
        behavior.setUpdatedAt(getUpdatedAt());
        behavior.setNameAr(getNameAr());
        behavior.setNameEn(getNameEn());
        behavior.setPoints(getPoints());
        behavior.setId(getId());
        behavior.setIsChangedLocally(getIsChangedLocally());
        behavior.setColor(Integer.parseInt(getColor()));
        behavior.setType(getBehaviorType());
        behavior.setSelected(isSelected());

        return behavior;
    }

    /**
     * Color stays a string here. categoryId, childGoalId, percentage, assignedAt and both type
     * fields are not copied.
     */
    public Skill toSkill() {
        Skill behavior = new Skill();
        behavior.setIsActive(1);
        behavior.setCreatedAt(getCreatedAt());
        behavior.setUpdatedAt(getUpdatedAt());
        behavior.setNameAr(getNameAr());
        behavior.setNameEn(getNameEn());
        behavior.setPoints(getPoints());
        behavior.setId(getId());
        behavior.setIsChangedLocally(getIsChangedLocally());
        behavior.setColor(getColor());
        behavior.setSelected(isSelected());
        return behavior;
    }

    /**
     * The only converter that keeps childGoalId and percentage; categoryId, assignedAt and the
     * type fields are dropped.
     */
    public Goal toGoal() {
        Goal behavior = new Goal();
        behavior.setIsActive(1);
        behavior.setCreatedAt(getCreatedAt());
        behavior.setUpdatedAt(getUpdatedAt());
        behavior.setNameAr(getNameAr());
        behavior.setNameEn(getNameEn());
        behavior.setPoints(getPoints());
        behavior.setId(getId());
        behavior.setChildGoalId(getChildGoalId());
        behavior.setPercentage(getPercentage());
        behavior.setIsChangedLocally(getIsChangedLocally());
        behavior.setColor(getColor());
        behavior.setSelected(isSelected());

        return behavior;
    }

}
