/*
 * Supplies titles and the indicator for a LazyMagicIndicatorActivity's tab strip. It takes the
 * base adapter's views, lets the activity customize them, and attaches a TabClickListener to each
 * title. The casts expect the base adapter to build LinePagerIndicator and SimplePagerTitleView
 * instances.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.content.Context;

import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class TabNavigatorAdapter extends ViewPagerTabAdapter {
    public final LazyMagicIndicatorActivity activity;
    public TabNavigatorAdapter(LazyMagicIndicatorActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public final void prepareTitleView(){ }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator target = (LinePagerIndicator) super.getIndicator(context);
        target = activity.customizeIndicator(target);
        return target;
    }
    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView target = (SimplePagerTitleView) super.getTitleView(context, index);
        // The tag is the data item at the same index, so the activity can style each title by its
        // item.
        Object tag = items.get(index);
        target = activity.customizeTitleView(target, tag);
        // A null from customizeTitleView is returned as is, with no listener attached.
        if(target != null)
            target.setOnClickListener(new TabClickListener(this, index));
        return target;
    }
}
