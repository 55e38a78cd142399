/*
 * Shows the user's NFT inventory as a searchable list together with a fee total. Loads go through
 * presenter.loadNftList with a query: on start, on each edit of the search box, when the fee
 * product changes, and when changed NFTs arrive during a search. showData then replaces the list
 * and the fee text with a full result. When no search is active, onNftChanged edits the adapter's
 * item list in place instead, removing or prepending NFTs by key and sending fine-grained change
 * notifications. The search box, clear button and focus listener all work from the query text
 * returned by getQueryText.
 */
package com.pelnomex.QPP.design.nft.list;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DataChangeListener;

import com.google.common.base.Optional;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.nfts.NftChangedResult;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.GridListDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.center.selector.fragments.NftResultView;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import java.util.List;

import uiutils.KeyboardUtils;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import search.SearchQueryProvider;

public class NftInventoryActivity extends ConnectConsoleActivity<MemberPresenter> implements SearchQueryProvider, DataChangeListener, NftResultView {
    /**
     * Static entry point that forwards a click to the activity's private clear handler.
     */
    public static void onClearClicked(NftInventoryActivity target, View view) {
        target.onClick(view);
    }

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public NftListAdapter adapter;
    public PasteAwareEditText searchEdit;
    public ImageView clearButton;
    public TextView totalFeeText;
    public LinearLayout emptyLayout;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_nft_inventory;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString(R.string.nft_inventory);
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setTabIndex(DEFAULT_INDEX);
        setTopRightIcon(R.drawable.ic_arrow_right_gray_24dp);

        searchEdit = findViewById(R.id.search_edit);
        clearButton = findViewById(R.id.clear_button);
        totalFeeText = findViewById(R.id.total_fee_text);
        recyclerView = findViewById(R.id.recycler_view_6);
        emptyLayout = findViewById(R.id.empty_layout);

        adapter = new NftListAdapter();
        // The presenter is set right after construction, before any row can be clicked, because
        // row clicks read presenter.repository.
        adapter.presenter = presenter;
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only adapter positions 0 and 1 get a top offset of one divider size; for
                // example, position 2 gets none. NO_POSITION (-1), which is returned for a view
                // without an adapter position, also passes pos < 2.
                int pos = parent.getChildAdapterPosition(view);
                boolean shouldMargin = pos < 2;

                if (shouldMargin) {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.simple_divider_size);
                }
            }
        });

        searchEdit.addTextChangedListener(searchTextWatcher);
        searchEdit.setOnFocusChangeListener(focusListener);
        // Clearing through the button empties the text, which makes the watcher reload the
        // unfiltered list.
        clearButton.setOnClickListener(this::onClick);

        // The initial load uses an empty query, which gives the unfiltered inventory.
        presenter.loadNftList("");
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        finish();
    }

    @Override
    public void onTopRightButtonPressed(View v) {
        super.onTopRightButtonPressed(v);

        // Opens a grid popup for the NFT list page at the activity's window, with custom enter and
        // exit animations.
        PopupBuilder builder = PopupManager.newBuilder(new GridListDialogAdapter(presenter, GridListDialogAdapter.PageType.PAGE_NFT_LIST));
        builder.outsideTouchable = true;
        builder.enterAnimation = R.anim.custom_special_card_activity_enter_animation_id;
        builder.exitAnimation = R.anim.custom_special_card_activity_exit_animation_id;
        builder.showAtWindow(PopupFactory.fromActivity(this));
    }

    @Override
    public final void showData(NftResult nftResult) {
        List<NFT> list = nftResult.getNftList();
        totalFeeText.setText(nftResult.getDisplayFueCost());
        // INVISIBLE rather than GONE keeps the empty layout's space reserved while the list has
        // items.
        emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        adapter.setItems(list);
    }

    @Override
    public final void showDataError(DexException error) {
    }

    @Override
    public final void onBadgeRead(ReadBadge message) {
        // Only an NFT_INVENTORY badge read rebinds every row, so unread markers are redrawn from
        // each NFT's read flag; other badge types are ignored.
        switch (message.getType()) {
            case NFT_INVENTORY:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final void onProductUpdated(Product product) {
        // A change to the CROSS_BORDER_FUE_COST product reloads the list with an empty query;
        // other product kinds are ignored.
        if (product.getSystemProductKind() == SystemProductKind.CROSS_BORDER_FUE_COST) {
            presenter.loadNftList("");
        }
    }

    @Override
    public final String getPageName() {
        return "NftMainPage";
    }

    public final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        // This fires on every change, including the setText("") from the clear handler, so each
        // keystroke starts a new load for the full current text.
        @Override public void afterTextChanged(Editable s) {
            presenter.loadNftList(s.toString());
        }
    };

    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override public void onFocusChange(View v, boolean hasFocus) {
            searchEdit.setSelected(hasFocus);
            // The clear button is hidden only when focus is lost and the query is empty. For
            // example, losing focus with "ab" typed keeps it visible, and gaining focus always
            // shows it.
            clearButton.setVisibility(hasFocus == false && TextUtils.isEmpty(getQueryText()) ? View.INVISIBLE : View.VISIBLE);

            if (hasFocus == false) {
                // Losing focus also hides the soft keyboard for the search box.
                KeyboardUtils.hide(searchEdit);
            }
        }
    };

    @Override
    public final String getQueryText() {
        Editable editable = searchEdit.getText();
        // getText may return null, in which case an empty string is returned, so callers can test
        // the query with TextUtils.isEmpty.
        return editable != null ? editable.toString() : "";
    }

    private void onClick(View v) {
        // Order matters here: emptying the text triggers the reload, and clearing focus runs the
        // focus listener, which hides the keyboard. The last line hides the button even when the
        // field had no focus, in which case the focus listener does not run.
        searchEdit.setText("");
        searchEdit.clearFocus();
        clearButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onNftChanged(NftChangedResult result) {
        List<NFT> nfts = result.getNfts();
        String query = getQueryText();
        boolean shouldSearch = TextUtils.isEmpty(query) == false;

        // While a search is active the changed NFTs are not merged; instead the list is reloaded
        // for the same query, so the result stays filtered.
        if (shouldSearch) {
            presenter.loadNftList(query);
        } else {
            if (result.isDelete()) {
                // Remove every changed NFT that is currently listed
                for (NFT nft : nfts) {
                    // A linear search by key finds the first listed NFT matching the changed one,
                    // skipping null items. The result stays null when the adapter has no item list
                    // or no NFT matches.
                    NFT found;
                    if (adapter.items != null) {
                        Optional<NFT> match = Optional.absent();
                        for (NFT item : adapter.items) {
                            if (item != null && item.getKey().equals(nft.getKey())) {
                                match = Optional.of(item);
                                break;
                            }
                        }
                        found = match.orNull();
                    } else {
                        found = null;
                    }
                    if (found != null) {
                        List<NFT> items = adapter.items;
                        // The index is taken before removal so that notifyItemRemoved gets the old
                        // position; for example, deleting B from [A, B, C] removes index 1 and
                        // leaves [A, C].
                        int index = items.indexOf(found);
                        items.remove(found);
                        adapter.notifyItemRemoved(index);
                    }
                }
            } else {
                // Insert every changed NFT that is not listed yet at the top
                outer:
                for (NFT nft : nfts) {
                    // An NFT whose key is already listed is skipped, so duplicates are not
                    // inserted.
                    for (NFT item : adapter.items) {
                        if (nft.getKey().equals(item.getKey())) {
                            continue outer;
                        }
                    }
                    List<NFT> items = adapter.items;
                    if (items != null && items.size() >= 0) {
                        boolean wasEmpty = adapter.items.size() == 0;
                        // Each new NFT goes to position 0, so a batch lands in reverse order:
                        // inserting X and then Y into [A] gives [Y, X, A].
                        adapter.items.add(0, nft);
                        // When the list was empty, a full refresh is sent instead of an insert
                        // notification.
                        if (wasEmpty) {
                            adapter.notifyDataSetChanged();
                            continue;
                        }
                        adapter.notifyItemInserted(0);
                        // An insert at the top shifts every row down by one, so the whole range is
                        // marked changed and the rows are rebound at their new positions.
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                    }
                }
            }
            // Only updated on the local-merge path. The search path gets its visibility from
            // showData.
            emptyLayout.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
