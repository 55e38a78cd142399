/*
 * Turns a JSON payload of quick-exchange items into display data for one exchange. parse reads the
 * button URL, button text, description and item list, then copies the amount, target user, product
 * and function id from an ExchangeAuthorityResult. It also stamps each item with that result's ids
 * and groups the items by category into optionsMap and an ordered groups list that opens with the
 * localized Favorites label. getOptionsByType then returns the full item list for that label and
 * one category's items for any other group name.
 */
package com.pelnomex.QPP.beans.exchange;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickExchangeInfo implements Serializable {
    @SerializedName("ButtonUrl") private String url;
    @SerializedName("Description") private String description;
    @SerializedName("Items") private List<QuickOption> options;
    @SerializedName("ButtonText") private String buttonDescription;

    @Expose(deserialize = false, serialize = false) private User creator;
    @Expose(deserialize = false, serialize = false) private Map<String, List<QuickOption>> optionsMap;
    @Expose(deserialize = false, serialize = false) private List<String> groups;
    @Expose(deserialize = false, serialize = false) private Product product;
    @Expose(deserialize = false, serialize = false) private long amount;
    @Expose(deserialize = false, serialize = false) private String functionID;
    @Expose(deserialize = false, serialize = false) private boolean isOutSideRemind;

    /**
     * Malformed JSON is logged and replaced by an empty instance, so the method still returns an
     * object holding the builder's values and no options.
     */
    public static QuickExchangeInfo parse(String data, ExchangeAuthorityResult builder) {
        QuickExchangeInfo info = null;
        try {
            // Building a JSONObject first runs the text through org.json's parser, so a malformed
            // payload becomes a caught JSONException before Gson sees it.
            final JSONObject object = new JSONObject(data);
            info = JsonParser.fromJson(QuickExchangeInfo.class, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (info == null) info = new QuickExchangeInfo();
        info.amount = builder.getExchangeAmount();
        info.creator = builder.getExchangeTarget();
        info.product = builder.getProduct();
        info.functionID = builder.getFunctionID();

        // group the options by their category, keeping the order of first appearance
        final List<QuickOption> srcOptions = info.getOptions();
        final Map<String, List<QuickOption>> optionsMap = new LinkedHashMap<>();
        if (srcOptions != null) for (QuickOption option : srcOptions) {
            // Each parsed item gets the builder's product id, target uid, amount and function id,
            // overwriting any values it had; nftKey and keys are not set here.
            option.setPid(builder.getPid());
            option.setTargetUid(builder.getExchangeTargetUid());
            option.setAmount(builder.getExchangeAmount());
            option.setFunctionID(builder.getFunctionID());

            List<QuickOption> quickOptions = optionsMap.get(option.getType());
            if (quickOptions == null) quickOptions = new ArrayList<>();
            quickOptions.add(option);

            // Putting the list back is needed when it was just created. For an existing category
            // the put keeps the key's first position, because LinkedHashMap keeps insertion order
            // on re-insertion. Example: items with categories A, B, A give A=[first, third] and
            // B=[second].
            optionsMap.put(option.getType(), quickOptions);
        }

        // The Favorites label always comes first, followed by the categories in the order they
        // first appeared, for example [Favorites, A, B].
        final List<String> groups = new ArrayList<>(Collections.singleton(StringResourcesKt.getLocalizedString(R.string.Favorites)));
        final List<String> keys = new ArrayList<>(optionsMap.keySet());
        groups.addAll(keys);

        info.optionsMap = optionsMap;
        info.groups = groups;
        return info;
    }

    public String getButtonDescription() {
        return buttonDescription;
    }

    public long getCreatorId() {
        return creator.getId();
    }

    public String getCreatorName() {
        if (creator != null) return creator.getName();
        return "unKnown";
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayTitle() {
        return StringResourcesKt.getFormattedString(R.string.QuickExchangeInfoTitle, getProductName(), String.valueOf(amount), getCreatorName());
    }

    public String getFunctionID() {
        return functionID;
    }

    public List<String> getGroupTypes() {
        return groups;
    }

    public List<QuickOption> getOptions() {
        return options;
    }

    /**
     * The Favorites label returns every parsed item without grouping; an unknown group, or a call
     * on an instance that parse did not group, yields a new empty list.
     */
    public List<QuickOption> getOptionsByType(String type) {
        if (type.equals(StringResourcesKt.getLocalizedString(R.string.Favorites))) return options;
        if (optionsMap != null && optionsMap.containsKey(type)) return optionsMap.get(type);
        return new ArrayList<>();
    }

    public long getProductId() {
        if (product != null) return product.getId();
        return 0;
    }

    public String getProductName() {
        if (product != null) return product.getName();
        return "unknown";
    }

    public String getUrl() {
        return url;
    }

    public boolean isOutSideRemind() {
        return isOutSideRemind;
    }

    public void setOutSideRemind(boolean outSideRemind) {
        isOutSideRemind = outSideRemind;
    }
}
