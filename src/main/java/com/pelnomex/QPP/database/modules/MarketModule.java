/*
 * Bundles seven market model classes into one Realm library module that a configuration can add to
 * its schema as a single unit. They cover popular tags, suggestions, tracking, barter records and
 * requests.
 */
package com.pelnomex.QPP.database.modules;

import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.BarterReceipt;
import com.pelnomex.QPP.database.bean.market.MarketTracker;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.market.Suggestion;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {PopularTagInfo.class, Suggestion.class, PopularTag.class, MarketTracker.class, BarterInfo.class, RequestInfo.class, BarterReceipt.class}, library = true)
public class MarketModule {
}
