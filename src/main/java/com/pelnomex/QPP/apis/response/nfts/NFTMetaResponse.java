/*
 * Holds NFT metadata parsed from the JSON content of a stored Tag: image, name, description, URLs,
 * colour, publisher, exchange and link data, and attributes. Most getters return fields as stored.
 * getBackground_color and getTag normalise their values so callers never get null.
 */
package com.pelnomex.QPP.apis.response.nfts;

import android.text.TextUtils;


import com.pelnomex.QPP.apis.beans.Attributes;
import com.pelnomex.QPP.apis.beans.ExchangeData;
import com.pelnomex.QPP.apis.beans.LinkData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.database.bean.products.Tag;

import java.util.List;

import json.JsonParser;

public class NFTMetaResponse extends ApiResponse {

    /**
     * The tag must not be null, because its content is read before parsing.
     */
    public static NFTMetaResponse parse(Tag tag) {
        return JsonParser.fromJson(NFTMetaResponse.class, tag.getContent());
    }

    private String tag;

    private String image;
    private String name;
    private String description;
    private String external_url;
    private String background_color;
    private String publisher;
    private ExchangeData exchangeData;
    private LinkData linkData;
    private List<Attributes> attributes;

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getBackground_color() {
        // A null or empty colour becomes "#00000000". Otherwise "#" is prefixed to the stored
        // value, so "ff0000" returns "#ff0000".
        return "#" + (TextUtils.isEmpty(background_color) ? "00000000" : background_color);
    }

    public String getDescription() {
        return description;
    }

    public ExchangeData getExchangeData() {
        return exchangeData;
    }

    public String getExternal_url() {
        return external_url;
    }

    public String getImage() {
        return image;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTag() {
        // TextUtils.isEmpty covers both null and "", and both map to "".
        return TextUtils.isEmpty(tag) ? "" : tag;
    }


}
