/*
 * Shows the authorization menu: on content creation it fills the listView RecyclerView with an
 * OptionsAdapter built from the authorize options, and the top-left button closes the screen. A
 * tap on a row is handled inside OptionsAdapter, which starts the activity that matches the row's
 * option.
 */
package com.pelnomex.QPP.design.setting.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.utils.OptionsUtils;

public class AuthorizeListActivity extends ConnectConsoleActivity<MemberPresenter> {

    public static final int requestCode = 0;
    
    @Override
    public void onContentCreated(@Nullable final Bundle extras) {
        super.onContentCreated(extras);

        setTabIndex(0);
        
        RecyclerView recyclerView = findViewById(R.id.listView);
        
        // The options come from a fixed factory, so the menu's contents and order are set by
        // createAuthorizeOptions, not by this screen.
        OptionsAdapter adapter = new OptionsAdapter(OptionsUtils.Option
                .createAuthorizeOptions());
        
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTopLeftButtonPressed(final View sender) {
        super.onTopLeftButtonPressed(sender);
        // The superclass handles the press first, then this screen closes.
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_authorize;
    }

    @NonNull
    @Override
    public String getTitleText() {
        return getString(R.string.authorize);
    }
}
