/*
 * Holds one optional message per form field, twelve in all. Gson fills them from the server's
 * errors object by the snake_case keys, and local validation fills the same fields through the
 * setters. A null field means no error for that field, so one instance can describe any mix of
 * failed inputs.
 */
package com.fendalor.testahel.parent.data.model.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Field errors, from the server's "errors" object or set locally by validation. Each value is one message.
 */
public class TestahelError {

    /**
     * Each value must arrive as a JSON string, number or boolean. If the server sends a key as an
     * array of messages, Gson throws JsonSyntaxException while reading it.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    /**
     * birth_date, confirm_password, behavior_type, reward_name and reward_icon are the only keys
     * that differ from their field names.
     */
    @SerializedName("birth_date")
    private String birthDate;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("confirm_password")
    private String confirmPassword;
    @SerializedName("relation")
    private String relation;
    @SerializedName("phone")
    private String phone;
    /**
     * A points error is held as text like every other field, not as a number.
     */
    @SerializedName("points")
    private String points;
    @SerializedName("behavior_type")
    private String behaviorType;
    @SerializedName("reward_name")
    private String rewardname;
    @SerializedName("reward_icon")
    private String rewardIcon;

    public String getName() {
        return name;
    }

    /**
     * Setters overwrite any earlier message, including one read from the server; passing null
     * clears that field's error.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getRewardname() {
        return rewardname;
    }

    public void setRewardname(String rewardname) {
        this.rewardname = rewardname;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public void setRewardIcon(String rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

}
