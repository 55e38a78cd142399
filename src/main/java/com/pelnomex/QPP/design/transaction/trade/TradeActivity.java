/*
 * Screen where a user hands a product or an NFT to another user and picks the amount, content,
 * vouchers, retrieval and free-charge options. launch writes the chosen target into the shared
 * TradeInfoHolder's TradeInfo, and onContentCreated binds views and loads that same TradeInfo on
 * an io thread. The onTradeInfo callback then stores it in tradeInfo and shows only the inputs
 * that fit the product kind. The amount filter listener, the editor result, the ID card picker and
 * the voucher dialog all write back into that one tradeInfo object. The submit click checks it and
 * opens a preview dialog, and onTradeResult and onTradeError show the outcome. tradeInfo is null
 * until onTradeInfo runs, so every handler that reads it depends on that call having happened
 * first.
 */
package com.pelnomex.QPP.design.transaction.trade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.beans.trade.TradeResult;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.DigitExtras;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.CoinPurchaseDialog;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.ImagePickerDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.alert.dialog.TradePreviewDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherDialog;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherFragment;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.market.search.fragments.FragmentCallbacks;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.others.CustomScrollingViewBehavior;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.TradeInfoHolder;
import uiutils.ActivityUtils;
import app.trade2.ImageUpdateHandler;
import app.trade2.ProductPresenter;
import app.trade2.TradeInfoMapper;
import app.trade2.TradeSubscriber;
import app.trade3.FreeChargeToggleListener;
import app.trade3.RetrievalToggleListener;
import app.trade3.TradeHintItem;
import app.trade3.TradeView;
import uiutils.ColorUtils;
import uiutils.KeyboardUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Drives the trade screen through the TradeView callbacks, a single click listener for every
 * tappable view, and the voucher selection callback.
 */
public class TradeActivity extends SimplePhotoPickActivity<MemberPresenter> implements
        TradeView, View.OnClickListener, SelectVoucherDialog.OnVouchersSelectedListener
{
    public static final int DEFAULT_INDEX = 0;
    public AppBarLayout appBar;
    public TextView titleText;
    public ShapeableImageView productImage;
    public ShapeableImageView nftImage;
    public ShapeableImageView idCardImage;
    public LinearLayout idCardLayout;
    public Button idCardButton;
    public NestedScrollView scrollView;
    public TextView productInfoText;
    public HorizonTitleContentItemView kindItem, creatorItem, targetItem, voucherItem;
    public ConstraintLayout multiVoucherLayout;
    public TextView tagTitleText, voucherCountText;
    public View voucherView;
    public TextView voucherErrorText;
    public RecyclerView voucherList;
    public LinearLayoutCompat amountLayout;
    public TextView amountText;
    public PasteAwareEditText amountInput;
    public TextView amountErrorText;
    public LinearLayoutCompat contentLayout;
    public TextView contentLabel, contentText, contentErrorText;
    public ConstraintLayout retrievalLayout;
    public CheckBox retrievalCheck;
    public TextView freeChargeText;
    public ConstraintLayout freeTransferLayout;
    public CheckBox freeTransferCheck;
    public TextView freeTransferText;
    public TextView feeText, retrievalText;
    public Button submitButton;
    public ConstraintLayout bottomLayout;
    public ViewGroup containerLayout;
    /**
     * Null until onTradeInfo. It is the same object that launch edits in the holder and that the
     * preview dialog later receives.
     */
    public TradeInfo tradeInfo;
    /**
     * Built in the constructor with a back reference to this activity, so the adapter can report
     * its item count through updateVoucherCount.
     */
    public final TradeMultiVouchersAdapter voucherAdapter;
    /**
     * Editor text from a session closed without saving. It is offered again by EditorOptionsDialog
     * and cleared once a save succeeds.
     */
    public String pendingContent = "";
    /**
     * Fee passed to the preview dialog. Only refreshFeeInfo sets it, and only for a non-self trade
     * without free charge, so in other cases it keeps its last value, starting at 0.
     */
    public long feeAmount = 0L;
    /**
     * Number of decimal places in the amount. Parsing the input and scaling the stored amount back
     * both use it, so the two stay consistent only while this value is unchanged. Only the
     * non-QPP-coin path of setupAmountFilter sets it.
     */
    public int floatPosition = 0;
    /**
     * Current voucher choice, keyed by Integer. It is handed to SelectVoucherDialog so the dialog
     * opens with the earlier picks and is replaced by each onVouchersSelected map.
     */
    public HashMap<Integer, Voucher> selectedVouchers = new HashMap<>();
    /**
     * True when the editor was closed with a selection whose unsaved text differs from the shown
     * content. It makes the content click open the options dialog instead of the editor.
     */
    public boolean contentChanged = false;
    public final CashierInputFilter.AmountChangeListener amountFilterListener;
    public final KeyboardUtils.KeyboardListener keyboardListener;

    /**
     * The adapter and both listeners capture this activity and touch views, so they only work
     * after onContentCreated has bound those views.
     */
    public TradeActivity() {
        TradeMultiVouchersAdapter adapter = new TradeMultiVouchersAdapter();
        // Starts non-compact. onVouchersSelected switches it for Fun One tickets.
        adapter.compact = false;
        adapter.tradeActivity = this;
        voucherAdapter = adapter;
        // Runs on each accepted change to the amount text. It clears the error state that submit
        // validation sets and stores the parsed amount as a long in tradeInfo, using floatPosition
        // for the decimal places.
        amountFilterListener = a -> {
            amountErrorText.setVisibility(View.GONE);
            amountInput.setActivated(true);
            Long amount = NumberFormatUtils.parseGroupedLong(floatPosition, a);
            tradeInfo.setAmount(amount);
        };
        keyboardListener = new KeyboardUtils.KeyboardListener() {
            @Override
            public final void onKeyboardVisibilityChanged(boolean visible) {
                // Hiding the keyboard also drops focus from the amount field, so it no longer
                // looks active.
                if (!visible) {
                    amountInput.clearFocus();
                }
            }

            @Override
            public final void onKeyboardHeightChanged(int height) {}
        };
    }

    /**
     * The analytics event is logged even when the holder has no TradeInfo, and in that case
     * nothing is started. A public-ID target fills the public ID, and every other kind fills the
     * phone. String.valueOf turns a null value into the text "null".
     */
    public static void launch(FragmentActivity from, User target) {
        Target.Kind tradeUserKind = target.getTradeUserKind();
        Bundle bundle = new Bundle(); bundle.putString("By", tradeUserKind.getAnalyticsName());
        FirebaseAnalytics.getInstance(from).logEvent("TradeCommoditySetTarget", bundle);
        TradeInfo tradeInfo = TradeInfoHolder.getInstance().tradeInfo;
        if (tradeInfo != null) {
            switch (tradeUserKind) {
                case PUBLIC_ID: tradeInfo.setPublicID(String.valueOf(target.getDisplayPublicID())); break;
                default: tradeInfo.setPhone(String.valueOf(target.getPhone())); break;
            }
            // Request code 10023. The caller receives result code 3 from onBackPressed.
            from.startActivityForResult(new Intent(from, TradeActivity.class), 10023);
        }
    }

    @Override
    public final void onTradeInfo(TradeInfo t) {
        tradeInfo = t;
        final Product product = tradeInfo.getProduct(); final NFT nft = tradeInfo.getNft(); final Target.Kind targetKind = tradeInfo.getKind();
        final User creator = tradeInfo.getCreator(); final User target = tradeInfo.getTarget().getUser(); ProductKind productKind = ProductKind.UNKNOWN;
        // For NFT trades productKind stays UNKNOWN and product is not read here. The title uses
        // the NFT name when there is one, otherwise the product name.
        if (!tradeInfo.isNftTrade()) productKind = product.getKind(); titleText.setText(nft == null ? product.getName() : nft.getName());
        creatorItem.setTitleText(getString(tradeInfo.isNftTrade() ? R.string.item_nft_author : R.string.noun_publisher));
        creatorItem.setContentText(creator.getDisplayProductInfoName()); creatorItem.setLeftIcon(creator.getVerifyKind().getDrawableRes());
        // A public-ID target shows the localized public ID label plus the ID, and any other target
        // shows the phone. Official users add their own name, others their contact display name.
        targetItem.setContentText((targetKind == Target.Kind.PUBLIC_ID ? StringResourcesKt.getLocalizedString(R.string.noun_publicID) + target.getDisplayPublicID() : target.getDisplayPhone())
                + " " + (target.isOfficial() ? target.getName() : target.getDisplayNameForContact())); targetItem.setLeftIcon(target.getVerifyKind().getDrawableRes());
        boolean refreshRetrievalItemStatus;
        // NFTs are traded as a single unit with retrieval off, and the free-transfer row is always
        // offered for them.
        if (nft != null) {
            nftImage.setVisibility(View.VISIBLE); ProductUtils.loadNftPhoto(nft, nftImage, true); productImage.setVisibility(View.GONE);
            tradeInfo.setUseRetrieval(false);
            tradeInfo.setAmount(1L);
            refreshRetrievalItemStatus = true;
        } else {
            // 清空金额设定
            tradeInfo.setAmount(0L); // 刷新图片
            final SystemProductKind systemKind = product.getSystemProductKind(); ProductUtils.loadProductPhoto(product, productImage);
            // Normal system products show the public ID label and product id, and other system
            // kinds show the kind's display name.
            productInfoText.setText(systemKind == SystemProductKind.NORMAL ? String.format("%1$s %2$s", StringResourcesKt.getLocalizedString(R.string.noun_publicID), product.getId()) : productKind.getDisplayName());
            final ProductSubKind subKind = product.getSubKind();
            // Hidden vouchers take their icon from the sub kind, and every other kind from the
            // kind.
            kindItem.setLeftIcon(productKind != ProductKind.HIDDEN_VOUCHER ? productKind.getDrawableRes() : subKind.getIconRes());
            kindItem.setContentText(product.getDisplayKindValueForInfo());
            // The retrieval and free-transfer rows are offered only when the target is not the
            // product's creator and the product is not held under AUTHORIZE status. The ID card
            // case below turns them off.
            refreshRetrievalItemStatus = !isSelfTrade() && product.getStatus() != PossessStatus.AUTHORIZE;
            switch (productKind) {
                // ID cards need a written identity and a photo instead of an amount, so the fee
                // line is hidden and the options are disabled.
                case ID_CARD: idCardLayout.setVisibility(View.VISIBLE); showContentInput(productKind); feeText.setVisibility(View.GONE); refreshRetrievalItemStatus = false; break;
                case SYSTEM_COIN: case VIRTUAL_COIN: case VIRTUAL_TREASURE: showAmountInput(product); break;
                // Self-made items show both amount and content. Others fall through to the
                // tag-type rule below, so a tagged, non-self-made physical voucher goes to
                // showVoucherInfo and an untagged one to showAmountInput.
                case VIRTUAL_TREASURE_WITH_TAG: case PHYSICAL_VOUCHER: if (product.isSelfMade()) { showAmountInput(product); showContentInput(productKind); break; }
                    // 非自制的按凭证规则继续处理
                case DIGIT_VOUCHER: case DIGIT_PRODUCT:
                    // With tags, a self-made product needs amount plus content and any other needs
                    // picked vouchers. Without tags only an amount is asked.
                    if (ProductRules.hasTagType(product)) { if (product.isSelfMade()) { showAmountInput(product); showContentInput(productKind); } else showVoucherInfo(product); }
                    else showAmountInput(product);
                    break;
                case HIDDEN_VOUCHER: showVoucherInfo(product); break;
                default: break;
            }
        }
        // Free transfer is enabled and pre-checked only with a positive allowance. Calling
        // setChecked fires the FreeChargeToggleListener attached in onContentCreated whenever the
        // checked state changes.
        if (refreshRetrievalItemStatus) {
            freeTransferLayout.setVisibility(View.VISIBLE);
            final long freeTransferAmount = tradeInfo.getFreeTransferAmount(); freeTransferText.setText(String.format(getString(R.string.coin_free_transfer_count), freeTransferAmount));
            final ViewGroup freeTransferChildren = freeTransferLayout; for (int i = 0; i < freeTransferChildren.getChildCount(); i++) freeTransferChildren.getChildAt(i).setEnabled(freeTransferAmount > 0L);
            freeTransferCheck.setChecked(freeTransferAmount > 0L); if (!tradeInfo.isNftTrade()) {
                // Retrieval is never offered for NFTs. Its check mirrors the current tradeInfo
                // flag.
                retrievalLayout.setVisibility(View.VISIBLE); final ViewGroup retrievalChildren = retrievalLayout;
                for (int i = 0; i < retrievalChildren.getChildCount(); i++) retrievalChildren.getChildAt(i).setEnabled(true);
                retrievalCheck.setChecked(tradeInfo.isUseRetrieval());
            }} else tradeInfo.setUseRetrieval(false);
        // The fee is computed only after the retrieval flag has its final value, because the fee
        // doubles with retrieval.
        refreshFeeInfo(); if (product != null && product.isFunOneTicket()) {
            // Fun One tickets get dividers between voucher rows but none after the last one.
            final DividerItemDecoration decor = new DividerItemDecoration(ContextCompat.getDrawable(voucherList.getContext(), R.drawable.dex_emptyview_background));
            decor.includeLast = false; voucherList.addItemDecoration(decor); }
    }

    /**
     * A trade counts as self trade when the target uid equals the product creator ID, or the NFT
     * publisher ID for NFT trades. In that case no fee is set, and free charge is not offered.
     */
    public final boolean isSelfTrade() { return !tradeInfo.isNftTrade() ?
            tradeInfo.getTargetUid() == tradeInfo.getProduct().getCreatorID() : tradeInfo.getTargetUid() == tradeInfo.getNft().getPublisherID(); }

    @SuppressLint({"NotifyDataSetChanged", "StringFormatMatches"}) public final void updateVoucherCount(int count) {
        // A count of 0 shows the plain select prompt. Any other count is formatted into the
        // selected text. This also clears the error state that submit validation sets.
        voucherCountText.setText(count == 0 ? getString(R.string.select) : String.format(getString(R.string.selected), count));
        voucherErrorText.setVisibility(View.GONE); voucherView.setEnabled(true);
    }

    @Override
    public final void onEditorResult(EditorState state) {
        // Only RESULT_OK counts as saved. contentChanged is computed before the branch, so a save
        // always resets it to false.
        String text = state.label.trim();
        boolean saved = state.state == RESULT_OK;
        contentChanged = !saved && state.selected && !text.contentEquals(contentText.getText());
        if (saved) {
            // A saved text replaces the content, and the ID card kind picks the matching
            // placeholder if the text is empty.
            updateContent(text, tradeInfo.getProduct().getKind() == ProductKind.ID_CARD);
            pendingContent = "";
            return;
        }
        // Unsaved text is kept so the options dialog can offer it on the next content click.
        pendingContent = text;
    }

    /**
     * Resets the content to empty, which shows the identity or voucher placeholder and clears
     * tradeInfo's content, so submit demands new input.
     */
    public final void showContentInput(ProductKind kind) { contentLayout.setVisibility(View.VISIBLE); contentText.setActivated(true); contentLabel.setText(getString(kind ==
            ProductKind.ID_CARD ? R.string.identity : R.string.noun_voucher)); updateContent("", kind == ProductKind.ID_CARD); }

    /**
     * Builds the fee line. With free charge on a non-self trade the message names 1 free use, or 2
     * when retrieval is on, in the muted color. Otherwise the fee is 2 when the trade is by
     * authorization or the item is self-made or self-owned, else 5. For products, retrieval
     * doubles it after the free-charge label is set, so a non-self-made product with retrieval
     * shows a label of 5 and a fee of 10.
     */
    public final void refreshFeeInfo() {
        String feeMessage; int feeColor;
        if (tradeInfo.isUseFreeCharge() && !isSelfTrade()) { feeMessage = String.format(StringResourcesKt.getLocalizedString(R.string.transfer_charge_free), tradeInfo.isUseRetrieval() ? "2" : "1");
            freeChargeText.setText(StringResourcesKt.getLocalizedString(R.string.use_free_charge)); feeColor = R.attr.circle_color_ripple;
        } else { if (!isSelfTrade()) { if (tradeInfo.isNftTrade()) { feeAmount = tradeInfo.isTradeByAuthorize() || tradeInfo.getNft().isSelf() ?
                            2L : 5L;
                } else { feeAmount = tradeInfo.isTradeByAuthorize() || tradeInfo.getProduct().isSelfMade() ? 2L : 5L;
                    freeChargeText.setText(String.format(StringResourcesKt.getLocalizedString(R.string.user_free_charge), feeAmount));
                    if (tradeInfo.isUseRetrieval()) feeAmount *= 2L;
                }} feeMessage = String.format(getString(tradeInfo.isTradeByAuthorize() ? R.string.transfer_charge_noticed : R.string.transfer_charge), feeAmount, "QPP Coin");
            feeColor = R.attr.colorAccent;
        } feeText.setText(feeMessage); feeText.setTextColor(ColorUtils.resolveAttrColor(this, feeColor));
        // The retrieval text stays hidden, yet its text and color still track the flag.
        retrievalText.setVisibility(View.GONE);
        retrievalText.setText(StringResourcesKt.getLocalizedString(tradeInfo.isUseRetrieval() ? R.string.use_retrieval : R.string.uses_retrieval));
        retrievalText.setTextColor(ColorUtils.resolveAttrColor(this, tradeInfo.isUseRetrieval() ? R.attr.colorPrimary : R.attr.colorAccent));
    }

    /**
     * A null photo hides the preview and disables the ID card button. Any other photo is shown
     * through Glide and stored in tradeInfo.
     */
    public final void setIdCardPhoto(byte[] photo) { tradeInfo.setIdCardPhoto(photo); idCardImage.setVisibility(photo == null ? View.GONE : View.VISIBLE);
        idCardButton.setEnabled(photo != null); if (photo != null) Glide.with(this).load(photo).into(idCardImage); }

    /**
     * An empty text shows a placeholder in the muted color, but tradeInfo still gets the empty
     * text, so submit validation sees no content.
     */
    public final void updateContent(String text, boolean isIdCard) { if (TextUtils.isEmpty(text)) { contentText.setTextColor(ColorUtils.resolveAttrColor(this, R.attr.circle_color_ripple));
            contentText.setText(getString(isIdCard ? R.string.fill_id_card : R.string.fill_voucher_msg));
        } else { contentText.setText(text); contentText.setTextColor(ColorUtils.resolveAttrColor(this, R.attr.colorPrimaryDark)); }
        tradeInfo.setContent(text); contentText.setActivated(true); contentErrorText.setVisibility(View.GONE);
    }

    /**
     * Exactly one usable tag shows the first selected voucher in a single row, and only when one
     * exists. More than one shows the multi-voucher list. Zero shows nothing.
     */
    public final void showVoucherInfo(final Product product) {
        final TagType tagType = product.getTagType(); final long usableSize = product.getTagsInfo().getUsableSize();
        if (usableSize == 1L) { final List<Voucher> vouchers = tradeInfo.getVouchers(); if (!vouchers.isEmpty()) { final Voucher voucher = vouchers.get(0);
                // The auto-link mask of 0 keeps voucher values from being turned into links. Fun
                // One tickets use their own display format.
                voucherItem.setTitleText(tagType.getTitle()); voucherItem.setContentAutoLinkMask(0); voucherItem.setContentText(product.isFunOneTicket() ? voucher.getDisplayFunOneValue(voucherItem.getContext()) : voucher.getDisplayValue());
            }} else if (usableSize > 1L) {
            voucherList.setAdapter(voucherAdapter); multiVoucherLayout.setVisibility(View.VISIBLE);
            tagTitleText.setText(tagType.getTitle()); }
    }

    /**
     * Shows the remaining amount highlighted inside the count label, then installs the input cap.
     */
    @SuppressLint({"StringFormatInvalid", "StringFormatMatches"}) public final void showAmountInput(Product product) { amountInput.setActivated(true);
        final BigDecimal remainAmount = product.getRemainAmountDecimal(); amountLayout.setVisibility(View.VISIBLE);
        final String remain = String.format(getString(R.string.remain_amount), NumberFormatUtils.formatDecimalUnlimited(remainAmount));
        final String text = StringResourcesKt.getLocalizedString(R.string.count) + " " + remain;
        final CharSequence builder = MiscUtils.highlightText(ColorUtils.resolveAttrColor(this, R.attr.circle_color_ripple), text, remain);
        amountText.setText(builder); setupAmountFilter();
    }

    /**
     * The input cap is read from the retrieval and free-charge flags at call time, so a later
     * change to those flags leaves the cap stale until this method runs again.
     */
    public final void setupAmountFilter() { final Product product = tradeInfo.getProduct(); BigDecimal remainAmount = product.getRemainAmountDecimal();
        // 最多600, 先扣除100再扣除手续费
        if (product.getSystemProductKind() == SystemProductKind.QPP_COIN) { long transferCharge = tradeInfo.isUseRetrieval() ? 10L : 5L;
            transferCharge = tradeInfo.isUseFreeCharge() ? 0L : transferCharge; remainAmount = new BigDecimal(600L).min(remainAmount.subtract(BigDecimal.valueOf(100L)).subtract(BigDecimal.valueOf(transferCharge)));
            // 无法输入负数
            remainAmount = remainAmount.compareTo(BigDecimal.valueOf(0L)) < 0 ? BigDecimal.valueOf(0L) : remainAmount;
        }
        else { floatPosition = product.getDefineFloatPosition(); switch (product.getKind()) { case DIGIT_PRODUCT: final DigitExtras digitExtras = product.getDigitExtras();
                // Only tagged digit products fall through to the cap of 50. Untagged ones or those
                // with no extras keep the full remain.
                if (digitExtras == null || digitExtras.getTagType() == TagType.NONE) break;
            // Tagged kinds are capped at 50, so a remain of 120 allows at most 50.
            case VIRTUAL_TREASURE_WITH_TAG: case PHYSICAL_VOUCHER: remainAmount = remainAmount.min(BigDecimal.valueOf(50L)); break;
            // Hidden vouchers are capped only when their sub kind is known.
            case HIDDEN_VOUCHER: if (product.getSubKind() != ProductSubKind.UNKNOWN) remainAmount = remainAmount.min(BigDecimal.valueOf(50L)); break;
            default: break;
        }} String inputString = amountInput.getText().toString();
        // An empty field is seeded as "0". setFilters replaces any filter from an earlier call, so
        // only the newest cap applies.
        final CashierInputFilter filter = new CashierInputFilter(remainAmount.toString(), floatPosition, TextUtils.isEmpty(inputString) ? "0" : inputString, amountInput);
        filter.setAmountChangeListener(amountFilterListener); amountInput.setFilters(new InputFilter[] { filter });
        // Runs only when an amount is already stored. An amount of 0 leaves the text as it is.
        if (tradeInfo.getAmount() != 0L) { final Editable editable = amountInput.getText(); Objects.requireNonNull(editable);
            final String originalAmount = editable.toString(); final long currentAmount = tradeInfo.getAmount();
            // If the stored amount now exceeds the cap, the text becomes the cap with trailing
            // zeros stripped (50.00 becomes "50") or "0" for a zero cap. Otherwise the same text
            // is set again so it passes through the new filter; the listener hears only a changed text.
            amountInput.setText(NumberFormatUtils.toScaledDecimal(floatPosition, currentAmount).compareTo(remainAmount) > 0 ? (remainAmount.signum() == 0 ? BigDecimal.ZERO : remainAmount.stripTrailingZeros()).toPlainString() : originalAmount);
        }
    }

    /**
     * Skipped while SelectVoucherFragment is on top. The tag matches the one hideProgress
     * dismisses.
     */
    @Override public final void showProgress() { if (!(ActivityUtils.getTopFragment(this) instanceof SelectVoucherFragment)) { DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ProgressDialog(); request.show("LOADING_DIALOG"); } }

    @Override
    public final void onTradeResult(TradeResult result) {
        // Input and submit are locked once the trade has gone through, so it cannot be sent a
        // second time from this screen.
        AnalyticsHelper.logFromSource("TradeCommodityStartedFrom", result.getFromWhere());
        amountInput.setEnabled(false); amountInput.clearFocus(); submitButton.setEnabled(false);
        final CustomResultDialogAdapter.CustomResultType success = CustomResultDialogAdapter.CustomResultType.success;
        final String title = StringResourcesKt.getLocalizedString(R.string.trade_success);
        final String confirm = StringResourcesKt.getLocalizedString(R.string.confirm);
        CustomResultDialogAdapter adapter;
        // With retrieval, the success dialog gets a second "go retrieval" button wired to
        // FragmentCallbacks. In both cases confirm leaves through onBackPressed.
        if (tradeInfo.isUseRetrieval()) {
            final String retrieval = StringResourcesKt.getLocalizedString(R.string.go_retrieval);
            adapter = new CustomResultDialogAdapter(success, title, result.getMsg(), confirm, retrieval, this::onBackPressed, new FragmentCallbacks(this));
        } else {
            adapter = new CustomResultDialogAdapter(success, title, result.getMsg(), confirm, this::onBackPressed);
        }
        submitButton.setEnabled(false);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = adapter; request.show("onTradeSuccess");
    }

    @Override public final int getContentLayoutId() { return R.layout.activity_trade; }

    /**
     * Binds every view first, then wires listeners, and only then starts loading, so the callbacks
     * that touch views never see unbound fields.
     */
    @Override public final void onContentCreated(Bundle extras) { super.onContentCreated(extras); scrollView = findViewById(R.id.scrollView); appBar = findViewById(R.id.appBar); titleText = findViewById(R.id.tv_title);
        productImage = findViewById(R.id.iv_product); nftImage = findViewById(R.id.ivNft); idCardImage = findViewById(R.id.ivIdCard); idCardLayout = findViewById(R.id.idCard);
        freeTransferLayout = findViewById(R.id.freeTransferItem); retrievalLayout = findViewById(R.id.retrievalItem); retrievalCheck = findViewById(R.id.check_retrieval); ImageView tipIcon = findViewById(R.id.iv_tip); freeChargeText = findViewById(R.id.freeChargeText); findViewById(R.id.tv_notice);
        Button photoButton = findViewById(R.id.bt_pick_photo); idCardButton = findViewById(R.id.idCardBtn); productInfoText = findViewById(R.id.tv_productInfo_name);
        kindItem = findViewById(R.id.kind_item); creatorItem = findViewById(R.id.creator_item); targetItem = findViewById(R.id.target_item); voucherItem = findViewById(R.id.voucher_item);
        multiVoucherLayout = findViewById(R.id.multiVouchers); tagTitleText = findViewById(R.id.tagTitle); voucherCountText = findViewById(R.id.tv_count); voucherView = findViewById(R.id.voucher); voucherErrorText = findViewById(R.id.errorTv);
        voucherList = findViewById(R.id.vouchersList); amountLayout = findViewById(R.id.amountItem); amountText = findViewById(R.id.tv_productInfo_amount); amountInput = findViewById(R.id.amount); amountErrorText = findViewById(R.id.amountErrorTv);
        contentLayout = findViewById(R.id.contentItem); contentLabel = findViewById(R.id.contentLabel); contentText = findViewById(R.id.tv_content); contentErrorText = findViewById(R.id.contentErrorTv); freeTransferCheck = findViewById(R.id.check_free_transfer); freeTransferText = findViewById(R.id.freeTransferText);
        feeText = findViewById(R.id.tv_fee); retrievalText = findViewById(R.id.retrievalText); submitButton = findViewById(R.id.bt_trade); bottomLayout = findViewById(R.id.bottom); containerLayout = findViewById(R.id.root);
        tipIcon.setOnClickListener(this); titleText.setOnClickListener(this); creatorItem.setOnClickListener(this); feeText.setOnClickListener(this); voucherCountText.setOnClickListener(this);
        // The toggle listeners get this activity so they can act on it when a check changes.
        freeTransferCheck.setOnCheckedChangeListener(new FreeChargeToggleListener(this)); retrievalCheck.setOnCheckedChangeListener(new RetrievalToggleListener(this));
        photoButton.setOnClickListener(this); idCardButton.setOnClickListener(this); contentText.setOnClickListener(this);
        idCardImage.setOnClickListener(this); nftImage.setOnClickListener(this); productImage.setOnClickListener(this); submitButton.setOnClickListener(this); freeTransferText.setOnClickListener(this);
        KeyboardUtils.register(this, keyboardListener); setTitle(R.string.noun_trade); initTopBar();
        // The scrolling behavior, when it is the custom one, is pointed at the bt_option view.
        ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams(); if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior(); if (behavior instanceof CustomScrollingViewBehavior) ((CustomScrollingViewBehavior) behavior).targetViewId = R.id.bt_option;
        }
        final ProductPresenter interactor = presenter.repository;
        // launch starts this screen only when the holder has a TradeInfo, and Flowable.just
        // rejects a null item.
        final TradeInfo holderInfo = TradeInfoHolder.getInstance().tradeInfo;
        // 后台加载交易信息, 出错时返回默认值, 主线程回调
        final Flowable<TradeInfo> loader = Flowable.just(holderInfo).flatMap(new TradeInfoMapper(interactor), false, Flowable.bufferSize(), Flowable.bufferSize());
        // On error, ImageUpdateHandler supplies the replacement value. Work runs on the io
        // scheduler and TradeSubscriber receives results on the main thread.
        new FlowableOnErrorReturn<>(loader, new ImageUpdateHandler(holderInfo, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TradeSubscriber(interactor, 0));
    }

    @Override public final int getOutputWidth() { return 600; }

    @Override public final int getOutputHeight() { return 1000; }

    /**
     * Result code 3 is set before finishing. The top-left button and the confirm buttons of both
     * result dialogs all route here, so each of those exits reports 3.
     */
    @Override public final void onBackPressed() { setResult(3); super.onBackPressed(); }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
        // NFT trades skip validation. For products, each failing input shows its error, and
        // validatedView keeps the first failure in the order amount, then content or vouchers.
        case R.id.bt_trade: { boolean validateInputs = true; if (!tradeInfo.isNftTrade()) { final Product product = tradeInfo.getProduct();
            // The amount is required only when its row is visible.
            View validatedView = null; if (amountLayout.getVisibility() == View.VISIBLE && tradeInfo.getAmount() == 0L) {
                amountErrorText.setVisibility(View.VISIBLE); amountInput.setActivated(false); validateInputs = false; validatedView = amountInput; }
            // Tagged products need content when self-made, and at least one picked voucher
            // otherwise. Untagged products need neither.
            if (ProductRules.hasTagType(product)) { if (product.isSelfMade()) { if (TextUtils.isEmpty(tradeInfo.getContent())) {
                            contentErrorText.setVisibility(View.VISIBLE); contentText.setActivated(false); validateInputs = false;
                            if (validatedView == null) validatedView = contentText; }
            } else { if (tradeInfo.getVouchers().size() < 1) {
                            voucherErrorText.setVisibility(View.VISIBLE); voucherView.setEnabled(false); validateInputs = false;
                            if (validatedView == null) validatedView = voucherView; }}}
            if (validatedView != null) { // 出错的视图被底部栏遮挡时展开标题栏
                // Runs only while the scroll view is on screen. When the failing view's bottom
                // reaches the bottom bar's top, the app bar offset is set to minus the view's y
                // plus its parent's height.
                final Rect bounds = new Rect(); scrollView.getGlobalVisibleRect(bounds); final Rect screen = new Rect(0, 0, scrollView.getRootView().getWidth(), scrollView.getRootView().getHeight());
                if (bounds.intersect(screen)) { final Rect bottomBounds = new Rect(); bottomLayout.getGlobalVisibleRect(bottomBounds);
                    final Rect viewBounds = new Rect(); validatedView.getGlobalVisibleRect(viewBounds);
                    if (viewBounds.bottom >= bottomBounds.top) { final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
                        if (behavior instanceof AppBarLayout.Behavior) ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -(validatedView.getY() + ((View) validatedView.getParent()).getHeight()));
                    }}
                final View focusView = validatedView;
                // Focus is requested through runDelayed, not at once, so it happens after this
                // click handler returns.
                runDelayed(() -> focusView.requestFocus(), 0L);
            }
        }
        if (validateInputs) {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            // The preview dialog gets the fee last set by refreshFeeInfo.
            request.adapter = new TradePreviewDialogAdapter(presenter, tradeInfo, feeAmount); request.show("TRADE_ACTIVITY");
        }
        } break;
        // The ID card button and the photo button open the same image picker. The picked bytes
        // return through onImageLoaded.
        case R.id.idCardBtn: {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ImagePickerDialog(presenter, this);
            request.show("TRADE_ACTIVITY");
        } return;
        case R.id.bt_pick_photo: {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ImagePickerDialog(presenter, this);
            request.show("TRADE_ACTIVITY");
        } return;
        case R.id.creator_item: UserInfoActivity.startWithUser(this, tradeInfo.getCreator()); return;
        // Without a photo this does nothing.
        case R.id.iv_product: case R.id.ivNft: {
            final Photo photo = tradeInfo.getPhoto();
            if (photo != null) { PhotoBrowserActivity.open(v, photo); return; }
        } break;
        case R.id.ivIdCard: {
            final byte[] idCardPhoto = tradeInfo.getIdCardPhoto();
            // The bytes are the photo's data, and their Arrays.toString text is its key. A null
            // photo yields the key "null".
            final Photo photo = new Photo(); photo.key = Arrays.toString(tradeInfo.getIdCardPhoto()); photo.kind = Photo.DataKind.BYTES; photo.data = idCardPhoto;
            PhotoBrowserActivity.open(v, photo);
        } return;
        case R.id.iv_tip: {
            TradeHintItem dialogItem = new TradeHintItem();
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = dialogItem;
            request.show("tips");
        } return;
        case R.id.tv_content: {
            ProductKind kind = tradeInfo.getProduct().getKind();
            String content = tradeInfo.getContent(); EditorHelper.EditorKind editorKind = kind == ProductKind.ID_CARD ?
                    EditorHelper.EditorKind.TRADE_IDENTIFY : EditorHelper.EditorKind.TRADE_SELF_VOUCHER;
            // 有未保存的修改时先弹出选项
            if (!contentChanged) {
                EditorOptions editorOptions = EditorHelper.createOptions(editorKind); editorOptions.text = content;
                EditorActivity.launch(this, editorOptions, Boolean.FALSE);
                return;
            }
            final EditorOptionsDialog dialog = new EditorOptionsDialog(editorKind, content, pendingContent);
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = dialog;
            request.show("TRADE_ACTIVITY");
        } return;
        case R.id.tv_count: {
            // Opens with the earlier selection. The result comes back through onVouchersSelected.
            final SelectVoucherDialog dialog = new SelectVoucherDialog(tradeInfo.getProduct(), presenter, this, selectedVouchers);
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = dialog;
            request.show("VoucherUse");
        } return;
        case R.id.tv_title: {
            // The full-title dialog opens only when the last laid-out line is ellipsized. An
            // untruncated title does nothing.
            if ((titleText.getLayout() != null && titleText.getLineCount() > 0 && titleText.getLayout().getEllipsisCount(titleText.getLineCount() - 1) > 0)) {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new FullTitleDialog(titleText.getText().toString());
                request.show("TradeTitleDialogAdapter");
                return;
            }
        } break;
        // Tapping the label toggles the check, which fires FreeChargeToggleListener as a direct
        // tap would.
        case R.id.freeTransferText: freeTransferCheck.setChecked(!freeTransferCheck.isChecked()); return;
        case R.id.tv_fee: {
            CoinPurchaseDialog dialog = new CoinPurchaseDialog();
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = dialog;
            request.show("TRADE_ACTIVITY");
        } return;
        default: break;
        }
    }

    @Override public void onTopLeftButtonPressed(View v) { onBackPressed(); }

    @Override public final boolean isProductCreation() { return true; }

    /**
     * Any image loaded here is stored as the ID card photo.
     */
    @Override public final void onImageLoaded(String path, @NonNull byte[] photo) { setIdCardPhoto(photo); }

    @Override public void setContentView(View v) { super.setContentView(v); }

    /**
     * Negative codes get the generic error dialog. Code 16 shows only the image processing warning
     * for ID cards, and the content warning plus a newline and the server message for other kinds.
     * Any other code shows the message alone. Confirm leaves through onBackPressed.
     */
    @Override public final void onTradeError(DexException ex) { if (ex.getErrorCode() < 0) { DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(ex); request.show("TRADE_FAILED_DEX_EXCEPTION"); return; } String message; if (ex.getErrorCode() == 16) message = tradeInfo.getProduct().getKind() == ProductKind.ID_CARD ?
                        getString(R.string.warn_rebuild_image_processing) : getString(R.string.warn_rebuild_content_invalid) + "\n" + ex.getMessage();
            else message = ex.getMessage();
        final String title = StringResourcesKt.getLocalizedString(R.string.trade_failed); final String confirm = StringResourcesKt.getLocalizedString(R.string.confirm);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.failure, title, message, confirm, this::onBackPressed); request.show("onTradeFailed");
    }

    /**
     * The map's values, in the map's order, become tradeInfo's voucher list.
     */
    @Override public final void onVouchersSelected(LinkedHashMap<Integer, Voucher> vouchers) {
        final Product product = tradeInfo.getProduct();
        final ArrayList<Voucher> list = new ArrayList<>(vouchers.values());
        tradeInfo.setVouchers(list);
        final TradeMultiVouchersAdapter adapter = voucherAdapter;
        // The items are cleared and notified before the new list is set, so the list drops the old
        // rows first.
        adapter.items = null;
        adapter.notifyDataSetChanged();
        final boolean funOneTicket = product.isFunOneTicket();
        adapter.setItems(list);
        adapter.compact = funOneTicket;
        // The count comes from the adapter's rows through its back reference to this activity.
        // This also clears any voucher error left by submit validation.
        adapter.tradeActivity.updateVoucherCount(adapter.getItemCount());
        // The map is kept so the next dialog opens with this selection.
        selectedVouchers = vouchers;
    }

    /**
     * Dismisses the dialog tagged by showProgress. When showProgress skipped showing, no such
     * dialog is open.
     */
    @Override public final void hideProgress() { DialogManager.dismissByTag("LOADING_DIALOG"); }
}
