/*
 * Voucher-style tags turned into display objects. parse first tries to read a tag's content as
 * JSON into a Voucher. If that fails, it keeps the raw text as content. Either way, it then copies
 * key, used time, product id and state from the tag and stamps the given type. The type decides
 * how the display methods combine key and content, and equality depends on the key alone.
 */
package com.pelnomex.QPP.database.bean.products;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.tags.Key;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import json.JsonParser;

import lombok.Getter;
import lombok.Setter;

import com.google.gson.annotations.SerializedName;

public class Voucher extends Key {
    /**
     * Filled from the JSON property named by SerializedName when parsing succeeds, or from the raw
     * tag text otherwise.
     */
    @SerializedName("標籤")
    @Getter
    private String content;
    /**
     * Never read from JSON or the tag. parse always overwrites it with the type passed by the
     * caller.
     */
    private TagType type = TagType.NONE;
    @Setter
    @Getter
    private TagState state = TagState.NONE;
    @Setter
    @Getter
    private long usedTimeMills;
    @Setter
    @Getter
    private boolean isSelected;
    @Setter
    @Getter
    private boolean isExpand;
    private long pid;

    /**
     * Keeps the order of the input tags, so one voucher comes out per tag.
     */
    public static List<Voucher> parse(List<Tag> tags, TagType type) {
        ArrayList<Voucher> vouchers = new ArrayList<>();
        for (Tag tag : tags) {
            vouchers.add(parse(tag, type));
        }
        return vouchers;
    }

    /**
     * Never returns null. A parse exception is logged and swallowed, and the method falls back to
     * an empty voucher.
     */
    @NonNull
    public static Voucher parse(Tag tag, TagType type) {
        String content = tag.getContent();
        Voucher voucher = null;
        try {
            voucher = JsonParser.fromJson(Voucher.class, content);
        } catch (Exception e) {
            Log.e("Voucher parse", e.toString());
        }
        if (voucher == null) {
            voucher = new Voucher();
            Gson gson = JsonParser.gson;
            // keep the raw text as content unless it is a JSON object
            boolean isJsonObject = false;
            // Empty or null content skips the JSON check, so content stays empty or null.
            if (!TextUtils.isEmpty(content)) {
                try {
                    new JSONObject(content);
                    isJsonObject = true;
                } catch (Exception ignored) {
                }
            }
            // Text that parses as a JSON object but could not be mapped to a Voucher is dropped,
            // leaving content null.
            if (!isJsonObject) {
                voucher.content = content;
            }
        }
        // These fields come from the tag whether or not the JSON parse worked, so they overwrite
        // any values the JSON may have set.
        voucher.key = tag.getKey();
        voucher.usedTimeMills = tag.getUsedTimeMills();
        voucher.type = type;
        voucher.pid = tag.getId();
        voucher.state = tag.getState();
        return voucher;
    }

    public TagType getTagType() {
        return type;
    }

    public long getProductId() {
        return pid;
    }

    /**
     * Prefixes the localized label and a colon to usedTimeMills formatted through
     * MiscUtils.formatAmount.
     */
    public String getDisplayUsedTime() {
        return StringResourcesKt.format(
                new StringBuilder().append(StringResourcesKt.getLocalizedString(R.string.nft_btn_type_string_2)).append(":%s").toString(), MiscUtils.formatAmount(usedTimeMills)
        );
    }

    /**
     * Unlike getDisplayValue, a physical voucher shows only its content here, and every other type
     * shows the key.
     */
    @Deprecated
    public String getDisplayContent() {
        switch (getTagType()) {
            case PHYSICAL_VOUCHER:
                return content;
            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:
            default:
                return key;
        }
    }

    /**
     * Hidden vouchers show only the key. A physical voucher shows the key in brackets on one line
     * and the content on the next, for example "[K1]\nShop A". Any other type shows only the
     * content.
     */
    public String getDisplayValue() {
        switch (getTagType()) {
            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:
                return key;
            case PHYSICAL_VOUCHER:
                return "[" + key + "]\n" + content;
            default:
                return content;
        }
    }

    public boolean isUrl() {
        return ProductRules.isValidUrl(content);
    }

    /**
     * Two vouchers are equal when their keys match, whatever their type or content. hashCode uses
     * the same key, so sets and maps treat them as one entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Voucher)) return false;
        Voucher other = (Voucher) obj;
        return key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }

    /**
     * Usable vouchers get one theme colour attribute, and every other state gets the other one.
     */
    public SpannableStringBuilder getDisplayFunOneValue(@NonNull Context context) {
        return getDisplayFunOneValue(context, state == TagState.USABLE ? R.attr.custom_result_dialog_adapter_text_color : R.attr.wheel_picker_dialog_attr_color);
    }

    /**
     * Only a physical voucher's content line is coloured, using the theme attribute resourcesId.
     * The bracketed key line keeps the default style.
     */
    public SpannableStringBuilder getDisplayFunOneValue(@NonNull Context context, int resourcesId) {
        switch (getTagType()) {
            case HIDDEN_VOUCHER_QR_CODE:
            case HIDDEN_VOUCHER_SERIAL:
                return new SpannableStringBuilder(key);
            case PHYSICAL_VOUCHER: {
                SpannableStringBuilder builder = new SpannableStringBuilder("[" + key + "]\n");
                SpanBuilder contentSpan = SpannableHelper.from(context).build(content, content);
                contentSpan.foregroundColor = ColorUtils.resolveColor(context, resourcesId);
                return builder.append(contentSpan.create());
            }
            default:
                return new SpannableStringBuilder(content);
        }
    }
}
