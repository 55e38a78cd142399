/*
 * A dialog that lists the barter result's candidate products so the user can choose one. Each row
 * is described by the RequestInfo whose pid matches the product id. Confirming with a chosen id
 * stores the matching product back into barterResult, and once the dialog is dismissed the host is
 * asked to show the exchange confirmation. Cancelling, or confirming with no id chosen, only
 * dismisses the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange.select;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.DialogClickListener;
import com.pelnomex.QPP.design.market.exchange.info.ExchangeMarketCommodityActivity;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import java.util.Iterator;
import java.util.List;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

public final class SelectBarterProductDialog extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Forwards to the private onClick, so outside code can trigger confirm or cancel handling.
     */
    public static void dispatchClick(SelectBarterProductDialog target, View view) {
        target.onClick(view);
    }

    public final CheckBarterResult barterResult;
    public final List<RequestInfo> requestInfos;
    public final ExchangeMarketCommodityActivity host;
    /**
     * -1 means no product is chosen. The confirm handler and the row binding both compare against
     * this value.
     */
    public long selectedProductId = -1;
    public Button confirmButton;
    /**
     * Set only when confirm runs with a chosen id; onDismissed reads it to decide whether to move
     * on.
     */
    public boolean selectionMade = false;

    public SelectBarterProductDialog(CheckBarterResult barterResult, List requestInfos, ExchangeMarketCommodityActivity host) {
        this.barterResult = barterResult;
        this.requestInfos = requestInfos;
        this.host = host;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.exchange_product_select_fragment;
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_confirm_button:
                long productId = this.selectedProductId;
                if (productId != -1) {
                    // Scans the whole list, so if ids repeat, the last matching product becomes
                    // the barter product.
                    List<Product> barterProducts = this.barterResult.getBarterProductList();
                    Iterator<Product> iterator = barterProducts.iterator();

                    while (iterator.hasNext()) {
                        Product barterProduct = iterator.next();
                        if (barterProduct.getId() == productId) {
                            this.barterResult.setBarterProduct(barterProduct);
                        }
                    }

                    this.selectionMade = true;
                }

            // Confirm falls through to here on purpose, so every path ends in dismissDialog and
            // onDismissed then acts on selectionMade.
            case R.id.cancel_button:
            default:
                this.dismissDialog();
                return;
        }
    }

    @Override
    public final void onDismissed() {
        if (this.selectionMade) {
            this.host.showExchangeConfirm(this.barterResult);
        }
    }

    @Override
    public final void onViewReady(@NonNull View root) {
        RecyclerView productList = root.findViewById(R.id.product_list);
        this.confirmButton = root.findViewById(R.id.select_confirm_button);
        root.findViewById(R.id.cancel_button).setOnClickListener(this::onClick);
        this.confirmButton.setOnClickListener(this::onClick);
        // Starts disabled; nothing in this dialog's own code enables it.
        this.confirmButton.setEnabled(false);
        productList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(root.getContext(), R.drawable.empty_divider)));

        BarterProductAdapter adapter = new BarterProductAdapter();
        productList.setAdapter(adapter);
        // The adapter reads the list by reference and is refreshed by hand, because it has no
        // setter that notifies.
        adapter.products = barterResult.getBarterProductList();
        adapter.notifyDataSetChanged();
    }

    public final class BarterProductAdapter extends RecyclerView.Adapter {
        public List<Product> products;

        public SelectBarterProductDialog getOuterDialog() {
            return SelectBarterProductDialog.this;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_product_info_item, parent, false);
            return new BarterProductHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BarterProductHolder barterHolder = (BarterProductHolder) holder;
            final Product product = this.products.get(position);
            AppCompatTextView requestInfoView = barterHolder.idView;
            long productId = product.getId();
            SelectBarterProductDialog dialog = getOuterDialog();

            // Linear search for the first RequestInfo whose pid equals this product's id, repeated
            // on every bind. The lookups below assume a match exists.
            RequestInfo requestInfo = null;
            List<RequestInfo> infos = dialog.requestInfos;
            Iterator<RequestInfo> iterator = infos.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                RequestInfo temp = iterator.next();
                if (temp.getPid() == productId) {
                    requestInfo = temp;
                    break;
                }
            }

            // The product id is stored as the row tag.
            barterHolder.itemView.setTag(productId);
            ProductUtils.loadProductPhoto(product, barterHolder.productImage);
            barterHolder.nameView.setText(requestInfo.getDisplayName());
            requestInfoView.setText(requestInfo.getDisplayID());
            int idDrawable = requestInfo.getDisplayIconResource();
            requestInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(idDrawable, 0, 0, 0);
            barterHolder.amountView.setText(requestInfo.getDisplayAmount());
            // A row counts as selected when its product id equals selectedProductId: the check box
            // is marked and the selection mark is made visible. Otherwise the mark is removed from
            // the layout with GONE.
            boolean selected = productId == dialog.selectedProductId;
            barterHolder.checkBox.setSelected(selected);
            int visibility = !selected ? View.GONE : View.VISIBLE;
            barterHolder.selectedMark.setVisibility(visibility);
        }


        @SuppressLint("NonConstantResourceId")
        public final class BarterProductHolder extends RecyclerView.ViewHolder {
            public final CheckBox checkBox;
            public final ShapeableImageView productImage;
            public final TextView nameView;
            public final AppCompatTextView idView;
            public final TextView amountView;
            public final View selectedMark;

            public BarterProductHolder(@NonNull View view) {
                super(view);

                this.checkBox = (CheckBox) view.findViewById(R.id.check_box);
                this.productImage = (ShapeableImageView) view.findViewById(R.id.product_icon);
                this.nameView = (TextView) view.findViewById(R.id.product_title);
                this.idView = (AppCompatTextView) view.findViewById(R.id.product_id);
                this.amountView = (TextView) view.findViewById(R.id.amount);
                this.selectedMark = view.findViewById(R.id.select_mark);
                // Row clicks go to a DialogClickListener built with this holder and the code 1.
                view.setOnClickListener(new DialogClickListener(BarterProductHolder.this, 1));
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so the adapter can be attached before products are
            // assigned in onViewReady.
            return this.products == null ? 0 : this.products.size();
        }
    }
}
