/*
 * Base screen with a tab strip over a ViewPager2, one tab and one page per item from getDataList.
 * onContentCreated inflates optional header and bottom layouts, then builds a CommonNavigator
 * whose titles come from TabNavigatorAdapter and whose pages come from a TabFragmentAdapter. Both
 * adapters are fed the same item list. Page swipes move the indicator through a page callback, and
 * title clicks move the pager through TabClickListener. refreshTabs reloads the list and rebuilds
 * the page adapter.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketActivity;
import com.pelnomex.QPP.utils.FixedWidthColorDrawable;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import uiutils.MagicIndicatorPageListener;
import uiutils.PagerHelper;

import adapters.TabFragmentAdapter;

public abstract class LazyMagicIndicatorActivity<Presenter extends BasePresenter, Data> extends ConnectConsoleActivity<Presenter> {

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_lazy_magic_indicator;
    }

    public View emptyView;
    public MagicIndicator indicator;
    public CommonNavigator navigator;
    public ViewPager2 pager;

    public final TabNavigatorAdapter tabAdapter = new TabNavigatorAdapter(this);
    public boolean isAdjustMode() {
        // Adjust mode, which spreads titles to fill the strip's width, is turned off only for
        // FunOneTicketActivity.
        return !(this instanceof FunOneTicketActivity);
    }

    @CallSuper
    @Override
    public void onContentCreated(Bundle state) {
        super.onContentCreated(state);

        // Header and bottom layouts are inflated only when a subclass returns an id other than
        // NO_ID; by default neither area gets content.
        if(getHeaderAreaLayoutId() != View.NO_ID) {
            ViewGroup contentView = findViewById(R.id.header_area);
            getLayoutInflater().inflate(getHeaderAreaLayoutId(), contentView, true);
        }
        if(getBottomAreaLayoutId() != View.NO_ID) {
            ViewGroup contentView = findViewById(R.id.bottom_area);
            getLayoutInflater().inflate(getBottomAreaLayoutId(), contentView, true);
        }

        this.emptyView = findViewById(R.id.empty_view);
        this.indicator = findViewById(R.id.indicator_view);
        // pager must be set before any tab title is clicked, because TabClickListener reaches it
        // through the adapter's activity.
        this.pager = findViewById(R.id.pager_view);

        {
            this.navigator = new CommonNavigator(this);
            this.navigator.setAdjustMode(this.isAdjustMode());
            this.navigator.setSkimOver(true);
        }
        {
            //customize navigator
            this.indicator.setNavigator(this.navigator);
            // The indicator strip's height is fixed from a dimension resource, whatever the layout
            // declares.
            this.indicator.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.tag_list_indicator_height);
        }


        this.tabAdapter.viewPager = this.pager;
        // Both adapters hold the same list instance, so tab titles and pages stay aligned by
        // index.
        this.tabAdapter.items = this.getDataList();
        this.navigator.setAdapter(tabAdapter);

        PresenterFragmentAdapter fragmentAdapter = new TabFragmentAdapter(this, this, this.presenter);
        fragmentAdapter.items = this.tabAdapter.items;
        this.pager.setAdapter(fragmentAdapter);
        // ViewPager2 keeps up to three pages on each side of the current one alive.
        this.pager.setOffscreenPageLimit(3);

        // Page changes are pushed to the indicator, so the highlight follows swipes as well as
        // title clicks.
        this.pager.registerOnPageChangeCallback(new MagicIndicatorPageListener(indicator));

        PagerHelper.setUp(this.pager);

        LinearLayout titlesHost = this.navigator.getTitleContainer();
        // Dividers appear only between titles, none before the first or after the last.
        titlesHost.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titlesHost.setDividerDrawable(new FixedWidthColorDrawable());
    }
    public int getHeaderAreaLayoutId() {
        return View.NO_ID;
    }
    public int getBottomAreaLayoutId() {
        return View.NO_ID;
    }

    /**
     * The tab adapter is notified, but the page adapter is replaced, so every page is rebuilt from
     * scratch. The page callback and offscreen limit set on the pager remain in place.
     */
    public final void refreshTabs() {
        List<Data> tabItems = getDataList();
        this.tabAdapter.items = tabItems;
        this.tabAdapter.notifyDataSetChanged();

        PresenterFragmentAdapter fragmentAdapter = new TabFragmentAdapter(this, this, this.presenter);
        fragmentAdapter.items = this.tabAdapter.items;
        this.pager.setAdapter(fragmentAdapter);
    }

    /**
     * Both hooks return their view unchanged by default. A null from customizeTitleView leaves
     * that title without a click listener.
     */
    public LinePagerIndicator customizeIndicator(LinePagerIndicator view) {
        return view;
    }
    public SimplePagerTitleView customizeTitleView(SimplePagerTitleView view, Object tag) {
        return view;
    }



    public abstract List<Data> getDataList();
    public abstract Fragment createFragment(int index);
}
