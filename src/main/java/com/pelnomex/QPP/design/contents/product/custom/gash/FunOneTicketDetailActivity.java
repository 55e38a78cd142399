/*
 * Shows a list of information items for one product and one voucher. onContentCreated reads the
 * product id, voucher state, voucher key and voucher content from the intent and asks the
 * presenter for the product detail; showData then builds an InfoItemAdapter for the matching
 * product and hands it the three voucher values. onOwnerLoaded repeats the request.
 */
package com.pelnomex.QPP.design.contents.product.custom.gash;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DataView;
import app.callbacks.DataChangeListener;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemHelper;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class FunOneTicketDetailActivity extends ConnectConsoleActivity<MemberPresenter> implements DataView, DataChangeListener {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView infoList;
    public long productId;
    public TagState tagState;
    public String voucherKey;
    public String voucherContent;

    @Override
    public final void showData(Object oProduct) {
        // Data for any other product id is ignored.
        if (productId == ((Product) oProduct).getId()) {
            final Product product = (Product) oProduct;
            // A fresh pool is set on each accepted call, and that same pool is handed to
            // InfoItemHelper.createAdapter.
            infoList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
            InfoItemAdapter adapter = InfoItemHelper.createAdapter(presenter, product,
                    infoList.getRecycledViewPool());

            adapter.tagState = tagState;
            adapter.ticketNum = voucherKey;
            adapter.ticketInfo = voucherContent;
            infoList.setAdapter(adapter);
        }

    }

    @Override
    public final void showDataError(DexException dexException) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(dexException);
        request.show("WarningErrorDialog");
    }

    @Override
    @NonNull
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.fun_one_ticket_detail_activity_string);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.fun_one_ticket_detail_activity;
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);

        onBackPressed();
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        setTabIndex(0);

        infoList = findViewById(R.id.info_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Children are recycled when the list detaches from the window, returning their views to
        // the pool.
        layoutManager.setRecycleChildrenOnDetach(true);
        infoList.setLayoutManager(layoutManager);

        productId = getIntent().getLongExtra("product_id", -1);
        // The "voucher_state" extra is an int mapped to a TagState; a missing extra yields
        // TagState.NONE.
        tagState = TagState.findTypeByValue(getIntent().getIntExtra("voucher_state", TagState.NONE.getValue()));
        voucherKey = getIntent().getStringExtra("voucher_key");
        voucherContent = getIntent().getStringExtra("voucher_content");

        // false asks for the detail without any QR display.
        presenter.refreshDetail(productId, false);
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        long productId = getIntent().getLongExtra("product_id", -1);

        presenter.refreshDetail(productId, false);
    }

    @Override
    public final String getPageName() {
        return "CommodityPage";
    }
}
