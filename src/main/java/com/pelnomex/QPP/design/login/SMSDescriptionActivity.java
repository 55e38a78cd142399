/*
 * Shows a static SMS description screen. The screen tints its conn_layout with a theme-resolved
 * color and closes on the top-left button. It never counts as the launch activity and opts out of
 * app-link processing.
 */
package com.pelnomex.QPP.design.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import uiutils.ColorUtils;

public class SMSDescriptionActivity extends ConnectConsoleActivity<MemberPresenter> {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_sms_description;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return this.getString(R.string.sms_description_title);
    }

    @Override
    public final boolean isLaunchActivity() {
        return false;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        this.setTabIndex(DEFAULT_INDEX);
        // The color comes from a theme attribute, so it follows the active theme.
        final int backgroundColor = ColorUtils.getAttrColor(this, R.attr.info_item_adapter_resolve_color);
        final View connLayout = (ViewGroup) this.findViewById(R.id.conn_layout);
        // The layout may lack conn_layout, and in that case the tint is skipped.
        if (connLayout != null) {
            connLayout.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        // The screen finishes without calling super, so the base class's top-left handling does
        // not run here.
        this.finish();
    }

    @Override
    public final boolean isNotAppLinkProcess() {
        return true;
    }

}
