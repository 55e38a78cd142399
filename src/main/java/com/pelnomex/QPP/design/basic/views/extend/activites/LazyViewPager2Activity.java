/*
 * An abstract activity that shows pages in a ViewPager2 using a fixed layout, with a subclass's
 * createFragment building each page. The PageAdapter inner class is built while fields are
 * initialised, and initViews later attaches it to the pager. Each page gets the shared args bundle
 * when it is created and again whenever it is selected. Owner, load-error and visibility events
 * are passed on to whichever page fragments the adapter can find at that moment. Pages that have
 * not been created yet are skipped.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callbacks.BaseFragment;
import app.view.BaseListView;
import ui.VisibilityAware;

import uiutils.PagerHelper;

public abstract class LazyViewPager2Activity<Presenter extends com.pelnomex.QPP.design.basic.presenters.BasePresenter, Data> extends ConnectConsoleActivity<Presenter> {

    @Override
    public final int getLayoutId() {
        return R.layout.act_base_view_pager_2;
    }

    public enum OverScrollState {
        TO_LEFT,
        TO_RIGHT,
        NONE
    }

    public enum LoadState {
        NORMAL,
        LOADING,
        NO_MORE
    }

    public final LoadState loadState = LoadState.NORMAL;
    /**
     * The adapter is built at field initialisation with whatever presenter holds at that point,
     * which is why initViews copies the presenter onto it again before attaching it.
     */
    public final LazyViewPager2Activity<Presenter, Data>.PageAdapter adapter = new PageAdapter(this, presenter);
    public ViewPager2 pager;

    @Override public void initViews(Bundle state) {
        super.initViews(state);

        pager = findViewById(R.id.view_pager);
        adapter.presenter = presenter;
        pager.setAdapter(adapter);

        pager.registerOnPageChangeCallback(pageChangeListener);
        PagerHelper.setup(pager);
        try {
            getLayoutInflater().inflate(-1, (ViewGroup) pager.getParent(), true);
        } catch (Exception e) {
            // 没有可附加的布局
        }
    }

    /**
     * Detaching the adapter here lets the pager stop referencing it; the null check covers a
     * destroy that happens before initViews has run.
     */
    @Override public final void onDestroy() {
        super.onDestroy();
        if (pager != null) pager.setAdapter(null);
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener =
            new ViewPager2.OnPageChangeCallback() {
                @Override public final void onPageScrollStateChanged(int status) {
                    int current = pager == null ? 0 : pager.getCurrentItem();
                    // 如果当前是最后一页
                    if (current == adapter.getItemCount() - 1
                            && loadState == LoadState.NORMAL) {
                        pager.canScrollHorizontally(1);
                    }
                }

                @Override public final void onPageScrolled(int position,
                                                           float offset,
                                                           int offsetPixels) {
                    if (pager.getScrollState() == ViewPager2.SCROLL_STATE_DRAGGING
                            && offsetPixels == 0) {
                        if (position == 0) pager.canScrollHorizontally(-1);
                        else if (position == adapter.getItemCount() - 1)
                            pager.canScrollHorizontally(1);
                    }
                }

                @Override public final void onPageSelected(int position) {
                    // Reapplies args to the page at position. A page that has not been created yet gives
                    // null and is skipped.
                    Fragment fragment = getFragment(position);
                    if (fragment != null) fragment.setArguments(args);
                    if (fragment instanceof BaseFragment) ((BaseFragment<?>) fragment).onPageShown(); // the page it shows now
                    // The subclass hook runs only after the selected fragment has been given its
                    // arguments and told it is shown.
                    LazyViewPager2Activity.this.onPageSelected();
                }
            };

    public void onPageSelected() {}

    /**
     * Returns null when the current page's fragment has not been created; before initViews assigns
     * the pager, it looks up position 0.
     */
    public final Fragment getCurrentFragment() {
        if (adapter != null) return adapter.findFragment(pager == null ? 0 : pager.getCurrentItem());
        return null;
    }

    /**
     * The VisibilityTask is posted with zero delay, so it runs after the loop below has already
     * notified every existing VisibilityAware page. A null from findFragment fails the instanceof
     * test, so pages not yet created are skipped.
     */
    @Override public final void onUserVisibilityChanged(boolean visible) {
        runDelayed(new callbacks.VisibilityTask(this), 0L);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Fragment fragment = adapter.findFragment(i);
            if (fragment instanceof VisibilityAware) ((VisibilityAware) fragment).onVisibilityChanged(visible);
        }
    }

    // region ViewPager Manager
    @Override
    public SwipeState getSwipeState() {
        int current = pager.getCurrentItem();
        int scrollX = pager.getScrollX();
        // Only the first page at zero scroll offset enables drag-to-close, towards the right;
        // every other position returns None, which leaves the touch events untouched.
        if (current == 0 && scrollX == 0) {
            return SwipeState.RightToClose;
        } else if (current == adapter.getItemCount() - 1 && scrollX == 0) {
            return SwipeState.None;
        }
        return SwipeState.None;
    }

    public abstract Fragment createFragment(int pos);

    public final class PageAdapter extends com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter<Presenter, Data> {

        public PageAdapter(FragmentActivity activity, Presenter presenter) {
            super(activity, presenter);
        }

        /**
         * Every page receives the activity's one args Bundle, so changing args before a page is
         * created affects what that page sees.
         */
        @Override public final Fragment createFragment(int po) {
            Fragment fragment = LazyViewPager2Activity.this.createFragment(po);
            if (fragment != null) fragment.setArguments(args);
            return fragment;
        }
    }

    public final Fragment getFragment(int po) {
        return adapter == null ? null : adapter.findFragment(po);
    }

    public final int getFragmentCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Needs initViews to have run, because pager is used directly. If the adapter was detached,
     * for example by onDestroy, it is attached again instead of being notified.
     */
    public final void setDataList(List<Data> dataList) {
        adapter.items = dataList;
        if (pager.getAdapter() != null) adapter.notifyDataSetChanged();
        else pager.setAdapter(adapter);
    }

    /**
     * Pages read this at creation and again on selection, so fill it before setDataList or before
     * paging.
     */
    public Bundle args = new Bundle();
    // endregion

    @Override public void onOwnerLoaded(Owner owner) {
        // Only pages that implement BaseListView receive the owner; findFragment is called twice
        // per index, once for the test and once for the cast.
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.findFragment(i) instanceof BaseListView)
                ((BaseListView) adapter.findFragment(i)).onOwnerLoaded(owner);
    }

    @Override public final void onLoadError(DexException e) {
        // The superclass handles the error first, and then each list page is told through onError.
        super.onLoadError(e);
        for (int i = 0; i < adapter.getItemCount(); i++)
            if (adapter.findFragment(i) instanceof BaseListView)
                ((BaseListView) adapter.findFragment(i)).onError(e);
    }
}
