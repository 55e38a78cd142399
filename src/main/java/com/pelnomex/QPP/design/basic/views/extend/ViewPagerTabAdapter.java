/*
 * Tab-strip adapter for a MagicIndicator common navigator that mirrors a ViewPager2. It creates
 * one scaling title per item and a line indicator, and a title tap moves the pager to that page
 * and then reports the item. Subclasses set items and implement prepareTitleView, and may override
 * onItemSelected and shouldAnimate.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import uiutils.PagerHelper;

public abstract class ViewPagerTabAdapter<Data> extends CommonNavigatorAdapter {

    public ViewPager2 viewPager;
    public List<Data> items;

    public ViewPagerTabAdapter(@NonNull ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public boolean shouldAnimate() {
        // Only the hidden voucher dialog's title adapter switches pages without animation; every
        // other subclass animates.
        return !(this instanceof HiddenVoucherTabsDialog.TagTitleAdapter);
    }

    @Override
    final public int getCount() {
        // A null items list shows no tabs.
        return items != null ? items.size() : 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(0);
        indicator.setColors(Color.BLUE);
        return indicator;
    }

    /**
     * Called after the pager is moved; the default does nothing.
     */
    public void onItemSelected(int index, Data item) {
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        // Called once per title before styling, but it receives neither the context, the index nor
        // the view.
        prepareTitleView();
        titleView.setMinScale(1.0f);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setNormalColor(Color.BLACK);
        titleView.setSelectedColor(Color.BLUE);
        titleView.setPadding(0, 0, 0, 0);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves with a 250 duration when animating and 0 otherwise, then passes the tapped
                // item using the index captured when the title was built, so items must still hold
                // that index at tap time.
                PagerHelper.setCurrentItem(
                        viewPager, index,
                        shouldAnimate() ? 250 : 0
                );
                onItemSelected(index, items.get(index));
            }
        });
        return titleView;
    }

    public abstract void prepareTitleView();

    public ViewPagerTabAdapter() {
    }
}
