package com.pelnomex.QPP.apis.beans;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class Attributes implements Serializable {
    private String display_type;
    private int max_value;
    private String trait_type;
    /**
     * The value is kept as a raw JsonElement, so it is not bound to a single JSON type here.
     */
    private JsonElement value;

    public String getDisplay_type() {
        return display_type;
    }

    public int getMax_value() {
        return max_value;
    }

    public String getTrait_type() {
        return trait_type;
    }

    public JsonElement getValue() {
        return value;
    }

    /**
     * A string, number, boolean or one-element array is converted by JsonElement.getAsString; a
     * missing value, a JSON null, an object or another array returns "".
     */
    public String getValueAsString() {
        if (value != null && (value.isJsonPrimitive() || value.isJsonArray() && value.getAsJsonArray().size() == 1)) {
            return value.getAsString();
        }
        return "";
    }
}
