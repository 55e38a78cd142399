package uikit;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Checks the bottom navigation item of the page that the pager shows, so a swipe moves the
 * selection too.
 */
public final class BottomNavigationSyncCallback extends ViewPager2.OnPageChangeCallback {
    public final BottomNavigationView navigation;

    public BottomNavigationSyncCallback(BottomNavigationView navigation) {
        this.navigation = navigation;
    }

    @Override
    public void onPageSelected(int position) {
        navigation.getMenu().getItem(position).setChecked(true);
    }
}
