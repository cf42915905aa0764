package com.fendalor.testahel.parent.data.model;

/**
 * Points a child collected in one behaviour category, for the statistics chart and its legend.
 */
public class CategoryPointsEntity {

    private Integer categoryId;
    private Integer points;
    private String name;
    private int color;

    public CategoryPointsEntity() {
    }

    public CategoryPointsEntity(Integer categoryId, Integer points, String name, int color) {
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

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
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
