/*
 * Hosts an animated popup with a three-column grid of shortcut tiles whose set depends on the page
 * that opens it. prepareChild picks the tiles from pageType and creatorEnabled, binds them through
 * MoreItemAdapter, and wires the done button to close the popup. On bind, each tile stores its
 * MoreFunctionType as the view tag. A tap reads that tag, finds the hosting activity, opens the
 * matching screen or the NFT consent dialog, and closes the popup.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.create.CreateProductActivity;
import com.pelnomex.QPP.design.create.center.CreatorCentralActivity;
import com.pelnomex.QPP.design.nft.fue.NftImportActivity;
import com.pelnomex.QPP.design.nft.inprocess.NftInProcessListActivity;
import com.pelnomex.QPP.design.sketchs.SketchListActivity;
import com.pelnomex.QPP.design.transaction.book.TransactionBookActivity;
import com.pelnomex.QPP.design.transaction.trade.center.book.AcceptBookListActivity;
import com.pelnomex.QPP.design.transaction.trade.center.processing.TradeProcessParentActivity;
import com.pelnomex.QPP.enums.NftActionType;
import com.pelnomex.QPP.utils.FeatureUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.core.content.ContextCompat;
import uiutils.ScreenUtils;
import uiutils.ColorUtils;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import popup.AnimatedPopup;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public final class GridListDialogAdapter extends AnimatedPopup.PopupHost {
    /**
     * Presenter handed on to NftActionDialog when NFT import needs the user's agreement first.
     */
    public final MemberPresenter listener;
    /**
     * Read once in the constructor, so this popup's tile set does not follow a change of the
     * feature flag after creation.
     */
    public final boolean creatorEnabled;
    public enum PageType {
        PAGE_INVENTORY,
        PAGE_CREATOR,
        PAGE_NFT_LIST
    }
    public RecyclerView recyclerView;
    public final PageType pageType;
    public MoreItemAdapter itemAdapter;

    public GridListDialogAdapter(MemberPresenter listener, PageType pageType) {
        this.listener = listener;
        this.pageType = pageType;
        creatorEnabled = FeatureUtils.isExtendedEnabled();
    }

    /**
     * Background color taken from the colorBgContent theme attribute of the given context.
     */
    public final int getBackgroundColor(Context context) {
        return ColorUtils.resolve(context, R.attr.colorBgContent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_more_function_layout;
    }

    @Override
    public final void prepareChild(View root) {
        recyclerView = root.findViewById(R.id.recycler_view_grid);
        Button doneButton = root.findViewById(R.id.done_function_selection_button);

        // Three columns, so a three-tile page fills one row. The inventory page with the creator
        // zone added has four tiles, giving a full row plus a row with one tile.
        recyclerView.setLayoutManager(new GridLayoutManager(root.getContext(), 3));
        itemAdapter = new MoreItemAdapter();
        switch (pageType) {
            case PAGE_CREATOR:
                // The creator page shows create product, draft box and transaction records when
                // extended features are on, otherwise transaction records alone. Each list is
                // copied into an ArrayList, so the adapter gets a modifiable list instead of the
                // fixed-size Arrays.asList or the immutable singletonList.
                itemAdapter.setItems(new ArrayList<>(creatorEnabled ? Arrays.asList(
                        MoreFunctionType.TYPE_CREATE_PRODUCT, MoreFunctionType.TYPE_DRAFT_BOX, MoreFunctionType.TYPE_TRANSACTION_LIST
                ) : Collections.singletonList(MoreFunctionType.TYPE_TRANSACTION_LIST)));
                break;
            case PAGE_INVENTORY:
                // The inventory page shows transfer list, accept book and transaction records,
                // with the creator zone appended last when creatorEnabled is true.
                List<MoreFunctionType> typeList = new ArrayList<>(Arrays.asList(
                        MoreFunctionType.TYPE_TRANSFER_LIST, MoreFunctionType.TYPE_ACCEPT_BOOK, MoreFunctionType.TYPE_TRANSACTION_LIST
                ));
                if(creatorEnabled) {
                    typeList.add(MoreFunctionType.TYPE_CREATOR_ZONE);
                }
                itemAdapter.setItems(typeList);
                break;
            case PAGE_NFT_LIST:
                // The NFT page always gets import, transaction records and the importing list, in
                // that order.
                itemAdapter.setItems(new ArrayList<>(Arrays.asList(
                        MoreFunctionType.TYPE_NFT_IMPORT, MoreFunctionType.TYPE_TRANSACTION_LIST, MoreFunctionType.TYPE_IMPORTING_LIST
                )));
                break;
            default:
                itemAdapter.setItems(new ArrayList<>());
                break;
        }
        recyclerView.setAdapter(itemAdapter);

        doneButton.setOnClickListener(this::onClick);
    }

    /**
     * Only the done button is routed here, and it closes the popup without acting on any tile.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_function_selection_button:
                dismissPopup();
                break;
        }
    }

    /**
     * Each constant carries an int value and supplies its grid icon and localized title through
     * the switches below.
     */
    public enum MoreFunctionType {
        TYPE_CREATE_PRODUCT(0),
        TYPE_DRAFT_BOX(1),
        TYPE_TRANSACTION_LIST(2),
        TYPE_NFT_IMPORT(3),
        TYPE_IMPORTING_LIST(4),
        TYPE_ACCEPT_BOOK(5),
        TYPE_TRANSFER_LIST(6),
        TYPE_CREATOR_ZONE(7);
        int value;
        MoreFunctionType(int value) {
            this.value = value;
        }

        /**
         * Every current constant has a case, so the -1 fallback is returned only for a constant
         * added without one.
         */
        public int getIconRes() {
            switch (this) {
                case TYPE_CREATE_PRODUCT:
                    return R.drawable.favicon_item_add;
                case TYPE_DRAFT_BOX:
                    return R.drawable.favicon_list;
                case TYPE_ACCEPT_BOOK:
                    return R.drawable.favicon_pending_icon;
                case TYPE_TRANSACTION_LIST:
                    return R.drawable.favicon_trade_record;
                case TYPE_IMPORTING_LIST:
                    return R.drawable.favicon_record_icon;
                case TYPE_NFT_IMPORT:
                    return R.drawable.favicon_channel_icon;
                case TYPE_CREATOR_ZONE:
                    return R.drawable.favicon_creator_center;
                case TYPE_TRANSFER_LIST:
                    return R.drawable.favicon_transfer_icon;
            }
            return -1;
        }

        /**
         * Likewise, the empty string is returned only for a constant that has no case here.
         */
        public String getTitle() {
            switch (this) {
                case TYPE_CREATE_PRODUCT:
                    return StringResourcesKt.getLocalizedString(R.string.create_new_product);
                case TYPE_DRAFT_BOX:
                    return StringResourcesKt.getLocalizedString(R.string.sketch_box);
                case TYPE_ACCEPT_BOOK:
                    return StringResourcesKt.getLocalizedString(R.string.hint_receiving_records);
                case TYPE_TRANSACTION_LIST:
                    return StringResourcesKt.getLocalizedString(R.string.transaction_records);
                case TYPE_IMPORTING_LIST:
                    return StringResourcesKt.getLocalizedString(R.string.hint_importing_list);
                case TYPE_NFT_IMPORT:
                    return StringResourcesKt.getLocalizedString(R.string.import_nft_wallet);
                case TYPE_CREATOR_ZONE:
                    return StringResourcesKt.getLocalizedString(R.string.hint_creator_central);
                case TYPE_TRANSFER_LIST:
                    return StringResourcesKt.getLocalizedString(R.string.pending_transfer_cash);
            }
            return "";
        }
    }

    /**
     * Binds one tile per MoreFunctionType in the list that prepareChild set. getItemCount only
     * delegates to the superclass.
     */
    public class MoreItemAdapter extends SimpleListAdapter<MoreFunctionType> {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if(holder instanceof ItemViewHolder) {
                MoreFunctionType item = getItem(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(itemViewHolder.iconView.getContext(), item.getIconRes()));
                itemViewHolder.titleView.setText(item.getTitle());
                // The tag is rewritten on each bind because holders are reused across positions.
                // The click listener reads this tag rather than the adapter position.
                itemViewHolder.itemView.setTag(item);
            }
        }

        @Override
        public final int getItemCount() {
            return super.getItemCount();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function_icon_title_bottom_layout, parent, false));
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final AppCompatImageView iconView;
            public final TextView titleView;
            public ItemViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.more_function_icon_image_view);
                titleView = itemView.findViewById(R.id.more_function_title_text_view);
                // Set once per holder. On click, the tile's type comes from the view tag written
                // in onBindViewHolder.
                itemView.setOnClickListener(view -> {
                    MoreFunctionType tag = (MoreFunctionType) view.getTag();
                    // If no activity can be found from the view's context, nothing is launched,
                    // but the popup is still dismissed below.
                    AppCompatActivity activity = (AppCompatActivity) ScreenUtils.findActivity(view.getContext());
                    if(activity != null) {
                        switch (tag) {
                            case TYPE_CREATE_PRODUCT:
                                // Create product and draft box are the only tiles started for a
                                // result, with request codes 10031 and 10034. The others start
                                // without one.
                                activity.startActivityForResult(new Intent(activity, CreateProductActivity.class), 10031);
                                break;
                            case TYPE_DRAFT_BOX:
                                activity.startActivityForResult(new Intent(activity, SketchListActivity.class), 10034);
                                break;
                            case TYPE_ACCEPT_BOOK:
                                activity.startActivity(new Intent(activity, AcceptBookListActivity.class));
                                break;
                            case TYPE_TRANSFER_LIST: {
                                Intent intent = new Intent(activity, TradeProcessParentActivity.class);
                                // Passes ProcessType.PENDING to TradeProcessParentActivity under
                                // the process_type key.
                                intent.putExtra("process_type", TradeProcessParentActivity.ProcessType.PENDING);
                                activity.startActivity(intent);
                                break;
                            }
                            case TYPE_TRANSACTION_LIST:
                                // Transaction records open through TransactionBookActivity.launch
                                // rather than through an Intent built here.
                                TransactionBookActivity.launch(activity);
                                break;
                            case TYPE_IMPORTING_LIST:
                                activity.startActivity(new Intent(activity, NftInProcessListActivity.class));
                                break;
                            case TYPE_NFT_IMPORT:
                                // If the stored settings show the NFT provision was agreed, the
                                // import screen opens directly with the IMPORT action value.
                                // Otherwise NftActionDialog for IMPORT is shown through the
                                // activity's fragment manager under the tag "NftInventory".
                                if(DataBase.edit().getSetting().isAgreeNftProvision()) {
                                    activity.startActivity(new Intent(activity, NftImportActivity.class).putExtra("nft_action_type", NftActionType.IMPORT.getValue()));
                                }
                                else {
                                    DialogShowRequest request = DialogManager.forFragmentManager(activity.getSupportFragmentManager());
                                    request.adapter = new NftActionDialog(listener, NftActionType.IMPORT);
                                    request.show("NftInventory");
                                }
                                break;
                            case TYPE_CREATOR_ZONE:
                                activity.startActivity(new Intent(activity, CreatorCentralActivity.class));
                                break;
                            default:
                                Toast.makeText(view.getContext(), "尚未串接("+ tag.getTitle() +")", Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                    // Runs after every tap, whether or not an activity was found or a screen was
                    // opened.
                    dismissPopup();
                });

            }
        }
    }
}
