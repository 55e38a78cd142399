package com.pelnomex.QPP.design.market.launch.edit;

import com.pelnomex.QPP.beans.launch.LaunchInfo;

import app.callback.DexErrorView;
import app.callback.LaunchView;

/**
 * The launch editor: the launch's events, its loaded info to bind into the list, and the errors.
 */
public interface EditLaunchView extends LaunchView, DexErrorView {

    void bindLaunchInfo(LaunchInfo info);
}
