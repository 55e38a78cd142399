package trade.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.view.BaseListView;
import app.callbacks.BaseFragment;
import app.callbacks.DataChangeListener;
import app.callbacks.TopBarListener;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

/**
 * Shared base for the trade list tabs. Subclasses supply the views and adapter. The completed or
 * pending choice is made by a type check against CompleteTradeListFragment, not by an overridden
 * flag.
 */
public abstract class BaseTradeListFragment extends BaseListView<MemberPresenter> implements TopBarListener, DataChangeListener {

    public TradeSearchResult searchResult;

    @Override
    public final boolean handleText(@NonNull String text) {
        return false;
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Loads trades once the owner is known. The flag is true only when this is the
        // completed-trades list.
        presenter.loadTrades(super.getSearchText(), this instanceof CompleteTradeListFragment);
    }

    @Override
    public void onTradeUpdated(Trade trade) {
    }

    @Override
    public final void onTradeChanged(Trade trade) {

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onRefreshParent() {
        // Forwards only when the parent is a BaseFragment. With any other parent, or none, nothing
        // happens.
        Fragment f = getParentFragment();
        if (f instanceof BaseFragment) {
            ((BaseFragment) f).onRefreshParent();
        }
    }

    @Override
    public final void refreshParent() {
        Fragment f = getParentFragment();
        if (f instanceof BaseFragment) {
            ((BaseFragment) f).refreshParent();
        }
    }

    @Override
    public void setSearchResult(TradeSearchResult searchResult) {
        this.searchResult = searchResult;
    }

    @Override
    public final boolean onReload() {
        // The empty view is hidden before reloading. This step is skipped when the layout has no
        // empty_view.
        EmptyView emptyView = (EmptyView) findView(R.id.empty_view);
        if (emptyView != null) emptyView.setVisibility(View.GONE);
        // The parent is refreshed before this list loads its own data.
        refreshParent();
        loadData();
        return true;
    }

    @Override
    public final void showTradeResult() {
        // With no search result, or a failed one, this falls back to a full load. Otherwise the
        // held result is filtered locally.
        if (searchResult == null || !searchResult.isSuccess()) {
            presenter.loadTrades(super.getSearchText(), this instanceof CompleteTradeListFragment);
        } else {
            presenter.filterTrades(super.getSearchText(), searchResult);
        }
    }

    @Override
    public final void sendSearchResult(@NonNull String searchText) {
        // The held searchResult is passed as it stands, including null before the first
        // setSearchResult.
        presenter.filterTrades(searchText, searchResult);
    }

    @Override
    public final void onNoData() {

    }
}
