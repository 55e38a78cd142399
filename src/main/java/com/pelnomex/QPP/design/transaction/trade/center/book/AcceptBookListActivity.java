/*
 * Shows the received-trade book: a searchable list of trades grouped under date headers, with each
 * card coloured by its accept status. Setup wires the search box, clear button and focus listener,
 * fills the top hint panel, installs the adapter and asks the presenter for the initial list.
 * Every edit of the search text calls the presenter's search with the query and the last result
 * received. Each result is then kept in searchResult, and its display list replaces the adapter
 * items. The nested adapter reads this activity's search box and presenter, and its trade cards
 * open a detail dialog through AcceptItemClickListener.
 */
package com.pelnomex.QPP.design.transaction.trade.center.book;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import binders.BaseViewHolder;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.TradeSearchView;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;

import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import androidx.core.content.ContextCompat;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class AcceptBookListActivity extends ConnectConsoleActivity<MemberPresenter> implements TradeSearchView {

    public static final int REQUEST_CODE = 0;

    /**
     * Null until the first result arrives, so a search started before then is given null. After
     * that it holds the latest result, which is passed back into the next search.
     */
    public TradeSearchResult searchResult;
    /**
     * Public because AcceptBookFocusListener sets its selected state, and the empty-row holder
     * reads its focus.
     */
    public PasteAwareEditText searchEdit;
    public ImageView clearButton;
    public ReceiveBookListAdapter adapter;

    @Override
    public int getContentLayoutId() { return R.layout.activity_receive_book_list; }

    @Override
    public void onContentCreated(final Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view_4);

        searchEdit = findViewById(R.id.search_box);
        clearButton = findViewById(R.id.clear_button);

        // 在输入框上添加文本变化的监听器，当文本改变时会回调searchTextWatcher中的方法。
        searchEdit.addTextChangedListener(searchTextWatcher);

        searchEdit.setOnFocusChangeListener(new AcceptBookFocusListener(this));
        clearButton.setOnClickListener(v -> {
            // Clearing the text goes through the watcher like any edit, which hides this button
            // and searches with an empty query. Dropping focus then lets the focus listener hide
            // the keyboard and deselect the box.
            searchEdit.setText(null);
            searchEdit.clearFocus();
        });

        // Top Panel
        final String text = String.format(getLocalizedString(R.string.search_tip_2), "6");
        final TextView topPanelText = findViewById(R.id.top_panel_text);
        final SpanBuilder builder = SpannableHelper.from(this).build(text, "6");
        builder.foregroundColor = ColorUtils.resolveColor(this, R.attr.custom_result_dialog_adapter_color);
        topPanelText.setText(builder.build());

        // Top Bar
        setTitle(R.string.title_receive_book_list);
        resetLeftIcons();

        // Adapter
        adapter = new ReceiveBookListAdapter(getLifecycle());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last adapter position gets extra bottom space; with an empty list that
                // is the single placeholder row at position 0, since getItemCount returns 1.
                if(parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelSize(R.dimen.item_group_margin_bottom);
                }
            }
        });

        presenter.loadFavoriteList();
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        // Closes with finish directly rather than through back handling.
        finish();
    }

    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(final Editable s) {
            // The clear button shows only while the box holds text; e.g. typing 'a' shows it and
            // deleting back to empty hides it. Every change, including one to an empty string,
            // starts a new search with the previous result passed along.
            clearButton.setVisibility(!TextUtils.isEmpty(s.toString()) ?
                    View.VISIBLE : View.GONE);
            final String query = s.toString();
            presenter.searchTrades(query, searchResult);
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start,
                                      final int count, final int after) {}

        @Override
        public void onTextChanged(final CharSequence s, final int start,
                                  final int before, final int count) {}
    };

    @Override
    public void onTradeSearchResult(final TradeSearchResult result) {
        // Kept so the next search, whether from typing or from onOwnerLoaded, receives it.
        searchResult = result;
        adapter.setItems(result.getDisplayList());
    }

    @Override
    public void onOwnerLoaded(final Owner owner) {
        // Re-runs the current search when the box returns an Editable, and an empty but present
        // Editable still takes this branch with an empty query. Only a null getText falls back to
        // loading the unfiltered list.
        final Editable editable = searchEdit.getText();
        if(editable != null) {
            presenter.searchTrades(editable.toString(), searchResult);
        } else {
            presenter.loadFavoriteList();
        }
    }

    /**
     * Inner class so its holders can read searchEdit and reach this activity for colours and
     * drawables. It reports at least one row so that an empty list shows a placeholder.
     */
    public class ReceiveBookListAdapter extends AbstractExpandableAdapter {

        public ReceiveBookListAdapter(final Lifecycle lifecycle) {
            super(lifecycle);
        }

        @Override
        public int getItemCount() {
            final int itemCount = super.getItemCount();
            return itemCount == 0 ? 1 : itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Null items become type 2, which createItemBinder maps to the empty holder, as it
            // does any type but 0 and 1.
            final Object item = getItem(position);
            if(item == null) {
                return 2;
            } else if(item instanceof TradeList) {
                return 0;
            }
            return 1;
        }

        @NonNull
        @SuppressWarnings("rawtypes")
        @Override
        public BaseViewHolder createItemBinder(int itemType) {
            switch(itemType) {
                case 0:
                    return new ReceiveHeaderHolder();
                case 1:
                    return new ReceiveTradeItemHolder();
                default:
                    return new ReceiveEmptyHolder();
            }
        }

        public final class ReceiveTradeItemHolder
                extends ItemDataBinder {

            public ConstraintLayout layoutRoot;
            public View             divider;
            public ImageView        statusIcon;
            public ImageView        avatarImage;
            public TextView         titleText;
            public TextView         nameText;
            public TextView         statusText;
            public TextView         amountText;

            @Override
            public int getLayoutId() { return R.layout.item_holder_trade_small_card; }

            @Override
            public void onCreateView(final View view) {
                layoutRoot = view.findViewById(R.id.layout_card);
                divider = view.findViewById(R.id.divider);
                avatarImage = view.findViewById(R.id.product_photo);
                titleText = view.findViewById(R.id.title_content);
                nameText = view.findViewById(R.id.product_name);
                amountText = view.findViewById(R.id.pro_price);
                statusText = view.findViewById(R.id.status_text);
                statusIcon = view.findViewById(R.id.status_icon);

                // The listener keeps this holder and reaches the activity through getOuterAdapter
                // only when a click happens.
                view.setOnClickListener(new AcceptItemClickListener(this));
            }

            @Override
            public void bindData(final Object data, final View root, final int position) {
                final Trade trade = (Trade) data;
                // The tag is how AcceptItemClickListener finds the trade for this card.
                root.setTag(trade);

                final int sampleTextColor;
                final int sampleBgColor;
                final int sampleFgColor;
                final String statusString;
                final String receiveSender;
                final int sampleStatusIcon;
                final int sampleStatusDrawable;

                final User sender = trade.getSender();
                final AcceptStatus acceptStatus = trade.getAcceptStatus();
                // Each branch picks the title prefix, status text, theme attribute ids and
                // drawables for the card; the attribute ids are resolved to colours further down.
                switch(acceptStatus) {
                    case ACCEPTED:
                        statusString = getLocalizedString(R.string.text_been_accepted);
                        receiveSender = getLocalizedString(R.string.msg_sender);
                        sampleFgColor = R.attr.eight_percent_transparent_green;
                        sampleBgColor = R.attr.green_1;
                        sampleTextColor = R.attr.green_1;
                        sampleStatusDrawable = R.drawable.green_round_solid_bg;
                        sampleStatusIcon = R.drawable.ic_receive_accepted;
                        break;

                    case REFUSED:
                        statusString = getLocalizedString(R.string.text_refused);
                        receiveSender = getLocalizedString(R.string.publication_info_activity_remove);
                        sampleFgColor = R.attr.eight_percent_transparent_red;
                        sampleBgColor = R.attr.red_1;
                        sampleTextColor = R.attr.red_1;
                        sampleStatusDrawable = R.drawable.red_round_solid_bg;
                        sampleStatusIcon = R.drawable.ic_receive_refused;
                        break;

                    // Every status other than ACCEPTED and REFUSED is drawn grey; RETRIEVED keeps
                    // the grey look but gets its own label.
                    default:
                        statusString = acceptStatus == AcceptStatus.RETRIEVED ?
                                getLocalizedString(R.string.text_retrieved) :
                                getLocalizedString(R.string.text_waiting_accept);

                        receiveSender = getLocalizedString(R.string.receiver);
                        sampleFgColor = R.attr.text_grey_3;
                        sampleBgColor = R.attr.background;
                        sampleTextColor = R.attr.text_color_deep_grey;
                        sampleStatusDrawable = R.drawable.grey_round_solid_bg_2;
                        sampleStatusIcon = R.drawable.ic_receive_waiting_accept;
                        break;
                }

                // Official senders show their display name, and others show their numeric id as
                // text.
                final String senderInfo =
                        sender.isOfficial() ? sender.getDisplayNameNew() : String.valueOf(sender.getId());
                final String title =
                        String.format("%1$s: %2$s", receiveSender, senderInfo);
                final SpanBuilder builder =
                        SpannableHelper.from(getOuterActivity()).build(title, String.valueOf(senderInfo));
                builder.foregroundColor = ColorUtils.resolveColor(getOuterActivity(), R.attr.text_color_primary);
                titleText.setText(builder.build());

                final Product product = trade.getProduct();
                nameText.setText(product.getName());
                amountText.setText(String.format("%1$s: %2$s", getLocalizedString(R.string.msg_amount), trade.getDisplayAmountDetail()));

                ProductUtils.loadProductPhoto(product, avatarImage);
                // The card background takes the status background colour, while the status label
                // background and the divider share the foreground colour.
                ViewCompat.setBackgroundTintList(layoutRoot, ColorStateList.valueOf(ColorUtils.resolveColor(getOuterActivity(), sampleBgColor)));
                ViewCompat.setBackgroundTintList(statusText, ColorStateList.valueOf(ColorUtils.resolveColor(getOuterActivity(), sampleFgColor)));
                ViewCompat.setBackgroundTintList(divider, ColorStateList.valueOf(ColorUtils.resolveColor(getOuterActivity(), sampleFgColor)));
                statusText.setTextColor(ColorUtils.resolveColor(getOuterActivity(), sampleTextColor));
                // The status drawable goes in the end slot of the label, with none at start, top
                // or bottom.
                statusText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sampleStatusDrawable, 0);
                statusText.setText(statusString);
                statusIcon.setImageDrawable(ContextCompat.getDrawable(getOuterActivity(), sampleStatusIcon));
            }

            /**
             * Used by AcceptItemClickListener to climb from this holder to the adapter and then to
             * the activity.
             */
            ReceiveBookListAdapter getOuterAdapter() { return ReceiveBookListAdapter.this; }
        }

        public final class ReceiveHeaderHolder extends AdapterAwareBinder {

            public TextView dateText;

            @Override
            public int getLayoutId() { return R.layout.item_holder_accept_book_date_title; }

            @Override
            public void onCreateView(final View view) {
                dateText = view.findViewById(R.id.date_text);
            }

            @Override
            public void bindData(final Object data, final View root, final int position) {
                final TradeList groupItem = (TradeList) data;
                this.position = position;
                item = groupItem;
                dateText.setText(groupItem.getDisplayDate());
            }

            @Override
            public void setExpandState(final boolean selected) {}
        }

        public final class ReceiveEmptyHolder extends BaseViewHolder {

            public EmptyView emptyView;
            public TextView hintText;

            @Override
            public int getLayoutId() { return R.layout.item_holder_empty_view; }

            @Override
            public void onBound() {
                // Focus is read at bind time: with the search box focused the hint shows and the
                // empty picture hides, otherwise the reverse. The row therefore changes only when
                // it is bound again.
                emptyView.setVisibility(!searchEdit.hasFocus() ? View.VISIBLE : View.GONE);
                hintText.setVisibility(searchEdit.hasFocus() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onCreateView(final View view) {
                emptyView = view.findViewById(R.id.empty_view);
                hintText = view.findViewById(R.id.hint_text);
                emptyView.setImageDrawable(R.drawable.ic_book_100dp);
                emptyView.setText(getLocalizedString(R.string.empty_search_list));
            }
        }

        /**
         * Package-private path to the enclosing activity, used by the holders and the click
         * listener.
         */
        final AcceptBookListActivity getOuterActivity() { return AcceptBookListActivity.this; }
    }
}
