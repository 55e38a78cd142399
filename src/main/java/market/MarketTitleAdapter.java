/*
 * Styles the tab strip over the market pager. It tunes the line indicator and simple title views
 * from the base class with theme attributes and dimension resources, and labels each tab with the
 * name of the MarketType at its index. Animation is switched off, and prepareTitleView does
 * nothing.
 */
package market;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;
import com.pelnomex.QPP.enums.MarketType;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import uiutils.ColorUtils;

public final class MarketTitleAdapter extends ViewPagerTabAdapter<MarketType> {

    public MarketTitleAdapter(ViewPager2 pager) {
        super(pager);
    }

    @Override
    public final boolean shouldAnimate() {
        return false;
    }

    @Override
    public final void prepareTitleView() {

    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        // The cast relies on the base class returning a LinePagerIndicator; any other type throws
        // ClassCastException.
        LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
        // With MODE_EXACTLY the line uses the fixed width set below rather than following the
        // title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

        int indicatorColor = ColorUtils.getAttrColor(context, R.attr.colorIndicator);
        indicator.setColors(indicatorColor);

        Resources resources = context.getResources();
        // Width is taken as whole pixels and height as a float pixel value, so a fractional height
        // dimension is kept.
        indicator.setLineWidth(resources.getDimensionPixelSize(R.dimen.tabLayoutIndicatorWidth));
        indicator.setLineHeight(resources.getDimension(R.dimen.tabLayoutIndicatorHeight));
        return indicator;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        // The index must fall within items, which is the list shared with the pager adapter.
        MarketType item = items.get(index);
        SimplePagerTitleView titleView = (SimplePagerTitleView) super.getTitleView(context, index);

        titleView.setText(item.getName());
        // getDimensionPixelSize has already converted to pixels, so the size is passed as PX;
        // passing it as SP would scale it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.textSizeInfo));

        // Unselected tabs use the list title color and the selected tab uses the tab-selected text
        // color; both are read from the current theme.
        int normalColor = ColorUtils.getAttrColor(context, R.attr.listItemTitleColor);
        int selectedColor = ColorUtils.getAttrColor(context, R.attr.colorTabSelectedText);

        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        return titleView;
    }
}
