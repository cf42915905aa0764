/*
 * A plain holder of one long value for each synchronized data set, from names, icons and
 * categories to goals, skills, behaviors, rewards, children and profile, plus an overall
 * updatedAt. It has no annotations, so any JSON mapping must use keys identical to the field
 * names. Missing values default to 0.
 */
package com.fendalor.testahel.parent.data.model;

public class SyncModel {
    private long suggestName;
    private long suggestIcon;
    private long suggestCategory;
    private long behaviors;
    private long children;
    private long rewards;
    private long profile;
    /**
     * The names mix two prefixes: suggestedGoals and suggestedSkills versus suggestName,
     * suggestIcon and suggestBehaviors. Each JSON key must match its own spelling exactly.
     */
    private long suggestedGoals;
    private long suggestedSkills;
    private long goals;
    private long suggestBehaviors;
    private long suggestBehaviorsCategories;
    private long skills;
    /**
     * updatedAt has a getter but no setter. It can only be filled through deserialization, and
     * otherwise stays 0.
     */
    private long updatedAt;

    public long getSuggestedGoals() {
        return suggestedGoals;
    }

    public long getSuggestedSkills() {
        return suggestedSkills;
    }

    public void setSuggestedSkills(long suggestedSkills) {
        this.suggestedSkills = suggestedSkills;
    }

    public void setSuggestedGoals(long suggestedGoals) {
        this.suggestedGoals = suggestedGoals;
    }

    public long getGoals() {
        return goals;
    }

    public void setGoals(long goals) {
        this.goals = goals;
    }

    public long getSuggestName() {
        return suggestName;
    }

    public void setSuggestName(long suggestName) {
        this.suggestName = suggestName;
    }

    public long getSuggestIcon() {
        return suggestIcon;
    }

    public void setSuggestIcon(long suggestIcon) {
        this.suggestIcon = suggestIcon;
    }

    public long getSuggestCategory() {
        return suggestCategory;
    }

    public void setSuggestCategory(long suggestCategory) {
        this.suggestCategory = suggestCategory;
    }

    public long getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(long behaviors) {
        this.behaviors = behaviors;
    }

    public long getChildren() {
        return children;
    }

    public void setChildren(long children) {
        this.children = children;
    }

    public long getRewards() {
        return rewards;
    }

    public void setRewards(long rewards) {
        this.rewards = rewards;
    }

    public long getProfile() {
        return profile;
    }

    public void setSkills(long skills) {
        this.skills = skills;
    }
    public long getSkills() {
        return skills;
    }

    public void setProfile(long profile) {
        this.profile = profile;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getSuggestBehaviors() {
        return suggestBehaviors;
    }

    public void setSuggestBehaviors(long suggestBehaviors) {
        this.suggestBehaviors = suggestBehaviors;
    }

    public long getSuggestBehaviorsCategories() {
        return suggestBehaviorsCategories;
    }

    public void setSuggestBehaviorsCategories(long suggestBehaviorsCategories) {
        this.suggestBehaviorsCategories = suggestBehaviorsCategories;
    }
}
