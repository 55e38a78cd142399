package com.pelnomex.QPP.beans.create;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps each field to the JSON key named in its SerializedName. Only id and the message have
 * getters.
 */
public class CreateResult implements Serializable {
    @SerializedName("物品ID")
    private long id;
    @SerializedName("創造者ID")
    private long creatorID;
    @SerializedName("資訊")
    private ExtraData extraData;
    /**
     * Marked to be neither written nor read by Gson; it is filled through setMessage.
     */
    @Expose(serialize = false, deserialize = false)
    private String msg;
    @SerializedName("創造數量")
    private long amount;
    @SerializedName("禁止交易")
    private boolean isProhibit;
    @SerializedName("浮點位置")
    private int floatPosition;

    /**
     * The creation that SketchPurchaseSource sends: the sketch's id, creator, extra data, amount,
     * no-trade flag and float position. The server answers with the made item's id in the same form.
     */
    public static CreateResult create(Sketch sketch) {
        CreateResult result = new CreateResult();
        result.id = sketch.getId();
        result.creatorID = sketch.getCreatorID();
        result.extraData = ExtraData.create(sketch);
        result.amount = sketch.getAmount();
        result.isProhibit = sketch.isProhibit();
        result.floatPosition = sketch.getFloatPosition();
        return result;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
