package callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.pelnomex.QPP.design.basic.views.extend.activites.LazyViewPager2Activity;

import app.callbacks.BaseFragment;

/** Posted when a pager screen's visibility changes: a screen that is resumed by then tells its current page that it is shown. */
public final class VisibilityTask implements Runnable {

    public final LazyViewPager2Activity<?, ?> activity;

    public VisibilityTask(LazyViewPager2Activity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        Fragment fragment = activity.getCurrentFragment();
        if (fragment instanceof BaseFragment) ((BaseFragment<?>) fragment).onPageShown();
    }
}
