/*
 * Shows the scan_activity layout with no title and, once the content is created, posts
 * UiTask(this, 0) to run after a 200 ms delay.
 */
package com.pelnomex.QPP.design.qrcode;

import android.os.Bundle;

import app.notice.UiTask;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

public class ScanActivity extends ConnectConsoleActivity<MemberPresenter>
{
    @Override
    public final boolean shouldShowTitle()
    {
        return false;
    }

    @Override
    public final int getContentLayoutId()
    {
        return R.layout.scan_activity;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState)
    {
        super.onContentCreated(savedInstanceState);
        postDelayedTask(new UiTask(this, 0), 200L);
    }
}
