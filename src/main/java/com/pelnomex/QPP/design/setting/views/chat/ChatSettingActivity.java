/*
 * Push settings screen with two toggle views, allow-notify and display-msg, both wired to one
 * listener. onContentCreated sets their selected state from the ChatSetting stored in DataBase. A
 * tap sends the inverted value through an RxJava Flowable that runs on the io scheduler and
 * delivers its result on the main thread. The toggles are set again when onChatSettingLoaded
 * delivers a setting.
 */
package com.pelnomex.QPP.design.setting.views.chat;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.account.AllowNotifySaver;
import app.account.ChatSettingSource;
import app.account.TradeSubscriber;
import app.account.AccountPresenter;


import chatsetting.ChatSettingView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.ChatSetting;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;



import io.reactivex.BackpressureStrategy;

import app.trade2.UserSubscriber;
import io.reactivex.Flowable;

/**
 * 接收消息推送设置
 */

public class ChatSettingActivity extends ConnectConsoleActivity<MemberPresenter> implements ChatSettingView {

    /**
     * The selected state of these views holds the current on/off value, and the listener reads it
     * to work out the value to send.
     */
    public View allowNotifyView, displayMsgView;

    @Override
    public final void onChatSettingLoaded(ChatSetting chatSetting) {
        // A null setting leaves both toggles as they are.
        if (chatSetting != null) {
            allowNotifyView.setSelected(chatSetting.isAllowNotify());
            displayMsgView.setSelected(chatSetting.isDisplayMsg());
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_chat_setting;
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return getString(R.string.title_push_setting);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        allowNotifyView = findViewById(R.id.view_allow_notify);
        displayMsgView = findViewById(R.id.view_display_msg);
        allowNotifyView.setOnClickListener(toggleListener);
        displayMsgView.setOnClickListener(toggleListener);
        setTabIndex(0);
        // The value comes back directly from this call, so the toggles show the stored values
        // before any save completes; with nothing stored they keep the layout's default state.
        ChatSetting setting = DataBase.edit().getChatSetting();
        if (setting != null) {
            allowNotifyView.setSelected(setting.isAllowNotify());
            displayMsgView.setSelected(setting.isDisplayMsg());
        }
    }

    @Override
    public void onTopLeftButtonPressed(View button) {
        super.onTopLeftButtonPressed(button);
        finish();
    }

    /**
     * The listener never flips a view itself: it only computes the inverted value, and the shown
     * code changes selection only in onContentCreated and onChatSettingLoaded. For example, with
     * allow-notify selected, a tap sends false and the view stays selected until a setting is
     * loaded.
     */
    public final View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_allow_notify: {
                    boolean allowNotify = !allowNotifyView.isSelected();
                    AccountPresenter request = presenter.settingRequest;
                    // The two toggles use different sources and subscribers: AllowNotifySaver with
                    // UserSubscriber, and ChatSettingSource with TradeSubscriber. Both subscribers
                    // are bound to the presenter's settingRequest.
                    Flowable.create(new AllowNotifySaver(allowNotify), BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserSubscriber(request));
                    break;
                }
                case R.id.view_display_msg: {
                    boolean displayMsg = !displayMsgView.isSelected();
                    AccountPresenter request = presenter.settingRequest;
                    Flowable.create(new ChatSettingSource(displayMsg), BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TradeSubscriber(request));
                    break;
                }
            }
        }
    };
}
