/*
 * Each of the three pager callbacks hands its arguments unchanged to the indicator method of the
 * same name. The indicator therefore tracks drags in progress and scroll states, not only the
 * settled page.
 */
package uiutils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Feeds a ViewPager2's scroll, selection and state changes to a tab indicator.
 */
public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    public final MagicIndicator indicator;

    public MagicIndicatorPageListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Forwarding position and offset lets the indicator draw its place partway between two
        // tabs while a drag is under way.
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
