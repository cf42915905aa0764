/*
 * Plain holder of one category's point total, display name and colour, with no JSON mapping. Build
 * it empty and fill it through the setters, or pass all four values to the constructor at once.
 */
package com.fendalor.testahel.parent.data.model;

/**
 * Points a child collected in one behaviour category, for the statistics chart and its legend
 * (0 for a category without points).
 */
public class CategoryPointsEntity {

    /**
     * Boxed, so unlike points and color it can be null.
     */
    private Integer categoryId;
    private int points;
    private String name;
    private int color;

    public CategoryPointsEntity() {
    }

    public CategoryPointsEntity(Integer categoryId, int points, String name, int color) {
        this.categoryId = categoryId;
        this.points = points;
        this.name = name;
        this.color = color;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

}
