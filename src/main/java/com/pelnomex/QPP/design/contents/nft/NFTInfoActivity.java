/*
 * Shows one NFT, looked up by the "nft_key" Intent extra, as a photo, a title, a vertical list of
 * section cards and a horizontal row of function buttons. It also opens dialogs for the full
 * title, a sharing QR code and errors. The presenter is asked to load the NFT on creation, when an
 * owner is loaded and after a RESULT_OK for request 10040. Each delivered NFT arrives in showData,
 * which fills the views and rebuilds the button adapter and the share dialog. Exchange info is
 * stored in TradeStateHolder before the exchange screen starts, and a RESULT_OK from it, or for
 * codes 10017 and 10021, closes this screen.
 */
package com.pelnomex.QPP.design.contents.nft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.DataView;
import app.callback.ExchangeView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.TradeStateHolder;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.ExchangeErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;
import com.pelnomex.QPP.design.alert.dialog.QrCodeCountdown;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.nft.adapter.NftParentItemAdapter;
import com.pelnomex.QPP.design.contents.nft.button.NftBtnAdapter;
import com.pelnomex.QPP.design.contents.nft.button.NftBtnHelper;
import com.pelnomex.QPP.design.exchange.ExchangeInfoNftActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.concurrent.TimeUnit;

/**
 * The show methods below are the callbacks of DataView and ExchangeView, through which loaded
 * data, exchange info and errors reach this screen.
 */
public class NFTInfoActivity extends ConnectConsoleActivity<MemberPresenter> implements DataView, ExchangeView {
    /**
     * Static entry that forwards a click to the private onClick handler, so a view's click can be
     * routed through the same id switch from outside the class.
     */
    public static void dispatchClick(NFTInfoActivity target, View view) {
        target.onClick(view);
    }


    public static final int NO_RESULT_CODE = 0;

    /**
     * These views are found in onContentCreated and stay null before it runs.
     */
    public ImageView photoView;
    public TextView titleView;
    public RecyclerView parentList;
    public RecyclerView buttonList;
    public Button closeButton;
    public Button shareButton;

    /**
     * Set by showData and null until the first NFT arrives, which the photo click checks before
     * use.
     */
    public NFT currentNft;
    public NftParentItemAdapter parentAdapter;
    public NftBtnAdapter buttonAdapter;
    /**
     * Rebuilt on every showData and shown by the share button; while it is null a share tap does
     * nothing.
     */
    public ProductQrCodeDialog shareQrDialog;

    @Override
    public final int getBottomLayoutId() {
        return R.layout.include_nft_function_panel;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_nft_info;
    }

    /**
     * Every close goes through here, so the caller always receives RESULT_OK, whether the close
     * button or an onActivityResult branch ended the screen.
     */
    @Override
    public final void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Wires the views and lists after the base class has built the content. The button list's
     * layout manager reads buttonAdapter on each scroll check, so horizontal scrolling stays off
     * until showData installs an adapter with more than four items.
     */
    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        photoView = findViewById(R.id.nftPhotoView);
        titleView = findViewById(R.id.titleView);
        parentList = findViewById(R.id.parentList);
        buttonList = findViewById(R.id.buttonList);

        closeButton = findViewById(R.id.closeButton);
        shareButton = findViewById(R.id.shareButton);
        photoView.setOnClickListener(this::onClick);
        closeButton.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        titleView.setOnClickListener(this::onClick);

        LinearLayoutManager parentLayoutManager = new LinearLayoutManager(this);
        parentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parentList.setLayoutManager(parentLayoutManager);
        DividerItemDecoration parentDecoration =
                new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.divider_1dp_0_99p_white));
        parentDecoration.includeLast = false;
        parentList.addItemDecoration(parentDecoration);
        // The parent adapter starts empty; showData later gives it the NFT and its sections.
        parentAdapter = new NftParentItemAdapter(presenter);
        parentList.setAdapter(parentAdapter);

        LinearLayoutManager buttonLayoutManager = new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollHorizontally() {
                // the button row only scrolls when it holds more than four buttons
                return buttonAdapter != null && buttonAdapter.getItemCount() > 4;
            }
        };
        buttonLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        buttonList.setLayoutManager(buttonLayoutManager);
        DividerItemDecoration buttonDecoration =
                new DividerItemDecoration(ContextCompat.getDrawable(buttonList.getContext(), R.drawable.divider_nft_button));
        buttonList.addItemDecoration(buttonDecoration);

        // fetch data
        presenter.loadNft(getIntent().getStringExtra("nft_key"));
    }

    /**
     * 10016 is the code showExchangeInfo uses to start ExchangeInfoNftActivity. A RESULT_OK for
     * 10016, 10017 or 10021 finishes this screen, which then reports RESULT_OK to its own caller.
     * A RESULT_OK for 10040 reloads the NFT by the same key, and all other codes or results are
     * ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10016:
            case 10017:
            case 10021:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 10040:
                if (resultCode == RESULT_OK) {
                    presenter.loadNft(getIntent().getStringExtra("nft_key"));
                }
                break;
        }
    }

    /**
     * Reloads the NFT by the same key as onContentCreated, so a load can run more than once and
     * each result replaces what the views show.
     */
    @Override
    public final void onOwnerLoaded(Owner owner) {
        presenter.loadNft(getIntent().getStringExtra("nft_key"));
    }

    /**
     * Casts the payload to NFT, so any other type throws ClassCastException. The parent adapter's
     * nft is assigned before setItems so that NotesHolder finds it when sections bind, and
     * buttonAdapter is assigned before setAdapter so canScrollHorizontally sees the new count.
     */
    @Override
    public final void showData(Object nft) {
        currentNft = (NFT) nft;
        ProductUtils.loadNftPhoto(currentNft, photoView, true);
        titleView.setText(currentNft.getName());

        parentAdapter.nft = currentNft;
        parentAdapter.setItems(currentNft.getSections());

        // A fresh button adapter is made for each load and is given the presenter and the current
        // NFT before its function buttons are set.
        NftBtnAdapter btnAdapter = new NftBtnAdapter();
        btnAdapter.presenter = presenter;
        btnAdapter.nft = currentNft;
        btnAdapter.setItems(NftBtnHelper.NftBtnType.createNftFuncBtn());
        buttonAdapter = btnAdapter;
        buttonList.setAdapter(btnAdapter);

        // The share dialog is rebuilt on every load as well, with a countdown tied to the dialog
        // and a QR graphic made from the current NFT, so a share tap always uses the latest load.
        ProductQrCodeDialog qrCodeDialog = new ProductQrCodeDialog();
        TimeUnit unit = TimeUnit.SECONDS;
        qrCodeDialog.countdown = new QrCodeCountdown(qrCodeDialog);
        qrCodeDialog.presenter = presenter;
        qrCodeDialog.graphic = QrcodeGraphic.create(currentNft);
        shareQrDialog = qrCodeDialog;
    }


    /**
     * Dispatches by view id for the four views that received this listener in onContentCreated.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.nftPhotoView:
                if (currentNft != null) {
                    PhotoBrowserActivity.open(view, currentNft.getPhoto());
                }
                break;
            case R.id.titleView:
                // The full-title dialog opens only when the title view's last line is ellipsized at its
                // current line count.
                if ((titleView.getLayout() != null && titleView.getLineCount() > 0 && titleView.getLayout().getEllipsisCount(titleView.getLineCount() - 1) > 0)) {
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new FullTitleDialog(currentNft.getName());
                    request.show("NftTitleDialogAdapter");
                }
                break;
            case R.id.closeButton:
                finish();
                break;
            case R.id.shareButton:
                // Before showData there is no dialog to show, so the tap is dropped.
                if (shareQrDialog == null) break;
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = shareQrDialog;
                request.show("DisplayShareQRCodeDialogAdapter");
                break;
        }
    }

    /**
     * Builds the error dialog from the presenter and the failed exchange.
     */
    @Override
    public final void showExchangeError(ExchangeException exception) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ExchangeErrorDialog(presenter, exception);
        request.show("GetVirtualTreasureInfoFailedDialogAdapter");
    }

    /**
     * The Intent carries no extras, so the exchange info travels only through the TradeStateHolder
     * singleton. It is stored before the start so it is already in place when
     * ExchangeInfoNftActivity opens, and that activity's result comes back under 10016.
     */
    @Override
    public final void showExchangeInfo(ExchangeInfo exchangeInfo) {
        TradeStateHolder.getInstance().exchangeInfo = exchangeInfo;
        startActivityForResult(new Intent(this, ExchangeInfoNftActivity.class), 10016);
    }

    /**
     * A load failure only opens an ErrorDialog; the views keep whatever showData last set.
     */
    @Override
    public final void showDataError(DexException error) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(error);
        request.show("WarningErrorDialog");
    }
}
