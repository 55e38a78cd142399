/*
 * Lists the completed trades as date groups, each group row followed by its trades in one flat
 * list. initViews binds the views, sets a highlighted summary line and installs the grouped
 * adapter, and it has to run before any search result or trade update arrives. A search result
 * replaces all the adapter's items. An updated trade that matches the current search text is
 * inserted at the top of its date group, and a new group is created at the list head when none
 * exists. After each change, either the empty view or the search hint is shown.
 */
package trade.list;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.transaction.trade.center.processing.fragments.ProcessCompleteListExpandableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uiutils.ColorUtils;
import spans.SpanBuilder;
import spans.SpannableHelper;

/**
 * 交易完成
 */
public class CompleteTradeListFragment extends BaseTradeListFragment {

    /**
     * Bound in initViews from the shared trade list layout, and null until then.
     */
    public TextView summaryText;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public TextView hintText;

    public ProcessCompleteListExpandableAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.include_trade_list;
    }

    /**
     * Views and the adapter are bound here. onTradeSearchResult, updateEmptyState and onTradeUpdated
     * dereference them, so this must run before they are called.
     */
    @Override
    public final void initViews() {
        summaryText = (TextView) findView(R.id.summary_text);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        emptyView = (EmptyView) findView(R.id.empty_view);
        hintText = (TextView) findView(R.id.hint_text);
        String f = getString(R.string.string_message_received_transfers);
        f = String.format(f, "30");
        FragmentActivity host = getActivity();
        if (host != null) {
            // Only the inserted "30" is coloured. Without a host activity, no summary text is set
            // here.
            SpanBuilder span = SpannableHelper.from(host).build(f, "30");
            span.foregroundColor = ColorUtils.getAttrColor(host, R.attr.color_conspicuous);
            SpannableStringBuilder t = span.build();
            summaryText.setText(t);
        }
        emptyView.setText(R.string.string_message_completed_transfers);
        ProcessCompleteListExpandableAdapter listAdapter = new ProcessCompleteListExpandableAdapter(getLifecycle());
        // The adapter works through this fragment's presenter.
        listAdapter.presenter = presenter;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        /* 列表末尾预留空间 */
        recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The adapter field is read on every layout pass, so only the position
                        // that is last at that moment gets the extra bottom space.
                        if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_40);
                        }
                    }
                }
        );
    }

    @Override
    public final void onTradeSearchResult(TradeSearchResult searchResult) {
        // Stores the result in the base class first, so showTradeResult can reuse it later.
        super.onTradeSearchResult(searchResult);
        adapter.setItems(searchResult.getDisplayList());
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // With no items, an empty search text shows the empty view and any other search text shows
        // the hint instead. With items, both are hidden.
        if (adapter.items.isEmpty()) {
            emptyView.setVisibility(getSearchText().isEmpty() ? View.VISIBLE : View.GONE);
            hintText.setVisibility(getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTradeUpdated(Trade trade) {
        // 过滤搜索
        if (trade.isMatch(getSearchText())) {
            // Only trades that match the current search text change the list; all others are
            // ignored.
            ProcessCompleteListExpandableAdapter adapter = this.adapter;
            if (adapter.items != null) {
                // The trade's group key is compared with each TradeList's display date, and the
                // plain Trade rows in the mixed list are skipped by the type filter.
                String group = trade.getDisplayGroupTime();
                TradeList target = ((List<?>) adapter.items).stream()
                        .filter(o -> o instanceof TradeList)
                        .map(o -> (TradeList) o)
                        .filter(trades -> trades.getDisplayDate().equals(group)).findFirst().orElse(null);
                // Example: items [group A, t1, t2] and a trade in group B become [group B, trade,
                // group A, t1, t2], and positions 0 to 4 are redrawn.
                if (target == null) {
                    // 插入分组和子项
                    List<Trade> child = new ArrayList<>(Collections.singletonList(trade));
                    TradeList newGroup = TradeList.create(group, child);
                    adapter.items.add(0, newGroup);
                    adapter.items.add(1, trade);
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                } else {
                    // Example: group A at index 0 gives startIndex 1, so [A, t1, t2] becomes [A,
                    // trade, t1, t2] and positions 1 to 3 are redrawn.
                    int startIndex = adapter.items.indexOf(target) + 1;
                    // 只插入子项
                    List<Trade> tradesOfGroup = target.getChildItemList();
                    // The trade goes both into the group's own child list and into the flat
                    // adapter list, which keeps the two in step.
                    tradesOfGroup.add(0, trade);
                    adapter.items.add(startIndex, trade);
                    adapter.notifyItemRangeChanged(startIndex, adapter.getItemCount() - startIndex);
                }
            }
            updateEmptyState();
        }

    }
}
