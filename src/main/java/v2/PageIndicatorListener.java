/*
 * Only onPageSelected is overridden, so the dots jump to a page once it is selected and do not
 * follow a drag in progress.
 */
package v2;

import androidx.viewpager2.widget.ViewPager2;

import com.raltarex.widget.IndicatorView;

/**
 * Moves the page dots with the pager's selected page.
 */
public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {

    public final IndicatorView indicator;

    public PageIndicatorListener(IndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelectedPage(position);
    }
}
