/*
 * Shows an Ethereum deposit address, as text and as a QR code, for the NFT action chosen by the
 * "nft_action_type" intent extra. onContentCreated binds the views, shows or hides the fee line by
 * action type and starts a background fetch of the address. Results come back through the
 * DepositCallback methods: success fills the address, enables copying and refreshes the fee text,
 * while an error disables copying. The top-right button opens an explainer picked by the same
 * action type.
 */
package com.pelnomex.QPP.design.nft.fue;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.trade2.DepositOrExpirationSubscriber;
import app.dex.deposit.DepositCallback;
import app.trade.ChainDepositAddressFetcher;
import app.trade.BasePresenter2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.ChainType;
import com.pelnomex.QPP.enums.NftActionType;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.QrCodeLayout;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

public class NftImportActivity extends ConnectConsoleActivity<MemberPresenter>
        implements DepositCallback, View.OnClickListener {

    /*** -------------------------------------- 页面标识 --------------------------------------- ***/

    public static final int DEFAULT_ACTION = 0; // 空白默认值

    /*** ------------------------------------ View Objects ------------------------------------- ***/

    public AppCompatTextView feeText;

    public QrCodeLayout qrCodeLayout;
    public TextView addressText;

    public TextView tipsText;
    public Button copyButton;

    /*** ------------------------------------- other objects ----------------------------------- ***/
    
    public NftActionType actionType;

    /*** ------------------------------------- 生命周期 ---------------------------------------- ***/

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_nft_import;
    }

    @Override @NonNull
    public final String getTitleText() {
        // A missing extra falls back to DEFAULT_ACTION (0) before the lookup. onContentCreated
        // repeats the same lookup, so the title and the behaviour agree.
        int actionKind = getIntent().getIntExtra("nft_action_type", DEFAULT_ACTION);
        return NftActionType.findKindByValue(actionKind).getDisplayTitle();
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // 初始化View
        actionType = NftActionType.findKindByValue(getIntent().getIntExtra("nft_action_type", DEFAULT_ACTION));
        feeText = findViewById(R.id.feeText);
        qrCodeLayout = findViewById(R.id.qrCodeLayout);
        addressText = findViewById(R.id.addressText);
        tipsText = findViewById(R.id.tipsText);
        copyButton = findViewById(R.id.copyButton);
        copyButton.setOnClickListener(this);

        // 初始化界面
        setTabIndex(0);
        setPageIndex(R.drawable.page_v3_1_status_3);
        ((ImageView) findViewById(R.id.pageImage)).setLayoutParams(new FrameLayout.LayoutParams(-2, -2));

        // Only EXPORT_FEE shows a fee before the address loads, using the remaining amount of the
        // cross-border cost product. For other types the view stays gone, even after onDepositInfo
        // writes text into it.
        if (actionType == NftActionType.EXPORT_FEE) {
            String amountText = ProductUtils.findSystemProduct(SystemProductKind.CROSS_BORDER_FUE_COST).getDisplayRemainAmount();
            showFeeText(amountText);
        } else {
            feeText.setVisibility(View.GONE);
        }
        tipsText.setText(actionType.getDisplayBottomTips());

        // 1.0 is the maximum window brightness value, and it applies to this window only.
        ScreenUtils.setWindowBrightness(this, 1.0F);
        // 加载充值地址
        BasePresenter2.subscribeInBackground(new ChainDepositAddressFetcher(ChainType.ETHEREUM),
                new DepositOrExpirationSubscriber(presenter.repository, 1));
    }

    // 设置提现费用
    public final void showFeeText(String amount) {
        // Builds the label followed by a padded amount and symbol. For example, amount "5" gives
        // part2 as four spaces, "5", two spaces and the symbol. Only part2 is passed as the span
        // target for the theme's error colour.
        String part1 = StringResourcesKt.getLocalizedString(R.string.chain_transfer_remark_depoist);
        String part2 = "    " + amount + "  " + StringResourcesKt.getLocalizedString(R.string.fue_symbol);
        SpanBuilder spanBuilder = SpannableHelper.from(this).build(part1 + part2, part2);
        spanBuilder.foregroundColor = ColorUtils.resolveAttrColor(this, R.attr.levStateError);
        SpannableStringBuilder s = spanBuilder.build();
        feeText.setText(s);
    }

    /*** -------------------------------------- 事件处理 --------------------------------------- ***/

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.copyButton) {
            String address = addressText.getText().toString();
            // Empty text means the address has not arrived yet, so nothing is copied. The clip
            // label is "NFT_ADDRESS".
            if (!TextUtils.isEmpty(address)) {
                MiscUtils.copyToClipboard(this, "NFT_ADDRESS", address);
            }
        }
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        finish();
    }

    @Override
    public void onTopRightButtonPressed(View v) {
        // EXPORT and EXPORT_FEE open the cross-border cost explainer, and every other action type
        // falls through to IMPORT.
        AboutWhatActivity.AboutKind aboutKind;
        switch (actionType) {
            case EXPORT:
            case EXPORT_FEE:
                aboutKind = AboutWhatActivity.AboutKind.CROSS_BORDER_FUE_COST;
                break;
            default: // IMPORT
                aboutKind = AboutWhatActivity.AboutKind.IMPORT;
                break;
        }
        AboutWhatActivity.start(this, aboutKind);
    }

    /*** ------------------------------------ DepositCallback ---------------------------------- ***/

    @Override
    public final void onDepositInfo(ChainDepositInfo depositInfo) {
        // The text and the QR code take the same address, so the copy button copies exactly what
        // the code encodes.
        addressText.setText(depositInfo.getAddress());
        qrCodeLayout.setData(depositInfo.getAddress());
        copyButton.setEnabled(true);
        // The fee text is refreshed from the deposit info, but it is visible only for EXPORT_FEE.
        showFeeText(depositInfo.getDisplayRemainFueCostAmount());
    }

    @Override
    public final void onDepositError(DexException exception) {
        // Only the copy button reacts to an error; the address text and QR code keep whatever they
        // showed before.
        copyButton.setEnabled(false);
    }

}
