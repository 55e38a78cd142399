package com.pelnomex.QPP.utils;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;

import analytics.AnalyticsTracker;
import analytics.FirebaseTracker;
import events.EventBuilder;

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
        EventBuilder builder = AnalyticsTracker.event("CommodityId", commodityId);
        AnalyticsGuard.ensureReady();
        builder.log(event);
    }

    /**
     * 【Firebase 事件】
     * 使用 Product 類型紀錄。
     * @param event 設定事件名稱
     * @param product 指定商品
     * */
    public static void logProductEvent(final String event, @NonNull final Product product) {
        ProductKind productKind = product.getKind();
        EventBuilder builder = AnalyticsTracker.event("CommodityId", String.valueOf(product.getId()));
        builder.put("CommodityGenre", productKind.getAnalyticsName());
        AnalyticsGuard.ensureReady();
        builder.log(event);
    }

    /**
     * 【Firebase 事件】
     * 使用來源紀錄。
     * @param event 設定事件名稱
     * @param from 指定來源
     * */
    public static void logFromSource(final String event, final String from) {
        EventBuilder builder = AnalyticsTracker.event("From", from);
        AnalyticsGuard.ensureReady();
        builder.log(event);
    }

    /**
     * 【Firebase 事件】
     * 使用 NFT 紀錄。
     * @param event 設定事件名稱
     * @param nft 指定商品
     * */
    public static void logNftEvent(final String event, @NonNull final NFT nft) {
        EventBuilder builder = AnalyticsTracker.event("CommodityId", nft.getKey());
        builder.put("CommodityGenre", "NFT");
        AnalyticsGuard.ensureReady();
        builder.log(event);

    }

    public static void logEvent(final String event) {
        AnalyticsGuard.ensureReady();
        if (AnalyticsTracker.context == null) {
            throw new IllegalArgumentException("it's not been initialized");
        }
        FirebaseTracker tracker = (FirebaseTracker) AnalyticsTracker.getInstance().delegate;
        tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(AnalyticsTracker.context);
        tracker.firebaseAnalytics.logEvent(event, null);
    }

}
