/*
 * Binds Product items into inventory rows and is used for both the main list and the search list.
 * Each bound row stores its Product as the item view's tag, and the click handler reads it back. A
 * click hides the unread badge, runs TradeActionHandler on an io thread and opens product info,
 * routed from a fragment found on the activity if one exists. replaceProduct swaps in an updated
 * product by id and redraws only that row.
 */
package com.pelnomex.QPP.design.main.inventory;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import uiutils.ActivityUtils;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.SwitchClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.ProductUtils;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.BackpressureStrategy;

import java.util.List;


import app.trade.TradeActionHandler;

import app.trade2.ProductPresenter;

public class ProductItemAdapter extends SimpleListAdapter<Product> {

    /**
     * Source of the repository used when a row is clicked.
     */
    public final MemberPresenter presenter;

    public ProductItemAdapter(MemberPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces only the first item with the same id and notifies only that position. A product
     * with no match is not appended.
     */
    public final void replaceProduct(Product updatedProduct) {
        List items = this.items;
        for (int i = 0; i < itemCount(); i++) {
            if (((Product) items.get(i)).getId() == updatedProduct.getId()) {
                items.set(i, updatedProduct);
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            Product item = getItem(position);

            ImageView iconImage = productViewHolder.iconImage;
            TextView kindText = productViewHolder.kindText;
            TextView remainText = productViewHolder.remainText;

            // The click handler reads this tag, so a click always acts on the product last bound
            // to the row.
            productViewHolder.itemView.setTag(item);

            SystemProductKind systemProductKind = item.getSystemProductKind();
            ProductKind kind = item.getKind();
            ProductSubKind subKind = item.getSubKind();

            // QPP coin rows use a fixed drawable instead of loading the product photo.
            if (systemProductKind == SystemProductKind.QPP_COIN) {
                ProductUtils.loadImageById(iconImage, R.drawable.pic_qppcoin_avatar_default);
            } else {
                ProductUtils.loadProductPhoto(item, iconImage);
            }

            productViewHolder.nameText.setText(item.getName());
            productViewHolder.subNameText.setText(item.getDisplaySubNameForInventory());
            kindText.setText(item.getDisplayKindValueForInventory());

            // Hidden vouchers take their icon from the sub-kind and every other kind from the
            // kind. The icon is set as the start drawable.
            int drawableRes = kind == ProductKind.HIDDEN_VOUCHER
                    ? subKind.getIconRes()
                    : kind.getDrawableRes();
            kindText.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);

            // INVISIBLE rather than GONE keeps the row's layout space for ID cards and
            // questionnaires.
            remainText.setVisibility(
                    (kind == ProductKind.ID_CARD || kind == ProductKind.QUESTIONNAIRE)
                            ? View.INVISIBLE : View.VISIBLE
            );
            remainText.setText(String.format(
                    getLocalizedString(R.string.transferable_product_select_activity_text),
                    getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string),
                    item.getDisplayRemainAmount()));

            // The badge, self-made icon and expire mark are set both ways on every bind, because
            // reused holders would otherwise keep the previous row's state.
            productViewHolder.unreadBadge.setVisibility(item.isRead() ? View.GONE : View.VISIBLE);

            productViewHolder.selfMadeIcon.setVisibility(item.isSelfMade() ? View.VISIBLE : View.GONE);

            ExpirationDate expirationDate = item.getExpirationDate();
            productViewHolder.expireMarkIcon.setVisibility(
                    expirationDate.isWithin7Days() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.sketch_list_activity_2, parent, false));
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final ImageView unreadBadge;
        public final TextView nameText;
        public final TextView subNameText;
        public final TextView kindText;
        public final TextView remainText;
        public final ImageView expireMarkIcon;
        public final ImageView selfMadeIcon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.iconImage = itemView.findViewById(R.id.productImage);
            this.unreadBadge = itemView.findViewById(R.id.unreadBadge);
            this.nameText = itemView.findViewById(R.id.productNameText);
            this.subNameText = itemView.findViewById(R.id.subNameText);
            this.kindText = itemView.findViewById(R.id.kindText);
            this.remainText = itemView.findViewById(R.id.remainText);
            this.expireMarkIcon = itemView.findViewById(R.id.expireMarkIcon);
            this.selfMadeIcon = itemView.findViewById(R.id.selfMadeIcon);
            // Each row gets a SwitchClickListener built from this holder and 3.
            itemView.setOnClickListener(new SwitchClickListener(this, 3));
        }

        private void onClick(View view) {
            // The badge is hidden at once, before the background TradeActionHandler call runs.
            this.unreadBadge.setVisibility(View.GONE);
            Product product = (Product) view.getTag();
            ProductPresenter repository = ProductItemAdapter.this.presenter.repository;
            DexRetrofit.addIgnoreDisposable("removeReadBadge");
            Flowable.create(new TradeActionHandler(repository, product), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            // Casts the row's context, so the rows must be inflated in an AppCompatActivity.
            AppCompatActivity appCompatActivity = (AppCompatActivity) view.getContext();
            Fragment findFragment = ActivityUtils.findFragment(appCompatActivity);
            if (findFragment != null) {
                ProductInfoActivity.startProductRoutedFromFragment(
                        findFragment, product, false, null);
            } else {
                ProductInfoActivity.startProductRouted(
                        appCompatActivity, product, false, null);
            }
        }

        /**
         * Static entry point that forwards to the private onClick.
         */
        public static void onProductItemClick(ProductViewHolder holder, View view) {
            holder.onClick(view);
        }
    }
}
