/*
 * Callback the trader list screen implements so that loaded users can be pushed to it for display.
 */
package com.pelnomex.QPP.design.market.track;

import com.pelnomex.QPP.database.bean.user.User;

import java.util.List;

import app.callbacks.BaseCallback;

public interface MarketTrackView extends BaseCallback {

    /*** -------------------------------------- 更新接口 --------------------------------------- ***/

    void showMarketTracks(List<User> users);

}
