package trade.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.view.BaseListView;
import app.callback.TradeSearchView;
import app.callbacks.BaseFragment;
import app.callbacks.DataChangeListener;
import app.callbacks.TopBarListener;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;

/**
 * Shared base for the trade list tabs. Subclasses supply the views and adapter. The completed or
 * pending choice is made by a type check against CompleteTradeListFragment, not by an overridden
 * flag.
 */
public abstract class BaseTradeListFragment extends BaseListView<MemberPresenter> implements TopBarListener, DataChangeListener, TradeSearchView {

    public TradeSearchResult searchResult;

    public final boolean handleText(@NonNull String text) {
        return false;
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Loads trades once the owner is known. The flag is true only when this is the
        // completed-trades list.
        loadTrades();
    }

    @Override
    public void onTradeUpdated(Trade trade) {
    }

    @Override
    public final void onTradeChanged(Trade trade) {

    }

    @Override
    public final void setLoadEnabled(boolean isLoading) {

    }

    @Override
    public final void onLoadingStart() {
        // Forwards only when the parent is a TopBarListener. With any other parent, or none, nothing
        // happens.
        Fragment f = getParentFragment();
        if (f instanceof TopBarListener) {
            ((TopBarListener) f).onLoadingStart();
        }
    }

    @Override
    public final void onLoadFinished() {
        Fragment f = getParentFragment();
        if (f instanceof TopBarListener) {
            ((TopBarListener) f).onLoadFinished();
        }
    }

    public void onTradeSearchResult(TradeSearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public final boolean onReload() {
        // The empty view is hidden before reloading. This step is skipped when the layout has no
        // empty_view.
        EmptyView emptyView = (EmptyView) findView(R.id.empty_view);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        // The parent is refreshed before this list loads its own data.
        onLoadingStart();
        loadTrades();
        return true;
    }

    public final void showTradeResult() {
        // With no search result, or a failed one, this falls back to a full load. Otherwise the
        // held result is filtered locally.
        if (searchResult == null || !searchResult.isSuccess()) {
            loadTrades();
        } else {
            presenter.searchTrades(getSearchText(), searchResult);
        }
    }

    public final void sendSearchResult(@NonNull String searchText) {
        // The held searchResult is passed as it stands, including null before the first
        // onTradeSearchResult.
        presenter.searchTrades(searchText, searchResult);
    }

    public final void onNoData() {

    }

    /** The page loads its trades as it becomes the presenter's host, where their result arrives. */
    @Override
    public void onResumeRefresh() {
        loadTrades();
    }

    /** The sender's trades from the server: the finished ones for the completed list, those waiting for the pending list. */
    private void loadTrades() {
        presenter.querySenderList(getSearchText(), this instanceof CompleteTradeListFragment);
    }

    /** The text of the host's search box, or "" on another host. */
    public final String getSearchText() {
        return getActivity() instanceof TradeProcessParentActivity ? ((TradeProcessParentActivity) getActivity()).getSearchQuery() : "";
    }
}
