/*
 * Base for dialogs that show one transaction item: a fixed outer layout with a title, photo views
 * and a more button, plus a content area that each subclass fills with its own layout. The
 * constructor stores the presenter, receipt and player, and onViewReady() inflates the subclass
 * layout into the dynamic_space container, then loads the name and photo. getSundry() picks which
 * side of the receipt is shown, and both onViewReady() and onClick() read through it. Subclasses
 * must call super.onViewReady() before looking up views in their content layout.
 */
package com.pelnomex.QPP.design.alert.dialog.transactionItemInfo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import uiutils.ScreenUtils;

public abstract class TransactionItemInfoBaseDialog extends ConfigurableDialogFragment.DialogConfig implements View.OnClickListener {

    /**
     * Assigned in onViewReady(); onClick() checks its visibility to choose between the identity
     * photo and the item photo.
     */
    public ShapeableImageView photoView;
    /**
     * Only matters for MARKET_EXCHANGE receipts, where it selects sundry A or B in getSundry().
     */
    public final Sundry.Player player;
    public final MemberPresenter presenter;
    public final Receipt receipt;

    public TransactionItemInfoBaseDialog(MemberPresenter presenter, Receipt receipt,Sundry.Player player) {
        this.presenter = presenter;
        this.receipt = receipt;
        this.player = player;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_transaction_item_info;
    }

    /**
     * Layout inflated into dynamic_space by onViewReady(); each subclass returns its own.
     */
    public abstract int getContentLayoutId();

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo:
            case R.id.imageview:
            case R.id.real_nft:{
                // Photo clicks open the browser only for NORMAL and NFT receipts; other kinds,
                // such as QPP_COIN, ignore the click.
                if(this.receipt.getSystemProductKind() == SystemProductKind.NORMAL || this.receipt.getSystemProductKind() == SystemProductKind.NFT){
                    // When photoView is visible, the ID-card identity photo is opened; otherwise
                    // the sundry's own photo is opened.
                    PhotoBrowserActivity.open(v, this.photoView.getVisibility()==View.VISIBLE ? this.receipt.getIdentifyPhoto() : getSundry().getPhoto());
                }
                break;
            }
            case R.id.transaction_item_info_more: {
                this.dismissDialog();
                break;
            }
       }
    }

    /**
     * Ignores the width and height it is given and sizes from the screen instead; for example, a
     * 1080 x 2340 screen gives round(941.76) = 942 by round(1755.0) = 1755.
     */
    @Override
    public final void setSize(int width, int height) {
        // 視窗寬為螢幕的87.2%、高為75%
        final int adjustWidth = Math.round(ScreenUtils.getScreenWidth() * 0.872F);
        final int adjustHeight = Math.round((ScreenUtils.getScreenHeight() * 0.75F));
        super.applyLayoutParams(adjustWidth, adjustHeight);
    }

    /**
     * Inflates the subclass content layout attached to dynamic_space, so views in it can be found
     * with findDialogView() once this method returns.
     */
    @Override
    public void onViewReady(View dialogView) {
        // 按鈕
        final ImageView moreBtn = dialogView.findViewById(R.id.transaction_item_info_more);
        // 圖片
        final ShapeableImageView imageview = dialogView.findViewById(R.id.imageview);
        final ShapeableImageView real_nft = dialogView.findViewById(R.id.real_nft);
        this.photoView = dialogView.findViewById(R.id.photo);
        // 商品名稱
        TextView name = dialogView.findViewById(R.id.transaction_item_info_name);
        // setOnClickListener按鈕
        // ------------------------
        moreBtn.setOnClickListener(this);
        // 圖片
        imageview.setOnClickListener(this);
        real_nft.setOnClickListener(this);
        this.photoView.setOnClickListener(this);
        // 內容佈局
        // ------------------------
        LayoutInflater.from(this.getHostActivity()).inflate(this.getContentLayoutId(), this.findDialogView(R.id.dynamic_space), true);
        // ------------------------
        final Product product = getSundry().getProduct();
        //名稱
        name.setText(getSundry().getName());
        // NFT products show the real_nft view and hide the ordinary image; every other kind keeps
        // the ordinary image.
        if (product.getSystemProductKind() == SystemProductKind.NFT){
            ProductUtils.loadNftPhoto(getSundry().getNft(), real_nft,true);
            real_nft.setVisibility(View.VISIBLE);
            imageview.setVisibility(View.GONE);
        }else{
            // 圖片
            ProductUtils.loadProductPhoto(product, imageview);
            // 身分卡是一個例外
            if (product.getKind() == ProductKind.ID_CARD) {
                // Only ID cards also load the receipt's identity photo into photoView.
                ProductUtils.loadIdentifyPhoto(this.receipt, this.photoView);
            }
        }
    }

    /**
     * Every transaction kind except MARKET_EXCHANGE always uses sundry A; in an exchange, SENDER
     * gets A and any other player gets B.
     */
    public final Sundry getSundry(){
        if(this.receipt.getKind() != TransactionKind.MARKET_EXCHANGE){
            return this.receipt.getSundryA();
        }else{
            if(player == Sundry.Player.SENDER){
                return this.receipt.getSundryA();
            }else{
                return this.receipt.getSundryB();
            }
        }
    }
}
