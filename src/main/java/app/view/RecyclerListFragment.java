/*
 * Adds a RecyclerView hook to the swipe-refresh list base and maps StatusView calls onto a
 * RecyclerViewForLoaded footer and load-more switch; with the default null list, or any other
 * RecyclerView type, those calls do nothing.
 */
package app.view;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.StatusView;
import app.result.ActivityRequestResult;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;

public abstract class RecyclerListFragment<PresenterType extends FragmentManagerPresenter>
        extends SwipeRefreshListFragment<PresenterType> implements StatusView {

    /**
     * The list of this screen; null by default.
     */
    public RecyclerView getRecyclerView() {
        return null;
    }

    @Override
    public final void showContentEmpty() {
        RecyclerView _recyclerView = getRecyclerView();
        // instanceof is false for null, so the default getRecyclerView needs no separate null
        // check.
        if (_recyclerView instanceof RecyclerViewForLoaded) {
            ((RecyclerViewForLoaded) _recyclerView).showLoadingFooter();
        }
    }

    @Override
    public final void showContentReady() {
        RecyclerView _recyclerView = getRecyclerView();
        if (_recyclerView instanceof RecyclerViewForLoaded) {
            ((RecyclerViewForLoaded) _recyclerView).setFooterIdle();
        }

    }

    /**
     * Loading more is enabled only while isEnabled is false.
     */
    @Override
    public final void setActionEnabled(boolean isEnabled) {
        RecyclerView _recyclerView = getRecyclerView();
        if (_recyclerView instanceof RecyclerViewForLoaded) {
            ((RecyclerViewForLoaded) _recyclerView).setEnableLoaded(!isEnabled);
        }
    }

    @Override
    public final void scrollToTop() {
        super.scrollToTop();
        RecyclerView recyclerView = getRecyclerView();
        // canScrollVertically(-1) is true only when the list is not already at its top; otherwise,
        // including when there is no list, the empty view is hidden, which in
        // SwipeRefreshListFragment also stops the refresh spinner.
        if (recyclerView != null && recyclerView.canScrollVertically(-1)) {
            recyclerView.scrollToPosition(0);
        } else {
            hideEmptyView();
        }
    }

    @Override
    public final void onActivityResult(ActivityRequestResult result) {

    }
}
