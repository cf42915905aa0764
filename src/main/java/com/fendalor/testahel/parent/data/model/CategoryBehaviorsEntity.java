/*
 * Pairs one suggested behavior category with the list of suggested behaviors grouped under it. The
 * constructor sets both parts, and setters can replace them later. toString prints the category
 * and the list through their own toString methods.
 */
package com.fendalor.testahel.parent.data.model;

import java.util.ArrayList;

public class CategoryBehaviorsEntity {
    private SuggestedBehaviorCategory suggestedBehaviorCategory;
    private ArrayList<SuggestedBehavior> behaviors;

    public SuggestedBehaviorCategory getSuggestedBehaviorCategory() {
        return suggestedBehaviorCategory;
    }

    public void setSuggestedBehaviorCategory(SuggestedBehaviorCategory suggestedBehaviorCategory) {
        this.suggestedBehaviorCategory = suggestedBehaviorCategory;
    }

    public ArrayList<SuggestedBehavior> getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(ArrayList<SuggestedBehavior> behaviors) {
        this.behaviors = behaviors;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getBehaviors.
     */
    public CategoryBehaviorsEntity(SuggestedBehaviorCategory suggestedBehaviorCategory, ArrayList<SuggestedBehavior> behaviors) {
        this.suggestedBehaviorCategory = suggestedBehaviorCategory;
        this.behaviors = behaviors;
    }

    @Override
    public String toString() {
        return "CategoryBehaviorsEntity{" +
                "suggestedBehaviorCategory=" + suggestedBehaviorCategory +
                ", behaviors=" + behaviors +
                '}';
    }
}
