/*
 * Holds the descriptive part of a creation request, serialized by Gson under the field names shown
 * and built from a Sketch by create.
 */
package com.pelnomex.QPP.beans.create;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.enums.ProductKind;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ExtraData implements Serializable {
    @SerializedName("類別")
    private int kind;
    @SerializedName("名稱")
    private String name;
    @SerializedName("簡介")
    private String info;
    @SerializedName("有效年限")
    private long effectiveDate;
    @SerializedName("可否代收")
    private boolean isCollectable;

    /**
     * Copies the kind value, name and expiration date from the sketch; info is always empty and
     * isCollectable always false, whatever the sketch holds.
     */
    public static ExtraData create(Sketch sketch) {
        ExtraData data = new ExtraData();
        data.kind = sketch.getKindValue();
        data.name = sketch.getName();
        data.info = "";
        data.effectiveDate = sketch.getExpirationDate();
        data.isCollectable = false;
        return data;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so fields absent from the JSON keep the
     * unknown kind and empty strings.
     */
    public ExtraData() {
        kind = ProductKind.UNKNOWN.getValue();
        name = "";
        info = "";
    }

}
