/*
 * Shows one barter listing, identified by the serial number passed in the intent, and runs the
 * steps to request an exchange for it. onContentCreated reads the serial, looks up the views and
 * calls loadBarterInfo; the presenter's repository later calls back into showData, which stores
 * barterInfo, builds the share QR dialog, fills the seller, product or NFT details and the
 * preferred list, sets the bottom buttons and checks the status. barterInfo is the shared state:
 * it stays null until data arrives, and clicks and onResume do nothing until then. For a
 * non-owner, the primary button runs checkBarter, whose result goes through showCheckResult to a
 * confirm or selection dialog. The launch callbacks end in success or failure dialogs, and
 * onResultConfirmed returns RESULT_OK and closes the screen.
 */
package com.pelnomex.QPP.design.market.exchange.info;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DataChangeListener;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import trade.list.TradeListListener;
import trade.list.WaitTradeListFragment;
import views.ConfirmView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade.ChatRoomSubscriber2;
import com.pelnomex.QPP.design.alert.dialog.QrCodeCountdown;
import app.trade.SelfBarterCheckMapper;
import app.trade2.BarterDetailsSubscriber;
import app.trade2.ProductPresenter;
import app.trade.ResultMapper;
import app.trade.SuggestionLoader;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.others.PaddingItemDecoration;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.beans.qrcode.QrcodeGraphic;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.database.bean.market.RequestInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.alert.dialog.exchange.ExchangeCommodityConfirmDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.exchange.select.ExchangeVoucherSelectDialog;
import com.pelnomex.QPP.design.alert.dialog.exchange.select.SelectBarterProductDialog;
import com.pelnomex.QPP.design.alert.dialog.market.BarterConfirmDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.market.exchange.book.NftTransactionBookActivity;
import com.pelnomex.QPP.design.market.exchange.info.adapter.ExchangeMarketNftInfoAdapter;
import com.pelnomex.QPP.design.market.exchange.info.adapter.ExchangeRecommendCommodityAdapter;
import com.pelnomex.QPP.design.market.exchange.info.adapter.ExchangeSellerPreferCommodityAdapter;
import com.pelnomex.QPP.design.market.exchange.info.adapter.SectionCollector;
import com.pelnomex.QPP.design.market.info.UserMarketInfoActivity;
import com.pelnomex.QPP.design.market.launch.edit.EditCommodityLaunchActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;


import io.reactivex.android.schedulers.AndroidSchedulers;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;
import android.view.LayoutInflater;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class ExchangeMarketCommodityActivity extends ConnectConsoleActivity<MemberPresenter>
        implements ExchangeMarketCommodityView, DataChangeListener, ConfirmView, TradeListListener {
    /**
     * Sends a click from outside the class into the private onClick switch, so those clicks follow
     * the same null guard and branches as the listeners set here.
     */
    public static void dispatchClick(ExchangeMarketCommodityActivity target, View view) {
        target.onClick(view);
    }

    /**
     * Passed as the first argument of the PaddingItemDecoration that bindBarterInfo builds for the
     * NFT section list.
     */
    public static final int NO_FLAG = 0;

    // Views
    public TextView titleView;

    // Content views
    public ConsecutiveScrollerLayout scrollerLayout;
    public View statusMaskView;
    public TextView statusTextView;

    // Basic info
    public ImageView productImageView;
    public TextView nameView;
    public TextView idView;
    public TextView amountView;

    // Detail info
    public HorizonTitleContentItemView kindItemView;
    public HorizonTitleContentItemView creatorItemView;
    public HorizonTitleContentItemView voucherItemView;
    public RecyclerView voucherList;
    public HorizonTitleContentItemView expirationItemView;
    public HorizonTitleContentItemView linkItemView;
    public HorizonTitleContentItemView descriptionItemView;
    public TextView tokenIdView;
    public LinearLayoutCompat transactionBookLayout;

    // Seller
    public ImageView avatarView;
    public ImageView officialBadgeView;
    public TextView sellerNameView;
    public TextView sellerIdView;

    // Prefer commodity
    public LinearLayoutCompat preferLayout;
    public RecyclerView preferList;

    // Other Barter
    public LinearLayoutCompat otherBarterLayout;
    public RecyclerView recommendList;

    // Bottom action button
    public ViewGroup buttonContainer;
    public TextView contactView;
    public Button primaryButton;
    public Button cancelButton;

    // DATA
    public BarterInfo barterInfo;
    /**
     * Comes from the "barter_sn" intent extra, or -1 when the extra is missing. It is used for
     * every reload and as the key looked up in onBarterInfoLoaded.
     */
    public long barterSn;

    /**
     * A new dialog is built on each showData, so the share button shows the latest barter. It
     * stays null before the first load, and the top-right button does nothing then.
     */
    public ProductQrCodeDialog shareDialog;
    /**
     * Created once and reused, so that removeItemDecoration in bindBarterInfo finds the same
     * instance and repeated binds never stack a second padding on voucherList.
     */
    public PaddingItemDecoration nftItemDecoration;
    public ExchangeRecommendCommodityAdapter recommendAdapter;

    /**
     * The request code 10039 lets the caller receive the RESULT_OK set by onResultConfirmed. The
     * fade animation is applied to both the entering and the leaving screen.
     */
    public static void start(Activity activity, long barterSn) {
        Intent intent = new Intent(activity, ExchangeMarketCommodityActivity.class);
        intent.putExtra("barter_sn", barterSn);
        activity.startActivityForResult(intent, 10039);
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_in);
    }

    /**
     * Only the serial is passed; the screen reloads the full barter itself instead of using the
     * given object.
     */
    public static void startWithInfo(Activity activity, BarterInfo barterInfo) {
        ExchangeMarketCommodityActivity.start(activity, barterInfo.getSn());
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_exchange_market_commodity;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getLocalizedString(R.string.text_barter_commodity_detail);
    }

    @Override
    public final boolean shouldShowTitle() {
        return true;
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        super.onTopLeftButtonPressed(v);
        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(View v) {
        super.onTopRightButtonPressed(v);
        // shareDialog is null until showData has run, so a tap before loading shows nothing. The
        // token display is turned off again before every show.
        if (shareDialog != null) {
            shareDialog.graphic.setDisplayWithToken(false);
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = shareDialog;
            request.show("DisplayShareQRCodeDialogAdapter");
        }
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        // When the extra is missing, the -1 default flows into the title text and into
        // loadBarterInfo.
        this.barterSn = getIntent().getLongExtra("barter_sn", -1L);
        this.setTabIndex(0);
        this.setPageIndex(R.drawable.selector_market_tab_nav_barter);

        titleView = findViewById(R.id.toolbar_title);
        scrollerLayout = findViewById(R.id.scroller_layout);
        statusMaskView = findViewById(R.id.view_status_mask);
        statusTextView = findViewById(R.id.text_status_tip);
        productImageView = findViewById(R.id.image_product_preview);
        nameView = findViewById(R.id.text_name_tip);
        idView = findViewById(R.id.text_id_tip);
        amountView = findViewById(R.id.text_amount_tip);
        kindItemView = findViewById(R.id.item_kind);
        creatorItemView = findViewById(R.id.item_creator);
        voucherItemView = findViewById(R.id.item_voucher);
        voucherList = findViewById(R.id.list_vouchers);
        expirationItemView = findViewById(R.id.item_expiration);
        linkItemView = findViewById(R.id.item_link);
        descriptionItemView = findViewById(R.id.item_desc);
        tokenIdView = findViewById(R.id.text_token_id_tip);
        transactionBookLayout = findViewById(R.id.layout_transaction_book);
        avatarView = findViewById(R.id.image_avatar);
        officialBadgeView = findViewById(R.id.image_badge_official);
        sellerNameView = findViewById(R.id.text_name);
        sellerIdView = findViewById(R.id.text_id);
        preferLayout = findViewById(R.id.layout_prefer);
        preferList = findViewById(R.id.list_prefers);
        otherBarterLayout = findViewById(R.id.layout_recommend);
        recommendList = findViewById(R.id.list_recommend);
        buttonContainer = findViewById(R.id.layout_bottom);
        contactView = findViewById(R.id.btn_contact);
        primaryButton = findViewById(R.id.btn_primary);
        cancelButton = findViewById(R.id.btn_secondary);

        // Puts the divider drawable between the rows of the preferred commodity list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.dex_recycler_divider));
        preferList.addItemDecoration(itemDecoration);

        recommendAdapter = new ExchangeRecommendCommodityAdapter(this);
        recommendList.setAdapter(recommendAdapter);
        // Gives the horizontal recommend list an outer margin at both ends only. For example, with
        // 5 items, index 0 gets a left margin, index 4 gets a right margin and indexes 1–3 get
        // none. With a single item, only the left margin is applied, because the first branch
        // matches index 0. A view with no adapter position (-1) gets no margin unless the adapter
        // is empty.
        recommendList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int index = parent.getChildAdapterPosition(view);
                int margin = getResources().getDimensionPixelSize(R.dimen.dimens_12);
                if (index == 0) {
                    outRect.left = margin;
                } else if (index == recommendAdapter.getItemCount() - 1) {
                    outRect.right = margin;
                }
            }
        });

        // The title is the holder text followed directly by the serial, for example the holder
        // then 1234. A missing extra shows -1.
        String holder = getString(R.string.text_barter_id_holder);
        titleView.setText(holder + barterSn);

        // The creator row gets its listener in bindBarterInfo, and only for non-NFT barters. The
        // voucher row gets its listener only when the product has a physical tag.
        contactView.setOnClickListener(this::onClick);
        primaryButton.setOnClickListener(this::onClick);
        cancelButton.setOnClickListener(this::onClick);
        tokenIdView.setOnClickListener(this::onClick);
        transactionBookLayout.setOnClickListener(this::onClick);

        // DATA
        loadBarterInfo(this.barterSn);
    }

    /**
     * The barter is read again through its update chain; SuggestionLoader fetches its
     * guess-you-like list, BarterDetailsSubscriber hands it to showData.
     */
    public final void loadBarterInfo(long barterSn) {
        // The loading state is raised before subscribing. The update chain runs on the io
        // scheduler and is delivered on the main thread, so BarterDetailsSubscriber can touch
        // views.
        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();
        repository.buildTradeUpdateFlow(barterSn).doOnNext(new SuggestionLoader(repository)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BarterDetailsSubscriber(repository));
    }

    /**
     * Takes only the entry for this screen's serial and ignores the others. Any non-null entry is
     * stored, but it is bound only when its status is NORMAL; other statuses stay stored for
     * onResume to bind later.
     */
    @Override
    public final void onBarterInfoLoaded(HashMap<Long, BarterInfo> infoMapping) {
        if (infoMapping.containsKey(barterSn)) {
            BarterInfo info = infoMapping.get(barterSn);
            if (info != null) {
                barterInfo = info;
                switch (info.getStatus()) {
                    case NORMAL:
                        bindBarterInfo(info);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Rebinds from the stored barter when the screen comes back, for example after the edit
     * screen. The status check then shows the failure dialog again if the barter has been removed
     * or completed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (barterInfo != null) {
            bindBarterInfo(barterInfo);
            updateActionButtons(barterInfo);

            // Verify if barter still exists
            checkBarterStatus(barterInfo);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onClick(View view) {
        // Every branch reads barterInfo, so clicks are ignored until data has loaded.
        if (barterInfo == null) {
            return;
        }
        switch (view.getId()) {
            // The token row is made visible only in the NFT branch of bindBarterInfo, so it opens
            // the transaction book keyed by that NFT's key.
            case R.id.text_token_id_tip: {
                NFT nft = barterInfo.getNft();
                Intent intent = new Intent(this, NftTransactionBookActivity.class);
                intent.putExtra("nft_key", nft.getKey());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_in);
                break;
            }

            case R.id.item_creator:
                UserInfoActivity.startWithUserId(this, barterInfo.getCreatorId());
                break;
            // The selected state and the list visibility are flipped together, so the row state
            // matches whether the list is shown. bindBarterInfo resets the row to unselected.
            case R.id.item_voucher:
                view.setSelected(!view.isSelected());
                voucherList.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;

            // Opens the seller's market page, not a book for this barter.
            case R.id.layout_transaction_book:
                UserMarketInfoActivity.launch(this, barterInfo.getSeller().getId());
                break;

            case R.id.btn_contact: {
                ChatRoomActivity.openFromUser(this, barterInfo.getSeller());
                break;
            }
            // The owner goes to the edit screen with request code 10042. Anyone else starts the
            // barter check, which ends in showCheckResult or showCheckError.
            case R.id.btn_primary: {
                if (ProductRules.isOwnUser(barterInfo.getSeller().getId())) {
                    BarterInfo info = barterInfo;
                    Intent intent = new Intent(this, EditCommodityLaunchActivity.class);
                    intent.putExtra("barter_sn", info.getSn());
                    startActivityForResult(intent, 10042);

                } else {
                    checkBarter(barterInfo);
                }
                break;
            }
            // updateActionButtons shows this button only to the owner. The confirmation dialog
            // receives the presenter and the stored barter.
            case R.id.btn_secondary: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new BarterConfirmDialog(presenter, barterInfo);
                request.show("CANCEL_ORDER_CONFIRM");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Can be called repeatedly, from showData, onResume and onBarterInfoLoaded. Each call creates
     * new list adapters, but it only sets views visible or writes new values, so views not touched
     * by the current branch keep their earlier state.
     */
    public final void bindBarterInfo(BarterInfo info) {
        // The photo is loaded only when the barter is marked preloaded.
        if (info.isPreLoad()) {
            ProductUtils.loadBarterPhoto(info, productImageView);
        }
        nameView.setText(info.getDisplayName());
        idView.setCompoundDrawablesRelativeWithIntrinsicBounds(info.getDisplayIconResource(), 0, 0, 0);
        amountView.setText(String.format("%1$s: %2$s", getLocalizedString(R.string.text_amount_title), info.getDisplayAmountFullNumber()));
        // The sold-out mask is shown when purchase is disabled. It is never hidden again here.
        if (!info.isEnablePurchase()) {
            statusMaskView.setVisibility(View.VISIBLE);
            statusTextView.setVisibility(View.VISIBLE);
        }

        Product product = info.getProduct();
        // NFT branch: the horizontal padding of the scroller is removed, and voucherList is reused
        // to show the NFT's sections instead of vouchers.
        if (info.isNft()) {
            idView.setText(String.format("Token ID:%1$s", info.getDisplayID()));
            scrollerLayout.setPadding(0, scrollerLayout.getPaddingTop(), 0, scrollerLayout.getPaddingBottom());

            voucherList.setVisibility(View.VISIBLE);
            if (nftItemDecoration == null) {
                nftItemDecoration = new PaddingItemDecoration(NO_FLAG, ScreenUtils.dp2px(this, 2.0), ScreenUtils.dp2px(this, 2.0));
            }
            // Removing before adding keeps exactly one instance of the padding decoration across
            // rebinds.
            voucherList.removeItemDecoration(nftItemDecoration);
            voucherList.addItemDecoration(nftItemDecoration);

            ExchangeMarketNftInfoAdapter nftInfoAdapter = new ExchangeMarketNftInfoAdapter(getLifecycle(), presenter);
            voucherList.setAdapter(nftInfoAdapter);
            // Stores the NFT on the adapter, copies its sections into a list through
            // SectionCollector, and hands that list to the adapter.
            Iterable sections = (nftInfoAdapter.nft = info.getNft()).getSections();
            ArrayList list = new ArrayList<>();
            sections.forEach(new SectionCollector(list));
            nftInfoAdapter.setItems(list);
            tokenIdView.setVisibility(View.VISIBLE);

        } else {
            idView.setText(info.getDisplayID());
            kindItemView.setContentText(product.getDisplayKindValueForInfo());
            kindItemView.setLeftIcon(info.getDisplayIconResource());

            User creator = product.getCreator();
            creatorItemView.setContentText(creator.getDisplayProductInfoName());
            creatorItemView.setLeftIcon(creator.getVerifyKind().getDrawableRes());
            creatorItemView.setOnClickListener(this::onClick);

            // Only physically tagged products fill the voucher row and its numbered list. The
            // list's visibility then changes only when the row is tapped.
            if (ProductRules.hasPhysicalTag(product)) {
                MiscUtils.setProductTagTitle(product, voucherItemView.getTitleTextView());
                voucherItemView.setContentText(String.format(getLocalizedString(R.string.text_product_barter_actual_amount), info.getDisplayAmount()));

                SimpleListAdapter<Voucher> listAdapter = new TagsInfoAdapter();
                listAdapter.setItems(info.getVouchers());
                voucherList.setAdapter(listAdapter);
                voucherItemView.setSelected(false);
                voucherItemView.setOnClickListener(this::onClick);
            }
            if (product.isUseExpirationDate()) {
                ExpirationDate expiration = product.getExpirationDate();
                expirationItemView.setContentText(expiration.getDisplayExpirationDate());

                if (expiration.isOverExpiration()) {
                    expirationItemView.setContentTextColor(ColorUtils.getAttrColor(expirationItemView.getContext(), R.attr.textColorWarning));
                    expirationItemView.setTips(getLocalizedString(R.string.text_product_barter_expired));
                }
            }
            // The link row is filled only when the link is non-empty and not the "-" placeholder.
            if (!TextUtils.isEmpty(product.getDisplayLink()) && !product.getDisplayLink().equals("-")) {
                linkItemView.setLinkifiedContent(presenter, product.getDisplayLink());
            }
            descriptionItemView.setLinkifiedContent(presenter, product.getDisplayDescription());
            tokenIdView.setVisibility(View.GONE);
        }
        // The preferred section is always made visible and receives a fresh adapter on each bind,
        // even when the request list is empty.
        List<RequestInfo> preferInfoList = info.getRequestInfoList();
        preferLayout.setVisibility(View.VISIBLE);

        SimpleListAdapter<RequestInfo> preferAdapter = new ExchangeSellerPreferCommodityAdapter(this);
        preferList.setAdapter(preferAdapter);
        preferAdapter.setItems(preferInfoList);
    }

    /**
     * Success dialog; confirming it returns RESULT_OK and closes the screen through
     * onResultConfirmed.
     */
    @Override
    public final void showBarterInfo(BarterInfo barterInfo) {
        String title = getLocalizedString(R.string.text_dialog_barter_title);
        String message = getLocalizedString(R.string.text_dialog_barter_message);
        String positive = getLocalizedString(R.string.text_dialog_positive);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.success,
                title, message, positive, this::onResultConfirmed);
        request.show("EXCHANGE_SUCCESS");
    }

    /**
     * Main delivery point for loaded data. The order is: store the barter, fill the seller and
     * share dialog, bind the details, then set the buttons. The status check runs last and is
     * skipped for preloaded data.
     */
    @Override
    public final void showData(BarterInfo data) {
        BarterInfo barterInfo = data;
        this.barterInfo = barterInfo;

        User seller = barterInfo.getSeller();
        // Hides contact for the viewer's own listing. updateActionButtons sets this again from
        // ProductRules.isOwnUser.
        contactView.setVisibility(seller.isSelf() ? View.GONE : View.VISIBLE);

        // The countdown is built around the dialog it belongs to, and the QR graphic is derived
        // from the current barter.
        ProductQrCodeDialog qrCodeDialog = new ProductQrCodeDialog();
        qrCodeDialog.countdown = new QrCodeCountdown(qrCodeDialog);
        qrCodeDialog.presenter = presenter;
        qrCodeDialog.graphic = QrcodeGraphic.create(barterInfo);
        shareDialog = qrCodeDialog;
        PhotoLoader.loadPhoto(seller.getPhoto(), avatarView);
        officialBadgeView.setVisibility(seller.isOfficial() ? View.VISIBLE : View.GONE);
        sellerNameView.setText(seller.getDisplayNameNew());
        String sellerIdHolder = String.format("%1$s %2$s", getLocalizedString(R.string.text_dex_id_holder), seller.getDisplayPublicID());
        sellerIdView.setText(sellerIdHolder);

        bindBarterInfo(barterInfo);

        updateActionButtons(barterInfo);
        // Removed or completed status is reported only for data that is not preloaded.
        if (!barterInfo.isPreLoad()) {
            checkBarterStatus(barterInfo);
        }
    }

    @Override
    public final void showDataError(DexException ex) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(ex);
        request.show("WarningErrorDialog");
    }

    /**
     * The recommend section appears only for a non-empty list. An empty list leaves the section as
     * it was.
     */
    @Override
    public final void showBarterList(List<BarterInfo> list) {
        if (list.size() > 0) {
            otherBarterLayout.setVisibility(View.VISIBLE);
            recommendAdapter.setItems(list);
        }
    }

    /**
     * Progress is shown as a dialog under the tag "LOADING_DIALOG", the same tag that hideProgress
     * dismisses.
     */
    @Override
    public final void showProgress() {
        super.showProgress();
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ProgressDialog();
        request.show("LOADING_DIALOG");
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    /**
     * When the check already picked one of the user's products, that product goes straight to
     * confirmation. Otherwise the user picks a product, matched against the barter's requested
     * commodities.
     */
    @Override
    public final void showCheckResult(CheckBarterResult result) {
        if (result.getBarterProduct() != null) {
            showExchangeConfirm(result);

        } else {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new SelectBarterProductDialog(result, barterInfo.getRequestInfoList(), this);
            request.show("SELECT_EXCHANGE_PRODUCT");

        }
    }

    /**
     * Only error codes -60 and -61 show a dialog. Every other code is dropped without feedback.
     */
    @Override
    public final void showCheckError(DexException e) {
        switch (e.getErrorCode()) {
            case -61:
            case -60:
                String message = getLocalizedString(R.string.text_barter_notice_message);
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new ErrorDialog(e, message);
                request.show("CHECK_BARTER_FAILED");
                break;
            default:
                break;
        }
    }

    /**
     * There are three cases. The owner gets an edit button plus the cancel button. A non-owner
     * gets the request button when the barter is exchangeable. Otherwise the button shows the
     * exhausted text and is disabled. Ownership is read from the stored barterInfo.
     */
    public final void updateActionButtons(BarterInfo info) {
        boolean isOwn = ProductRules.isOwnUser(barterInfo.getSeller().getId());
        buttonContainer.setVisibility(View.VISIBLE);
        contactView.setVisibility(isOwn ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(isOwn ? View.VISIBLE : View.GONE);
        if (info.isExchangeable() || isOwn) {

            @StringRes int primaryText;
            @DrawableRes int primaryBackground;
            @ColorRes int primaryColor;

            if (isOwn) {
                primaryText = R.string.text_button_edit;
                primaryBackground = R.drawable.btn_active_normal;
                primaryColor = R.color.text_color_disabled;

            } else {
                primaryText = R.string.btn_request_exchange;
                primaryBackground = R.drawable.btn_primary;
                primaryColor = R.color.text_color_primary;
            }

            primaryButton.setText(getLocalizedString(primaryText));
            primaryButton.setBackgroundResource(primaryBackground);
            primaryButton.setTextColor(ContextCompat.getColorStateList(primaryButton.getContext(), primaryColor));

        } else {
            primaryButton.setText(getLocalizedString(R.string.btn_request_exchange_exhausted));
            primaryButton.setBackgroundResource(R.drawable.btn_active_normal);
            primaryButton.setTextColor(ContextCompat.getColorStateList(primaryButton.getContext(), R.color.text_color_disabled));
            primaryButton.setEnabled(false);
        }
    }

    /**
     * The message is logged first. Code 172 closes the screen with RESULT_OK when confirmed; any
     * other code just finishes, with no result set.
     */
    @Override
    public final void showLaunchTimeout(SocketException e) {
        AnalyticsHelper.logFromSource(e.getMessage(), "MarketExchangeFail");
        if (e.getErrorCode() == 172) {
            showExchangeFailure(e, this::onResultConfirmed);
        } else {
            showExchangeFailure(e, this::finish);
        }
    }

    /**
     * A newly loaded owner triggers a full reload, so ownership-dependent buttons are recomputed.
     */
    @Override
    public final void onOwnerLoaded(Owner owner) {
        loadBarterInfo(this.barterSn);

    }

    /**
     * The listener may be null, as onConfirmError passes, and then the dialog has no confirm
     * action.
     */
    public final void showExchangeFailure(SocketException e, CustomResultDialogAdapter.ConfirmListener confirmListener) {

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.failure,
                getLocalizedString(R.string.text_barter_process_exception), e.getMessage(),
                getLocalizedString(R.string.text_dialog_positive), confirmListener);
        request.show("EXCHANGE_EXCEPTION_FAILED");
    }

    @Override
    public final void showLaunchFailure(SocketException e) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.failure,
                getLocalizedString(R.string.text_dialog_barter_title), e.getMessage(),
                getLocalizedString(R.string.text_dialog_positive), null);
        request.show("EXCHANGE_EXCEPTION_FAILED");
    }

    /**
     * Two-button success dialog: the positive button returns RESULT_OK and finishes, while "later"
     * finishes without setting a result.
     */
    @Override
    public final void onLaunchRetry() {
        String title = getLocalizedString(R.string.text_barter_success_title);
        String message = getLocalizedString(R.string.text_barter_result);
        String positive = getLocalizedString(R.string.text_dialog_positive);
        String later = getLocalizedString(R.string.text_todo_later);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new CustomResultDialogAdapter(CustomResultDialogAdapter.CustomResultType.success,
                title, message, positive, later,
                this::onResultConfirmed, this::onClickExit);
        request.show("EXCHANGE_SUCCESS");
    }

    /**
     * A null barter is ignored. REMOVED maps to code 171 and COMPLETED to code 172, each wrapped
     * in a new SocketException; the dialog's confirm returns RESULT_OK. Other statuses show
     * nothing.
     */
    public final void checkBarterStatus(BarterInfo info) {
        if (info != null) {
            switch (info.getStatus()) {
                case REMOVED:
                    showExchangeFailure(new SocketException(171), this::onResultConfirmed);
                    break;
                case COMPLETED:
                    showExchangeFailure(new SocketException(172), this::onResultConfirmed);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The chosen request is ignored; the stored barter is checked again.
     */
    public final void toSelectProduct(RequestInfo info) {
        checkBarter(barterInfo);
    }

    /**
     * Checks the barter against the user's own commodities; the result reaches showCheckResult.
     */
    public final void checkBarter(BarterInfo info) {
        ProductPresenter launchPresenter = presenter.repository;
        launchPresenter.showViewLoading();
        // Launch the barter request asynchronously
        Flowable source = Flowable.just(info);
        // The default buffer size serves as both the flatMap concurrency limit and the prefetch,
        // with errors not delayed.
        int bufferSize = Flowable.bufferSize();
        Flowable launched = source.flatMap(new SelfBarterCheckMapper(launchPresenter), false, bufferSize, bufferSize);
        // Each item from the self-check goes through ResultMapper(1, info). The chain runs on the
        // computation scheduler and is delivered to ChatRoomSubscriber2 on the main thread.
        Flowable mapped = new FlowableMap<>(launched, new ResultMapper(1, info));
        mapped.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChatRoomSubscriber2(launchPresenter));
    }


    /** The exchange (122) went through: the same success dialog as the barter's other results. */
    @Override
    public final void onConfirmed() {
        onLaunchRetry();
    }

    @Override
    public final void onConfirmError(DexException exception) {
        // Only the error code is carried over into a new SocketException; the dialog is shown
        // without a confirm listener.
        showExchangeFailure(new SocketException(exception.getErrorCode()), null);
    }

    /** The exchange (122) was refused: its failure dialog, as a timed-out launch shows it. */
    @Override
    public final void showError(SocketException se) {
        showLaunchTimeout(se);
    }

    @Override
    public final void showTradeDialog(Trade trade) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new WaitTradeListFragment.TradeActionDialog(trade, presenter);
        request.show("WaitProcessListFragment");
    }

    /**
     * RESULT_OK tells the caller that started this screen with 10039 that the barter changed.
     */
    private void onResultConfirmed() {
        setResult(RESULT_OK);
        finish();
    }

    private void onClickExit() {
        finish();
    }

    /**
     * Confirms directly when the product is not physical, or when it is physical with at least one
     * voucher. A physical product with zero vouchers opens voucher selection instead. For example,
     * 3 vouchers leads to confirm and 0 vouchers leads to selection.
     */
    public final void showExchangeConfirm(CheckBarterResult result) {
        Product product = result.getBarterProduct();
        TagsInfo tagsInfo = product.getTagsInfo();

        if ((ProductRules.hasPhysicalTag(product) && tagsInfo.getAllVouchers().size() > 0) || !ProductRules.hasPhysicalTag(product)) {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ExchangeCommodityConfirmDialogAdapter(presenter, result);
            request.show("EXCHANGE_CONFIRM");

        } else {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ExchangeVoucherSelectDialog(presenter, result, this);
            request.show("SELECT_EXCHANGE_VOUCHER");
        }
    }

    /**
     * Lists a physical product's vouchers as zero-padded index numbers beside their display
     * values.
     */
    public static class TagsInfoAdapter extends SimpleListAdapter<Voucher> {

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            if (holder instanceof TagViewHolder) {
                Voucher voucher = items.get(position);
                // The number comes from indexOf, the first equal element, so equal vouchers share
                // that first number. Index 0 shows "001" and index 11 shows "012". leftPad never
                // truncates, so index 999 shows "1000".
                int index = items.indexOf(voucher);
                TagViewHolder tagViewHolder = (TagViewHolder) holder;
                tagViewHolder.indexText.setText(StringUtils.leftPad(String.valueOf((index + 1)), 3, "0"));
                tagViewHolder.valueText.setText(voucher.getDisplayValue());
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_voucher, parent, false));
        }

        /**
         * Holds the index and value text views of one voucher row.
         */
        public final class TagViewHolder extends RecyclerView.ViewHolder {

            public final TextView indexText;
            public final TextView valueText;

            public TagViewHolder(@NonNull View itemView) {
                super(itemView);
                indexText = itemView.findViewById(R.id.text_tag_index);
                valueText = itemView.findViewById(R.id.text_tag_value);
            }
        }
    }
}
