/*
 * Gson-filled paging counters of a list response; only currentPage and lastPage have getters.
 */
package com.fendalor.testahel.parent.data.model.utils;

import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a list response. Paging stops at lastPage.
 */
public class Meta {

    /**
     * Boxed Integers stay null when a key is missing, so unboxing one, as in currentPage <
     * lastPage, throws NullPointerException.
     */
    @SerializedName("current_page")
    private Integer currentPage;
    @SerializedName("last_page")
    private Integer lastPage;
    @SerializedName("per_page")
    private Integer perPage;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }

}
