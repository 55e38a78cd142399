/*
 * Converts a notice select reply into a NoticeSelectResponse holding an error code and a list of
 * Notice items. Each noticeArray entry carries an integer SN and a message string holding nested
 * JSON. That string is parsed into the nested Message class and wrapped by Notice.create together
 * with the SN. Entries that fail are logged and skipped, so the remaining notices are still
 * returned.
 */
package com.pelnomex.QPP.apis.convers;

import java.lang.reflect.Type;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.util.Map;
import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.apis.response.notice.NoticeSelectResponse;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.ArrayList;

import json.JsonParser;

import com.google.gson.annotations.SerializedName;

public class NoticeSelectResponseAdapter implements JsonDeserializer<NoticeSelectResponse> {
    @Override
    public final NoticeSelectResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Starts empty, so a reply without errorCode or noticeArray yields OK with an empty list.
        ArrayList<Notice> resultList = new ArrayList<>();

        ApiException.ErrorCode errorCode = ApiException.ErrorCode.OK;
        JsonObject jsonObject = json.getAsJsonObject();
        Map<String, JsonElement> map = jsonObject.asMap();

        if (map.containsKey("errorCode")) {
            errorCode = JsonParser.fromJson(ApiException.ErrorCode.class, jsonObject.get("errorCode").getAsString());

            if (map.containsKey("noticeArray")) {
                // noticeArray must be a JSON array; the cast sits outside the per-entry try, so
                // any other type ends the whole call with an exception.
                JsonArray resultArray = (JsonArray) map.get("noticeArray");
                for (JsonElement element : resultArray.asList()) {
                    // Each element must be a JSON object; this conversion is also outside the try,
                    // so a non-object element aborts the call instead of being skipped.
                    JsonObject object = element.getAsJsonObject();
                    // The try covers one entry: a missing SN or message, or a message string that
                    // fails to parse, is logged and only that entry is dropped.
                    try {
                        int sn = object.get("SN").getAsInt();
                        Message message = JsonParser.fromJson(Message.class, object.get("message").getAsString());
                        // A null Message from JsonParser drops the entry without any log line.
                        if (message != null) {
                            Notice item = Notice.create(sn, message);
                            resultList.add(item);
                        }
                    } catch (Exception e) {
                        Log.e(
                                NoticeSelectResponseAdapter.class.getSimpleName(),
                                e.toString()
                        );
                    }
                }
            }
        }

        return NoticeSelectResponse.create(errorCode, resultList);
    }

    /**
     * Fields of one notice message, matched to capitalised JSON keys through SerializedName; link,
     * title and content start as empty strings instead of null.
     */
    public static class Message {
        @SerializedName("Type")
        public int type;
        @SerializedName("CommodityId")
        public long commodityId;
        @SerializedName("AccountId")
        public long accountId;
        @SerializedName("ReceiptIndex")
        public long receiptIndex;
        @SerializedName("Timestamp")
        public long timestamp;

        @SerializedName("Key")
        public String nft_Key;

        @SerializedName("Link")
        public String link = "";

        @SerializedName("Title")
        public String title = "";

        @SerializedName("Content")
        public String content = "";
    }
}
