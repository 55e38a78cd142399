/*
 * Contract the barter detail screen implements: barter data and launch callbacks inherited from
 * DataView and LaunchView, plus recommendations, the barter check result and check errors.
 */
package com.pelnomex.QPP.design.market.exchange.info;

import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callback.DataView;
import app.callback.LaunchView;

public interface ExchangeMarketCommodityView extends DataView<BarterInfo>, LaunchView {

    void showBarterList(List<BarterInfo> list);

    void showCheckResult(CheckBarterResult result);

    void showCheckError(DexException e);
}
