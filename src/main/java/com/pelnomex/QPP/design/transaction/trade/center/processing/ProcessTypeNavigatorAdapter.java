/*
 * Configures the tab strip above a ViewPager2 that pages between process types. The base adapter
 * supplies the indicator and title views, and these overrides restyle them from theme attributes
 * and dimension resources. Tab changes are not animated, and each title shows the display value of
 * the process type at the same index in items.
 */
package com.pelnomex.QPP.design.transaction.trade.center.processing;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import uiutils.ColorUtils;

public final class ProcessTypeNavigatorAdapter extends ViewPagerTabAdapter<TradeProcessParentActivity.ProcessType> {

    @Override
    public final boolean shouldAnimate() {
        return false;
    }

    /**
     * Overrides the base step with an empty body, so no title preparation runs here.
     */
    @Override
    public final void prepareTitleView() {
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The cast requires the base class to return a LinePagerIndicator. MODE_EXACTLY makes the
        // line use the width set below rather than the width of the title.
        LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setColors(ColorUtils.resolveColor(context, R.attr.confirm_dialog_message_color));
        indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.process_type_navigator_adapter_line_width));
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.process_type_navigator_adapter_line_height));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = (SimplePagerTitleView) super.getTitleView(context, index);
        titleView.setText(items.get(index).getDisplayValue());
        // The size is read in pixels and passed with COMPLEX_UNIT_PX, so it is not scaled a second
        // time as sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(R.dimen.process_type_navigator_adapter_text_size));
        titleView.setNormalColor(ColorUtils.resolveColor(context, R.attr.preview_checked_listener_text_color));
        titleView.setSelectedColor(ColorUtils.resolveColor(context, R.attr.custom_result_dialog_adapter_text_color));
        return titleView;
    }

    public ProcessTypeNavigatorAdapter(ViewPager2 pager) {
        super(pager);
    }
}
