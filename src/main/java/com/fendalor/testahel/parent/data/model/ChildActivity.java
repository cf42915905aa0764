/*
 * ChildActivity is a plain in-memory holder, with no persistence or Gson annotations, for fields
 * shared by behaviors, skills and goals, plus fields only some of them use, such as behaviorType,
 * color, percentage and childGoalId. getName chooses the Arabic or English name from the language
 * LocaleHelper reports for a Context. toBehavior, toSkill and toGoal copy the shared fields into a
 * new ChildBehavior, ChildSkill or ChildGoal, and each result is marked active.
 */
package com.fendalor.testahel.parent.data.model;

import android.content.Context;

import com.fendalor.testahel.parent.utils.LocaleHelper;

public class ChildActivity {

  private String id;
  private String behaviorType;

  private String nameAr;

  private String nameEn;

  private int points;

  private String type;

  private String activityId;

  private int patchNumber;

  private int isActive;

  private int isChangedLocally;

  private long assignedAt;

  /**
   * Boxed Integer, so it can be null when no category is set. toBehavior passes it through as it
   * is.
   */
  private Integer categoryId;

  private boolean isSelected;

  private long updatedAt;

  private long createdAt;

  private String color;

  private int percentage;

  private String childGoalId;

  public void setActivityId(String activityId) {
    this.activityId = activityId;
  }

  public String getActivityId() {
    return activityId;
  }

  public void setPatchNumber(int patchNumber) {
    this.patchNumber = patchNumber;
  }

  public int getPatchNumber() {
    return patchNumber;
  }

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

  public void setSelected(final boolean selected) {
    isSelected = selected;
  }

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public String getBehaviorType() {
    return behaviorType;
  }

  public void setBehaviorType(final String behaviorType) {
    this.behaviorType = behaviorType;
  }

  public String getNameAr() {
    return nameAr;
  }

  public String getColor() {
    return color;
  }

  public void setColor(final String color) {
    this.color = color;
  }

  public void setNameAr(final String nameAr) {
    this.nameAr = nameAr;
  }

  public String getNameEn() {
    return nameEn;
  }

  public void setNameEn(final String nameEn) {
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

  public void setType(final String type) {
    this.type = type;
  }

  public long getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(final long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(final long createdAt) {
    this.createdAt = createdAt;
  }

  public String getName(Context context) {
    // nameAr is returned only when the language string equals exactly "ar". Any other value, such
    // as "en" or "fr", gives nameEn, which may itself be null if it was never set.
    if (LocaleHelper.getLanguage(context).equals("ar")) {
      return nameAr;
    } else {
      return nameEn;
    }
  }

  public String getChildGoalId() {
    return childGoalId;
  }

  public void setChildGoalId(final String childGoalId) {
    this.childGoalId = childGoalId;
  }

  /**
   * isActive is forced to 1 whatever this object's flag holds. The behavior's type comes from
   * behaviorType, not from the type field. patchNumber, activityId, color, percentage and
   * childGoalId are not carried over.
   */
  public ChildBehavior toBehavior() {
    ChildBehavior childBehavior = new ChildBehavior();
    childBehavior.setIsActive(1);
    childBehavior.setCategoryId(getCategoryId());
    childBehavior.setCreatedAt(getCreatedAt());
    childBehavior.setUpdatedAt(getUpdatedAt());
    childBehavior.setNameAr(getNameAr());
    childBehavior.setNameEn(getNameEn());
    childBehavior.setAssignedAt(getAssignedAt());
    childBehavior.setPoints(getPoints());
    childBehavior.setId(getId());
    childBehavior.setIsChangedLocally(getIsChangedLocally());
    childBehavior.setCategoryId(getCategoryId());
    childBehavior.setType(getBehaviorType());
    return childBehavior;
  }

  /**
   * Unlike toBehavior, the skill receives color but no category or type. patchNumber, activityId
   * and childGoalId are not copied either.
   */
  public ChildSkill toSkill() {
    ChildSkill childSkill = new ChildSkill();
    childSkill.setIsActive(1);
    childSkill.setCreatedAt(getCreatedAt());
    childSkill.setUpdatedAt(getUpdatedAt());
    childSkill.setNameAr(getNameAr());
    childSkill.setNameEn(getNameEn());
    childSkill.setAssignedAt(getAssignedAt());
    childSkill.setPoints(getPoints());
    childSkill.setId(getId());
    childSkill.setIsChangedLocally(getIsChangedLocally());
    childSkill.setColor(getColor());
    return childSkill;
  }

  /**
   * The goal receives percentage and color but not patchNumber or childGoalId.
   * Child.createNewChlidFromPatch later scores a goal only when its percentage is exactly 100.
   */
  public ChildGoal toGoal(){
    ChildGoal childGoal = new ChildGoal();
    childGoal.setIsActive(1);
    childGoal.setCreatedAt(getCreatedAt());
    childGoal.setUpdatedAt(getUpdatedAt());
    childGoal.setAssignedAt(getAssignedAt());
    childGoal.setNameAr(getNameAr());
    childGoal.setNameEn(getNameEn());
    childGoal.setPoints(getPoints());
    childGoal.setId(getId());
    childGoal.setPercentage(getPercentage());
    childGoal.setIsChangedLocally(getIsChangedLocally());
    childGoal.setColor(getColor());
    return childGoal;
  }
}
