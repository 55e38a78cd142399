package com.pelnomex.QPP.utils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;

import android.os.Bundle;

import storage.AppContextHolder;

/**
 * 【使用 Firebase 的數據分析】
 * */
public final class AnalyticsHelper {

    /**
     * 【Firebase 事件】
     * 使用商品 ID 紀錄。
     * @param event 設定事件名稱
     * @param commodityId 商品 ID
     * */
    public static void logCommodityId(final String event, @NonNull final String commodityId) {
        Bundle builder = new Bundle();
        builder.putString("CommodityId", commodityId);
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(event, builder);
    }

    /**
     * 【Firebase 事件】
     * 使用 Product 類型紀錄。
     * @param event 設定事件名稱
     * @param product 指定商品
     * */
    public static void logProductEvent(final String event, @NonNull final Product product) {
        ProductKind productKind = product.getKind();
        Bundle builder = new Bundle();
        builder.putString("CommodityId", String.valueOf(product.getId()));
        builder.putString("CommodityGenre", productKind.getAnalyticsName());
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(event, builder);
    }

    /**
     * 【Firebase 事件】
     * 使用來源紀錄。
     * @param event 設定事件名稱
     * @param from 指定來源
     * */
    public static void logFromSource(final String event, final String from) {
        Bundle builder = new Bundle();
        builder.putString("From", from);
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(event, builder);
    }

    /**
     * 【Firebase 事件】
     * 使用 NFT 紀錄。
     * @param event 設定事件名稱
     * @param nft 指定商品
     * */
    public static void logNftEvent(final String event, @NonNull final NFT nft) {
        Bundle builder = new Bundle();
        builder.putString("CommodityId", nft.getKey());
        builder.putString("CommodityGenre", "NFT");
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(event, builder);

    }

    public static void logEvent(final String event) {
        if (AppContextHolder.context == null) {
            throw new IllegalArgumentException("it's not been initialized");
        }
        FirebaseAnalytics.getInstance(AppContextHolder.context).logEvent(event, null);
    }

}
