/*
 * Two-tab screen that pages between pending and completed trade lists in a ViewPager2, with a
 * MagicIndicator tab strip and a search box above them. The pager adapter and the indicator
 * adapter share one ProcessType list, and the pager forwards its scroll and selection events to
 * the indicator so the strip follows swipes. Search text and the clear button act only on the
 * fragment currently shown, which getCurrentFragment finds. Trade updates and changes arriving
 * through DataChangeListener go to every created page. The optional "process_type" intent extra
 * picks the starting tab.
 */
package com.pelnomex.QPP.design.transaction.trade.center.processing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;

import java.util.Arrays;


import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.callbacks.DataChangeListener;
import trade.list.BaseTradeListFragment;
import trade.list.CompleteTradeListFragment;

import trade.list.WaitTradeListFragment;

import uiutils.PagerHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class TradeProcessParentActivity extends ConnectConsoleActivity<MemberPresenter>
        implements DataChangeListener {

    public static final int DEFAULT_INDEX = 0;

    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager;
    public FrameLayout searchContainer;
    public SearchView searchView;
    public ImageView clearButton;

    /**
     * The starting tab. The intent extra replaces it when present, and it becomes the pager's
     * current item at the end of onContentCreated.
     */
    public ProcessType processType = ProcessType.PENDING;
    public ProcessPagerAdapter pagerAdapter;
    public ProcessTypeNavigatorAdapter indicatorAdapter;

    /**
     * Marks the search container as selected while it has focus. With focus, the clear button
     * always shows; on losing focus it stays only if text remains, so typing "abc" and tapping
     * elsewhere keeps it visible.
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            searchContainer.setSelected(hasFocus);
            if (hasFocus) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(getSearchQuery().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    };
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchView.clearFocus();
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // On every change the clear button is updated, and the full current text goes to the
            // visible list fragment only; the other page is not told.
            clearButton.setVisibility(newText.isEmpty() ? View.GONE : View.VISIBLE);
            Fragment fragment = getCurrentFragment(TradeProcessParentActivity.this);
            if (fragment instanceof BaseTradeListFragment) {
                ((BaseTradeListFragment) fragment).sendSearchResult(newText);
            }
            return false;
        }
    };
    /**
     * The clear button removes focus, empties the query without submitting it (false), hides
     * itself, and asks the current list fragment to show its trades again.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchView.clearFocus();
            searchView.setQuery("", false);
            clearButton.setVisibility(View.GONE);
            Fragment fragment = getCurrentFragment(TradeProcessParentActivity.this);
            if (fragment instanceof BaseTradeListFragment) {
                ((BaseTradeListFragment) fragment).showTradeResult();
            }
        }
    };
    /**
     * Forwards all three pager callbacks to the indicator so the tab strip tracks position and
     * scroll offset; selecting a page also removes focus from the search box.
     */
    public final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            magicIndicator.onPageSelected(position);
            searchView.clearFocus();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            magicIndicator.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    };

    /**
     * Static helper that takes the host activity. It returns null until onContentCreated has
     * created both the adapter and the pager; after that it asks the adapter for the fragment at
     * the pager's current item.
     */
    public static Fragment getCurrentFragment(TradeProcessParentActivity host) {
        return host.pagerAdapter != null && host.viewPager != null ?
                host.pagerAdapter.findFragment(host.viewPager.getCurrentItem()) : null;
    }

    @Override
    public final void showProgress() {
        // Shows the inline spinner view rather than a dialog, and does nothing if the layout has
        // no such view; hideProgress below reverses it.
        View view = findViewById(R.id.layout_loading_single_spin_view);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_trade_process_parent;
    }

    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.str_trade_process_title);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        Intent intent = getIntent();
        // The extra replaces the PENDING default. If "process_type" is absent the default is
        // kept.
        ProcessType requestedType = (ProcessType) intent.getSerializableExtra("process_type");
        if (requestedType != null) {
            processType = requestedType;
        }

        initTopBar();

        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        searchView = findViewById(R.id.search_view);
        searchContainer = findViewById(R.id.search_container);
        clearButton = findViewById(R.id.image_view_clear_search);

        indicatorAdapter = new ProcessTypeNavigatorAdapter(viewPager);
        pagerAdapter = new ProcessPagerAdapter(this, presenter);
        pagerAdapter.items = Arrays.asList(ProcessType.values());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // Both adapters hold the same list object, so the number of tabs always equals the number
        // of pages.
        indicatorAdapter.items = pagerAdapter.items;
        commonNavigator.setAdapter(indicatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive. With two tabs, both list fragments
        // are normally created after the first layout.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(pageListener);
        PagerHelper.setUp(viewPager);

        // Expands the SearchView at once so its text field is always visible. Its built-in close
        // button is disabled below, and the separate clearButton takes over that role.
        searchView.onActionViewExpanded();
        searchView.setQueryHint(getString(R.string.str_search_hint));
        searchView.setOnQueryTextFocusChangeListener(focusListener);
        searchView.setOnQueryTextListener(queryListener);

        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setEnabled(false);
        clearButton.setOnClickListener(clickListener);

        // Jumps to the ordinal of processType without animation, so COMPLETE opens page 1. This
        // holds only because the pager items are ProcessType.values() in declaration order.
        viewPager.setCurrentItem(processType.getValue(), false);
    }

    @Override
    public final void onTradeUpdated(Trade trade) {
        // Visits every page index. Pages the adapter returns as null, or that do not implement
        // DataChangeListener, are skipped, since instanceof is false for null.
        for (int i = 0; i < (pagerAdapter != null
                ? pagerAdapter.getItemCount() : 0); i++) {
            Fragment current = pagerAdapter != null ?
                    pagerAdapter.findFragment(i) : null;
            if (current instanceof DataChangeListener) {
                ((DataChangeListener) current).onTradeUpdated(trade);
            }
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // Closes the screen directly instead of going through back navigation.
        finish();
    }

    @Override
    public final void hideProgress() {
        View view = findViewById(R.id.layout_loading_single_spin_view);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTradeChanged(Trade trade) {
        // Same broadcast as onTradeUpdated, but calls onTradeChanged on each page that listens.
        for (int i = 0; i < (pagerAdapter != null
                ? pagerAdapter.getItemCount() : 0); i++) {
            Fragment current = pagerAdapter != null ?
                    pagerAdapter.findFragment(i) : null;
            if (current instanceof DataChangeListener) {
                ((DataChangeListener) current).onTradeChanged(trade);
            }
        }
    }

    public final String getSearchQuery() {
        // Reads the live SearchView text; it works only after onContentCreated has assigned
        // searchView, since the focus listener calls it.
        return searchView.getQuery().toString();
    }

    /**
     * Tab kinds. getValue returns the ordinal, which serves as the pager index, so the constant
     * order has to match the page order.
     */
    public enum ProcessType {
        PENDING, COMPLETE;

        public int getValue() {
            return ordinal();
        }

        public String getDisplayValue() {
            switch (this) {
                case PENDING:
                    return StringResourcesKt.getLocalizedString(R.string.str_trading_title);
                case COMPLETE:
                    return StringResourcesKt.getLocalizedString(R.string.str_trade_completed);
                default:
                    return "";
            }
        }
    }

    public static final class ProcessPagerAdapter extends PresenterFragmentAdapter<MemberPresenter, ProcessType> {
        public ProcessPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                   MemberPresenter model) {
            super(fragmentActivity, model);
        }

        @Override
        public final Fragment createFragment(int position) {
            // Creates a new list fragment for the tab's type and sets the adapter's presenter
            // straight into the fragment's presenter field, not through fragment arguments.
            ProcessType type = getItem(position);
            BaseTradeListFragment fragment = null;
            switch (type) {
                case PENDING:
                    fragment = new WaitTradeListFragment();
                    break;
                case COMPLETE:
                    fragment = new CompleteTradeListFragment();
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                fragment.presenter = presenter;
            }
            return fragment;
        }
    }
}
