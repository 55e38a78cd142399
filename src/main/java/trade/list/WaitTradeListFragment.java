/*
 * Lists the trades still waiting for confirmation and reports results in dialogs. Its setup
 * mirrors the completed list, but its summary highlights two numbers. While the fragment is
 * resumed, a one-minute interval feeds a StoreInfoSubscriber on the main thread under a fixed tag,
 * and onDestroy releases that tag. An updated trade is removed from this list rather than
 * inserted, and each removal re-checks the empty state. TradeActionDialog comes in two variants,
 * chosen by its constructor: one for a trade, with a button that opens its transaction details,
 * and one for an error message.
 */
package trade.list;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.retrofit.DexRetrofit;
import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.transaction.TransactionInfoActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.fragments.WaitProcessListExpandableAdapter;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.account.StoreInfoSubscriber;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;


import java.util.concurrent.TimeUnit;

import uiutils.ColorUtils;
import spans.SpanBuilder;
import spans.SpannableHelper;

/**
 * 等待确认
 */
public class WaitTradeListFragment extends BaseTradeListFragment implements TradeListListener {

    /**
     * Bound in initViews. onTradeSearchResult, updateEmptyState and onTradeUpdated dereference
     * these, so they need initViews to have run first.
     */
    public TextView summaryText;
    public RecyclerView recyclerView;
    public EmptyView emptyView;
    public TextView hintText;

    /**
     * Built in initViews, and it works through this fragment's presenter.
     */
    public WaitProcessListExpandableAdapter adapter;

    /**
     * 取币按钮状态 tag
     */
    public final String buttonStateTag = "checkRetrievalButtonState";

    public WaitTradeListFragment() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.include_trade_list;
    }

    @Override
    public final void initViews() {
        summaryText = (TextView) findView(R.id.summary_text);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        emptyView = (EmptyView) findView(R.id.empty_view);
        hintText = (TextView) findView(R.id.hint_text);
        String f = getString(R.string.string_message_received_transfer_confirm);
        f = String.format(f, "7", "30");
        FragmentActivity host = getActivity();
        if (host != null) {
            // Both numbers go into the format string. The first span colours "7", and the second
            // span is built on the first one's result to colour "30".
            SpanBuilder firstSpan = SpannableHelper.from(host).build(f, "7");
            firstSpan.foregroundColor = ColorUtils.getAttrColor(host, R.attr.color_conspicuous);
            SpannableStringBuilder first = firstSpan.build();
            SpanBuilder secondSpan = SpannableHelper.from(host).build(first, "30");
            secondSpan.foregroundColor = ColorUtils.getAttrColor(host, R.attr.color_conspicuous);
            SpannableStringBuilder t = secondSpan.build();
            summaryText.setText(t);
        }
        emptyView.setText(R.string.string_message_pending_transfers);
        WaitProcessListExpandableAdapter listAdapter = new WaitProcessListExpandableAdapter(getLifecycle());
        listAdapter.presenter = presenter;
        adapter = listAdapter;
        recyclerView.setAdapter(listAdapter);
        /* 列表末尾预留空间 */
        recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Read on every layout pass, so only the current last item gets the extra
                        // bottom space.
                        if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                            outRect.bottom = getResources().getDimensionPixelSize(R.dimen.dp_40);
                        }
                    }
                }
        );
    }

    @Override
    public final void onTradeSearchResult(TradeSearchResult searchResult) {
        // Saves the result in the base class, refreshes the adapter and then re-checks the empty
        // state.
        super.onTradeSearchResult(searchResult);
        adapter.setItems(searchResult.getDisplayList());
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // With no items, the empty view shows only for an empty search text and the hint only for
        // a non-empty one.
        if (adapter.items.isEmpty()) {
            emptyView.setVisibility(getSearchText().isEmpty() ? View.VISIBLE : View.GONE);
            hintText.setVisibility(getSearchText().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the tag that onResume registered and handed to the subscriber. This fragment
        // keeps no Disposable of its own.
        DexRetrofit.removeIgnoreDisposable(buttonStateTag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        /* 每分钟查询 */
        DexRetrofit.removeIgnoreDisposable(buttonStateTag);
        DexRetrofit.addIgnoreDisposable(buttonStateTag);
        // The first tick comes after one minute and then one every minute, counted on the
        // computation scheduler and delivered on the main thread.
        Flowable.interval(1L, 1L, TimeUnit.MINUTES, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreInfoSubscriber(this, buttonStateTag));
    }

    @Override
    public final void showError(SocketException se) {
        // Error variant: the exception's message becomes the title, and only the secondary button
        // is offered.
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new TradeActionDialog(presenter, se);
        // Both dialogs are shown under the same fragment tag.
        request.show("WaitProcessListFragment");
    }

    @Override
    public final void showTradeDialog(Trade trade) {
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
        request.adapter = new TradeActionDialog(trade, presenter);
        request.show("WaitProcessListFragment");
        // The trade leaves the waiting list as soon as its dialog is requested, and then the empty
        // state is re-checked.
        adapter.removeTrade(trade);
        updateEmptyState();
    }

    @Override
    public final void onTradeUpdated(Trade trade) {
        // Unlike in the completed list, an updated trade leaves this list, and no search-text
        // match is checked.
        adapter.removeTrade(trade);
        updateEmptyState();
    }

    /**
     * 交易结果提示{@link TradeActionDialog}
     */
    public static final class TradeActionDialog extends ActionDialogBase<MemberPresenter> {
        /**
         * Set and shown only by the error variant; the trade variant takes its title from a string
         * resource.
         */
        public String message = "";
        /**
         * Set only by the trade constructor. The error variant leaves it null, and onConfirmClick
         * reads it only when isSender is true.
         */
        public Trade trade;
        /**
         * True from the trade constructor and false from the error one. bindContent,
         * hidePrimaryButton and onConfirmClick all branch on it.
         */
        public final boolean isSender;

        public TradeActionDialog(Trade trade, @NonNull MemberPresenter presenter) {
            super(presenter);
            isSender = true;
            this.trade = trade;
        }

        public TradeActionDialog(@NonNull MemberPresenter presenter, SocketException se) {
            super(presenter);
            isSender = false;
            this.message = se.getMessage();
        }

        @Override
        public final boolean isCancelable() {
            return false;
        }

        @Override
        public final void onConfirmClick(View id) {
            // Dismisses first. Only the trade variant with a live host activity then opens the
            // transaction details by the trade's sender height.
            dismissDialog();
            if (isSender && getHostActivity() != null) {
                TransactionInfoActivity.start(getHostActivity(), trade.getSenderHeight());
            }
        }

        @Override
        public final boolean showIcon() {
            return true;
        }

        @Override
        public final boolean hidePrimaryButton() {
            // The error variant shows only its secondary button.
            return !isSender;
        }

        @Override
        public final void bindContent(View dialogView) {
            // Icon, message colour, message and title are each picked by isSender.
            setIconResource(isSender ? R.drawable.btn_green_success : R.drawable.btn_red_failed);
            setMessageColor(ColorUtils.getAttrColor(dialogView.getContext(), isSender ? R.attr.color_onsurface_black : R.attr.color_onsurface_red));
            setMessage(StringResourcesKt.getLocalizedString(isSender ? R.string.string_your_transaction_fail_info : R.string.string_cancel_transaction_info));
            setTitle(isSender ? StringResourcesKt.getLocalizedString(R.string.string_hint_tips) : message);
            // Only the trade variant styles a primary button. The error variant styles just the
            // cancel button, in the red scheme.
            if (isSender) {
                setSecondaryText(StringResourcesKt.getLocalizedString(R.string.string_cancel));
                setSecondaryBackground(R.drawable.shape_ripple_gray);
                setSecondaryTextColor(R.color.textColorHint);
                setPrimaryText(StringResourcesKt.getLocalizedString(R.string.string_check_transactions));
                setPrimaryBackground();
                setPrimaryTextColor();
            } else {
                setSecondaryText(StringResourcesKt.getLocalizedString(R.string.string_cancel));
                setSecondaryBackground(R.drawable.shape_ripple_red);
                setSecondaryTextColor(R.color.text_ripple);
            }
        }
    }


}
