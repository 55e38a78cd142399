/*
 * Runs a welcome screen with a swipeable feature pager, a page indicator and one start button, and
 * routes the user once an owner is handed over. onContentCreated finds the views, attaches a
 * FeatureAdapter to the ViewPager2 and sizes the IndicatorView to the adapter's item count. The
 * button's WelcomeClickListener leads to forwardClick, which shows loading through the presenter's
 * repository and runs GuideCompletionFunction. onOwnerHandedOver then picks the next screen from
 * the owner's status.
 */
package com.pelnomex.QPP.design.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import auth.AuthView;
import app.trade2.GuideCompletionFunction;
import app.state.ScanStateHolder;
import app.trade.ChatSubscriber;

import com.raltarex.widget.IndicatorView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.alert.dialog.scan.WelcomeClickListener;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.AppLinkProcessActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.login.LoginParentActivity;
import com.pelnomex.QPP.exceptions.DexException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import v2.PageIndicatorListener;

public class WelcomeActivity extends ConnectConsoleActivity<MemberPresenter>
        implements AuthView {

    public ViewPager2 viewPager;
    public IndicatorView indicator;
    public FeatureAdapter adapter;

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public final boolean shouldShowTitle() {
        return false;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);

        Button btnAddFriend = findViewById(R.id.btn_add_friend);
        // Shows loading, then runs the guide-completion step on an IO thread and
        // delivers the result to ChatSubscriber on the main thread.
        btnAddFriend.setOnClickListener(new WelcomeClickListener(this, 1));

        adapter = new FeatureAdapter();
        viewPager.setAdapter(adapter);
        // Keeps as many pages alive off screen as the adapter has features, so every feature page
        // stays built while swiping.
        viewPager.setOffscreenPageLimit(adapter.features.length);

        // Guards the getAdapter() call below; without it a null adapter would end in a
        // NullPointerException instead of this message.
        if (viewPager.getAdapter() == null)
            throw new IllegalArgumentException("Adapter should'n be null");
        indicator.setNoOfPages(viewPager.getAdapter().getItemCount());
        viewPager.registerOnPageChangeCallback(new PageIndicatorListener(indicator));

        //overScrollMode=never
        View childAt = viewPager.getChildAt(0);
        if (childAt instanceof RecyclerView)
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * The start button's click, reached through WelcomeClickListener.
     */
    public static void forwardClick(WelcomeActivity activity, View view) {
        // Loading is shown before the chain is built, so it appears at once on the main thread
        // where the click arrives.
        activity.presenter.repository.showViewLoading();
        // A single TRUE item seeds the chain so GuideCompletionFunction runs once; delayErrors
        // false ends the stream at its first error, and the two bufferSize arguments set max
        // concurrency and prefetch.
        Flowable.just(Boolean.TRUE).flatMap(new GuideCompletionFunction(activity.presenter.repository), false, Flowable.bufferSize(), Flowable.bufferSize())
                .subscribeOn(Schedulers.io()) // 在IO线程中进行
                .observeOn(AndroidSchedulers.mainThread()) //返回主线程处理
                .subscribe(new ChatSubscriber(activity.presenter.repository)); // 觀察者
    }

    /**
     * There is no super call, so the default back handling never runs on this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    ///////////////////////////////////////////////////////////////////////////
    // logic
    ///////////////////////////////////////////////////////////////////////////


    @Override
    public final boolean isLaunchActivity() {
        return true;
    }

    @Override
    public final void onOwnerHandedOver(Owner owner) {
        // ON_USING passes the launching intent and the app-link info held by the ScanStateHolder
        // singleton to AppLinkProcessActivity; every other status goes to LoginParentActivity.
        switch (owner.getStatus()) {
            case ON_USING:
                AppLinkProcessActivity.startFromAppLink(this, getIntent(), ScanStateHolder.getInstance().appLinkInfo);
                break;
            default:
                LoginParentActivity.start(this);
        }
    }

    @Override
    public final void handleError(DexException e) {

    }

    @Override
    public final boolean isNotAppLinkProcess() {
        return false;
    }


}
