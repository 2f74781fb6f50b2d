package com.dalsabex;

import com.google.gson.annotations.SerializedName;

/**
 * A web page's pay result: code 0 or 1 with the order it concerns.
 */
public class RhOrder {
    /**
     * Gson fills these fields; a result without "code" reads as 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("order")
    private String order;

    public int getCode() {
        return code;
    }

    public String getOrder() {
        return order;
    }
}
