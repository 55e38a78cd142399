/*
 * Turns a system tag string into a typed tag. A JSON object is parsed as a full tag, and its
 * content is then parsed further into a RetrievalTag or MarketTag depending on the kind. Any other
 * text is compared with each SystemTagKind's string value. When nothing applies, a NONE tag is
 * returned, so parse never returns null.
 */
package com.pelnomex.QPP.apis.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.enums.SystemTagKind;

import java.io.Serializable;

import org.json.JSONObject;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SystemTag implements Serializable {
    public static SystemTag parse(String systemTagJson) {
        if (!TextUtils.isEmpty(systemTagJson)) {
            // only text that is a JSON object is parsed as a full tag
            boolean isJson;
            try {
                new JSONObject(systemTagJson);
                isJson = true;
            } catch (Exception ex) {
                isJson = false;
            }
            if (isJson) {
                SystemTag systemTag = JsonParser.fromJson(SystemTag.class, systemTagJson);
                // A JSON object that parses to null still ends as a NONE tag; it does not fall
                // through to the kind-name match below.
                if (null != systemTag) {
                    SystemTagKind systemTagKind = systemTag.getType();
                    String content = systemTag.getContent();
                    // Only RETRIEVAL and MARKET get a nested tag; for every other kind,
                    // getRetrieval and getMarketTag stay null.
                    switch (systemTagKind) {
                        case RETRIEVAL:
                            systemTag.retrievalTag = RetrievalTag.parse(content);
                            break;
                        case MARKET:
                            systemTag.marketTag = MarketTag.parse(content);
                            break;
                        default:
                            break;
                    }
                    return systemTag;
                }
                return create(SystemTagKind.NONE);
            }
        }
        // Non-JSON text must equal a kind's value exactly. Null input matches nothing, because
        // equals(null) is false, and ends as NONE.
        for (SystemTagKind systemTagKind : SystemTagKind.values()) {
            String value = systemTagKind.getValue();
            if (value.equals(systemTagJson)) {
                return create(systemTagKind);
            }
        }
        return create(SystemTagKind.NONE);
    }

    /**
     * Sets only the kind; content and both nested tags stay null.
     */
    public static SystemTag create(SystemTagKind kind) {
        SystemTag systemTag = new SystemTag();
        systemTag.type = kind.getValue();
        return systemTag;
    }

    @SerializedName(value = "SystemType")
    private String type = SystemTagKind.NONE.getValue();

    @SerializedName(value = "Content")
    private String content;

    @Expose(serialize = false, deserialize = false)
    private RetrievalTag retrievalTag;

    @Expose(serialize = false, deserialize = false)
    private MarketTag marketTag;

    public RetrievalTag getRetrieval() {
        return retrievalTag;
    }

    public MarketTag getMarketTag() {
        return marketTag;
    }

    public String getContent() {
        return content;
    }

    public SystemTagKind getType() {
        return SystemTagKind.findTypeByeValue(type);
    }
}
