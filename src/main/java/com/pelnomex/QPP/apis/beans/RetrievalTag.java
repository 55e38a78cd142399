/*
 * Describes who sent and received a retrieval, plus its acceptance status, parsed from JSON. After
 * parsing, the sender and receiver are looked up by uid in the local database, so getSender and
 * getReceiver return those User objects.
 */
package com.pelnomex.QPP.apis.beans;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.AcceptStatus;

import java.io.Serializable;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetrievalTag implements Serializable {
    /**
     * Looks up the users only when parsing yields an object; a null result is returned as is.
     */
    public static RetrievalTag parse(String tagJson) {
        RetrievalTag retrieval = JsonParser.fromJson(RetrievalTag.class, tagJson);
        if (null != retrieval) {
            retrieval.sender = DataBase.edit().getUserByID(retrieval.getSendUid());
            retrieval.receiver = DataBase.edit().getUserByID(retrieval.getReceiveUid());
        }
        return retrieval;
    }

    @SerializedName("SenderUID")
    private long sendUid;
    @SerializedName("ReceiverUID")
    private long receiveUid;
    @SerializedName("Status")
    private int status;
    @Expose(serialize = false, deserialize = false)
    private User sender;  // filled in by parse
    @Expose(serialize = false, deserialize = false)
    private User receiver; // filled in by parse

    public long getSendUid() {
        return sendUid;
    }

    public long getReceiveUid() {
        return receiveUid;
    }

    public User getSender() {
        return sender;
    }

    public User getReceiver() {
        return receiver;
    }

    /**
     * Converts the stored int through AcceptStatus.findTypeByValue on each call.
     */
    public AcceptStatus getStatus() {
        return AcceptStatus.findTypeByValue(status);
    }
}
