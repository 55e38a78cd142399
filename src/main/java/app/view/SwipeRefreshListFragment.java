/*
 * Base list fragment that fixes the swipe-refresh layout and status container and leaves the empty
 * layout to subclasses. setupViews makes this fragment the refresh listener, though onRefresh is
 * left to concrete subclasses, attaches the retry listener to the error view, then calls
 * onInitViews. Hiding the error or empty view also stops the refresh spinner.
 */
package app.view;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.BaseFragment;
import com.raltarex.widget.DexSwipeRefreshLayout;
import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;

public abstract class SwipeRefreshListFragment<PresenterType extends FragmentManagerPresenter>
        extends BaseListView<PresenterType> implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public final int getLayoutId() {
        return R.layout.daq_swipe_refresh_list_view;
    }

    @Override
    public final BaseFragment.StatusLayout getStatusLayout() {
        // A new StatusLayout is built on each call from the subclass's empty layout id.
        return new BaseFragment.StatusLayout(R.id.list_status_container, getEmptyLayoutId());
    }

    public abstract int getEmptyLayoutId();

    /**
     * Casts the swipe view to DexSwipeRefreshLayout and, unlike the hide helpers, does not
     * null-check either lookup, so both views must exist in the layout.
     */
    @Override
    public final void setupViews() {
        ((DexSwipeRefreshLayout) findView(R.id.app_primary_swipe)).setOnRefreshListener(this);
        findView(R.id.top_error_view).setOnClickListener(retryListener);
        // Runs last so subclass setup sees the listeners already attached.
        onInitViews();
    }

    public abstract void onInitViews();

    /**
     * hide error view
     */
    @Override
    public void hideErrorView() {
        View top_error_view = findView(R.id.top_error_view);
        if (top_error_view != null) {
            top_error_view.setVisibility(View.GONE);
        }

        hideRefreshing(false);
    }

    /**
     * hide empty view
     */
    @Override
    public void hideEmptyView() {
        View empty_view = (EmptyView) findView(R.id.empty_view);
        if (empty_view != null) {
            empty_view.setVisibility(View.GONE);
        }

        hideRefreshing(false);
    }

    @Override
    public void showErrorView() {
        View pro = findView(R.id.top_error_view);
        if (pro != null) {
            pro.setVisibility(View.VISIBLE);
        }
    }

    public final void hideRefreshing(boolean isEmpty) {
        SwipeRefreshLayout app_primary_swipe = (DexSwipeRefreshLayout) findView(R.id.app_primary_swipe);
        if (app_primary_swipe != null) {
            app_primary_swipe.setRefreshing(false);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the spinner when the fragment pauses, so it is not left showing on return.
        hideRefreshing(false);
    }

    public final RetryClickListener retryListener = new RetryClickListener();
}
