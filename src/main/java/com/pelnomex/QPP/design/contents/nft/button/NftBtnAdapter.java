/*
 * Lays out and drives a row of action buttons for one NFT in a RecyclerView. setItems sizes every
 * cell from the screen's shorter side before the list is shown. onBindViewHolder decides whether
 * each button is enabled from the NFT's possession, exchange info, external link and coin
 * balances, and stores the button type as the item view's tag. The view holder's click handler
 * reads that tag back and, using the adapter's presenter and nft fields, starts another activity
 * for a result, shows a dialog, or queues a background task. Both fields must be assigned before
 * binding, because they are dereferenced without checks.
 */
package com.pelnomex.QPP.design.contents.nft.button;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.LaunchStateHolder;
import app.state.TradeInfoHolder;
import app.trade.BasePresenter2;
import app.trade2.ExchangeAuthorityTask;
import app.trade2.ProductPresenter;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.nfts.NftExchangeInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.NftActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.design.nft.export.NftExportParentActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeInputTargetActivity;
import com.pelnomex.QPP.enums.NftActionType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.ProductUtils;

import androidx.core.content.ContextCompat;

import storage.AppContextHolder;
import uiutils.ScreenUtils;

import java.util.List;
import android.view.LayoutInflater;

public class NftBtnAdapter extends SimpleListAdapter<NftBtnHelper.NftBtnType> {

    /**
     * Supplies the repository used by the exchange and open-app actions, and the presenter handed
     * to the export dialog.
     */
    public MemberPresenter presenter;
    public NFT nft;
    /**
     * Cell width in pixels, computed in setItems and read when each view holder is constructed, so
     * holders created before a later setItems keep the older width.
     */
    public int itemWidth;


    @Override
    public final void setItems(List<NftBtnHelper.NftBtnType> items) {

        // An empty list leaves itemWidth unchanged, which also keeps the division below from ever
        // dividing by zero.
        int size = items.size();
        if (size != 0) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int screenHeight = ScreenUtils.getScreenHeight();
            // Using the shorter side keeps the cell width the same in portrait and landscape.
            int screenMinSide = Math.min(screenWidth, screenHeight);
            int itemCellWidth = screenMinSide;
            // With more than four buttons, only four cell widths are fitted, after the sheet
            // margin is subtracted. For example, a 1080 px side with three buttons gives 1080 / 3
            // = 360 px each, while six buttons with a 40 px margin give (1080 - 40) / 4 = 260 px.
            if (size > 4) {
                Resources res = AppContextHolder.context.getResources();
                // If resources are unavailable, no margin is subtracted.
                int margin = res != null ? res.getDimensionPixelSize(R.dimen.dp_sheet_action_item_margin) : 0;
                itemCellWidth -= margin;
            }
            itemWidth = itemCellWidth / Math.min(items.size(), 4);
        }

        super.setItems(items);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_recycler_nft_tab_item, parent, false);
        return new NftBtnViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // Runs the base binding first, then overlays this adapter's icon, title and enabled state.
        onBindViewHolder(holder, position);

        if (holder instanceof NftBtnViewHolder) {
            NftBtnViewHolder viewHolder = (NftBtnViewHolder) holder;
            NftBtnHelper.NftBtnType dataItem = items.get(position);
            // The tag carries the button type to onClick, which reads it back from the clicked
            // view.
            viewHolder.itemView.setTag(dataItem);

            Drawable top = ContextCompat.getDrawable(viewHolder.itemView.getContext(), dataItem.getDrawableId());
            viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            viewHolder.titleView.setText(dataItem.getTitleResID(nft));

            // Button types not listed in the switch stay disabled.
            boolean isEnabled = false;

            switch (dataItem) {

                case NFT_EXPORT:
                case NFT_TRANSFER:
                    isEnabled = nft.isPossessed();
                    break;

                case NFT_EXCHANGE:
                    {
                        NftExchangeInfo exchangeInfo = nft.getExchangeInfo();
                        if (exchangeInfo != null) {
                            // Exchange needs an exchange type other than NONE, an NFT the user
                            // possesses, and isSelf false; missing exchange info keeps the button
                            // disabled.
                            isEnabled = !nft.isSelf()
                                    && nft.isPossessed()
                                    && exchangeInfo.getType() != NftExchangeInfo.Type.NONE;
                        }
                    }
                    break;

                case NFT_OPEN_APP:
                    {
                        ExternalLink externalLink = nft.getExternalLink();
                        if (externalLink != null) {
                            isEnabled = nft.isPossessed() && externalLink.isValidate();
                        }
                    }
                    break;

                case NFT_LAUNCH:
                    {
                        // Launching needs the NFT to be possessed plus either more than 20 of the
                        // coin product or any remaining launched product. For example, exactly 20
                        // coins with no launched product leaves the button disabled, while 21
                        // enables it; a missing coin product counts as zero.
                        Product qppCoin = ProductUtils.findSystemProduct(SystemProductKind.QPP_COIN);
                        long qppCoinRemainAmount = qppCoin != null ? qppCoin.getRemainAmount() : 0;
                        Product launched = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
                        isEnabled = nft.isPossessed()
                                && (qppCoinRemainAmount > 20 || (launched != null && launched.getRemainAmount() > 0));
                    }
                    break;

                default:
                    isEnabled = false;
            }

            // Both views are toggled so the text draws its disabled state and the cell itself
            // stops accepting clicks.
            viewHolder.titleView.setEnabled(isEnabled);
            viewHolder.itemView.setEnabled(isEnabled);
        }
    }

    public final class NftBtnViewHolder extends RecyclerView.ViewHolder {
    public static void onItemClick(NftBtnViewHolder target, View view) {
        target.onClick(view);
    }


        public final TextView titleView;


        public NftBtnViewHolder(View itemView) {
            super(itemView);

            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            // inflate was given the parent, so the layout params already exist and only their
            // width is overridden here.
            lp.width = itemWidth;

            titleView = (TextView) itemView.findViewById(R.id.tv_tab_title);

            itemView.setOnClickListener(view -> onClick(view));
        }

        private void onClick(View view) {
            // Values are read from the adapter at click time, so a change to presenter or nft
            // after binding affects later clicks.
            MemberPresenter presenter = NftBtnAdapter.this.presenter;
            NFT nft = NftBtnAdapter.this.nft;

            NftBtnHelper.NftBtnType dataItem = (NftBtnHelper.NftBtnType)view.getTag();

            // The transfer, export and launch branches need this activity to be non-null, and the
            // export dialog path also casts it to AppCompatActivity.
            Activity activity = ScreenUtils.getActivity(view.getContext());

            switch (dataItem) {

                case NFT_TRANSFER:
                    {
                        // The trade info goes through the shared holder rather than the intent, so
                        // it must be set before the target activity starts.
                        TradeInfoHolder.getInstance().tradeInfo = TradeInfo.create(nft);
                        activity.startActivityForResult(new Intent(activity, TradeInputTargetActivity.class), 10021);
                    }
                    break;

                case NFT_EXPORT:
                    {
                        boolean isAgreeNftProvision = DataBase.edit().getSetting().isAgreeNftProvision();
                        // Until the provision is agreed, the export action shows the action dialog
                        // instead and returns without opening the export screen.
                        if (!isAgreeNftProvision) {
                            NftActionType type = NftActionType.EXPORT.obtain(nft);
                            AppCompatActivity compatActivity = (AppCompatActivity)activity;
                            DialogShowRequest request = DialogManager
                                    .forFragmentManager(compatActivity.getSupportFragmentManager());
                            request.adapter = new NftActionDialog(presenter, type);
                            request.show("NftInventory");
                            return;
                        }

                        // Launch NFT export activity.
                        Intent intent = new Intent(activity, NftExportParentActivity.class);
                        // Only the NFT key travels in the intent; the request code comes back with
                        // the result to the hosting activity.
                        intent.putExtra("nft_key", nft.getKey());
                        activity.startActivityForResult(intent, 10017);
                    }
                    break;

                case NFT_EXCHANGE:
                    {
                        ProductPresenter repository = presenter.repository;
                        // The loading view is shown on the calling thread before the exchange task
                        // is queued in the background.
                        repository.showViewLoading();
                        ExchangeAuthorityTask task = new ExchangeAuthorityTask(repository, nft);
                        BasePresenter2.runInBackground(task);
                    }
                    break;

                case NFT_OPEN_APP:
                    {
                        ExternalLink externalLink = nft.getExternalLink();
                        if (externalLink != null) {
                            // The publisher ID is passed as the product ID argument of
                            // openAppOrLink.
                            long productID = nft.getPublisherID();
                            presenter.repository.openAppOrLink(externalLink, productID, true);
                        }
                    }
                    break;

                case NFT_LAUNCH:
                    {
                        // As with transfer, the launch info is placed in the shared holder before
                        // the launch screen starts.
                        LaunchStateHolder.getInstance().launchInfo = LaunchInfo.create(nft);
                        Intent intent = new Intent(activity, CommodityLaunchActivity.class);
                        activity.startActivityForResult(intent, 10040);

                    }
                    break;

                default:
                    String message = dataItem.getTitleResID(nft) + "(尚未製作)";
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
