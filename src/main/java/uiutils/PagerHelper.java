package uiutils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Settings every ViewPager2 screen of the app shares, and moving a pager to a page.
 */
public final class PagerHelper {

    private PagerHelper() {
    }

    /** Pages show no overscroll glow at either end. */
    public static void setUp(ViewPager2 pager) {
        View child = pager.getChildAt(0);
        if (child != null) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public static void setup(ViewPager2 pager) {
        setUp(pager);
    }

    public static void init(ViewPager2 pager) {
        setUp(pager);
    }

    public static void configure(ViewPager2 pager) {
        setUp(pager);
    }

    public static void attach(ViewPager2 pager) {
        setUp(pager);
    }

    public static void install(ViewPager2 pager) {
        setUp(pager);
    }

    public static void applyScrollSettings(ViewPager2 pager) {
        setUp(pager);
    }

    public static void applyTouchSettings(ViewPager2 pager) {
        setUp(pager);
    }

    /**
     * Moves to the page, scrolling when a duration is given and jumping when it is 0. A jump is one
     * drag by whole pages, so that page-change callbacks hear the scroll (a plain jump between pages
     * that are all laid out reports none, and a tab strip's line would stay where it was).
     */
    public static void setCurrentItem(ViewPager2 pager, int index, long duration) {
        if (duration <= 0 && pager.getWidth() > 0 && pager.beginFakeDrag()) {
            pager.fakeDragBy(-(float) pager.getWidth() * (index - pager.getCurrentItem()));
            pager.endFakeDrag();
            return;
        }
        pager.setCurrentItem(index, duration > 0);
    }

    public static void smoothScrollTo(ViewPager2 pager, int index, long duration) {
        setCurrentItem(pager, index, duration);
    }
}
