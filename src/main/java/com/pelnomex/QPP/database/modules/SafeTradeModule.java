/*
 * Registers Trade as the only class of a Realm library module.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.safetrade.Trade;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {Trade.class}, library = true)
public class SafeTradeModule {
}
