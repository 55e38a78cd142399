package lazy;

import android.view.View;

import com.pelnomex.QPP.design.basic.presenters.BasePresenter;

import app.callbacks.BaseFragment;

/**
 * A page that loads only once it is first shown: onLazyLoad runs at its first resume, which a
 * pager gives only to the page on screen. A page that a tab manager hides and shows again hears
 * of it through onVisibilityChanged (View.VISIBLE or View.GONE).
 */
public abstract class LazyFragment<P extends BasePresenter> extends BaseFragment<P> {

    public boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    public void onLazyLoad() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(hidden ? View.GONE : View.VISIBLE);
    }

    public void onVisibilityChanged(int visibility) {
    }
}
