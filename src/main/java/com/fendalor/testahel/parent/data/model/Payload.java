/*
 * Holds one payload record stored through Realm and filled from JSON by Gson. Gson maps snake_case
 * keys such as order_id and variant_id to the camelCase fields orderId and variantId. The string
 * constants hold the stored field names, so code that refers to fields by name can use them
 * instead of literals.
 */
package com.fendalor.testahel.parent.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Payload extends RealmObject {

    /**
     * Each constant equals the Java field name, not the JSON key: COLUMN_ORDER_ID is orderId,
     * while the JSON uses order_id.
     */
    public static String TABLE_NAME = "Payload";
    public static String COLUMN_IMAGE = "image";
    public static String COLUMN_NAME = "name";
    public static String COLUMN_TYPE = "type";
    public static String COLUMN_VARIANT_ID = "variantId";
    public static String COLUMN_PRODUCT_ID = "productId";
    public static String COLUMN_ORDER_ID = "orderId";

    @SerializedName("order_id")
    @Expose
    private int orderId;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("variant_id")
    @Expose
    private int variantId;

    @SerializedName("product_id")
    @Expose
    private int productId;

    @SerializedName("image")
    @Expose
    private String image;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVariantId() {
        return variantId;
    }

    /**
     * Takes an Integer but stores an int, so passing null throws NullPointerException on unboxing.
     * Until a value is set, getVariantId returns 0; setProductId below behaves the same way.
     */
    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
