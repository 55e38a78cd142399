/*
 * Shows one product's detail screen: a header with photo, name, creator, favorite check, QR button
 * and a row of function buttons, above a tabbed pager of tag-list pages, one per TagState.
 * onContentCreated binds the views and calls presenter.refreshDetail with the "product_id" and
 * "display_qrcode" extras; the presenter answers through showData, which fills the header only for
 * a matching id and builds the function-button, edit-popup and QR adapters. Voucher callbacks
 * (showProductUse, showVoucher) open dialogs under the "VoucherUse" tag, which showTime and
 * showSocketError dismiss. Favorite results arrive through favoriteListener, registered in
 * onResume and unregistered in onDestroy.
 */
package com.pelnomex.QPP.design.contents.product.custom.gash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DataChangeListener;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.gash.FunOneTicketDialog;
import app.gash.TicketView;
import app.state.ToggleManager;

import com.raltarex.others.DividerItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.alert.dialog.NoticeDialog;
import com.pelnomex.QPP.design.alert.dialog.StatusDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherSelectFragment;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment;
import com.pelnomex.QPP.design.alert.popup.EditProductPopupAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyMagicIndicatorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnHelper;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.tags.TagListFragment;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import uiutils.ActivityUtils;

import androidx.core.content.ContextCompat;

import uiutils.ColorUtils;

import voucher.VoucherDialogItem;
import voucher.VoucherLinkItem;

import voucherask.VoucherAskItem;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FunOneTicketActivity extends LazyMagicIndicatorActivity<MemberPresenter, TagState> implements TicketView, DataChangeListener {
    /**
     * Lets other code send a click into the private onClick dispatcher, so it is handled exactly
     * like the listeners set in onContentCreated.
     */
    public static void handleClick(FunOneTicketActivity target, View view) {
        target.onClick(view);
    }

    public TextView nameText;
    public TextView creatorNameText;
    public ShapeableImageView photo;
    public TextView tipText;
    public CheckBox favoriteCheck;
    public RecyclerView funcList;
    public Button backButton;
    public Button displayQrButton;
    public Button moreButton;
    public FrameLayout container;

    /**
     * Taken from the "product_id" extra, or -1 when it is missing; showData, favoriteListener and
     * onProductMapLoaded all compare against it to ignore data for other products.
     */
    public long productId;

    /**
     * Stays null until showData accepts a product with a matching id, which is why each click case
     * that reads it checks for null first.
     */
    public Product product;
    public LinearLayout infoLayout;
    /**
     * These three adapters are rebuilt on every accepted showData call, so they always wrap the
     * latest product; before the first call they are null.
     */
    public EditProductPopupAdapter editPopupAdapter;
    public TextView productIdText;
    public FunOneTicketDialog qrCodeAdapter;
    public FuncBtnAdapter funcAdapter;

    /**
     * Single dispatcher for the header's clickable views, chosen by view id; ids without a case do
     * nothing.
     */
    private void onClick(View view) {
        final int viewId = view.getId();

        switch (viewId) {
            case R.id.favorite_check:

                if (product != null) {
                    presenter.toggleFavoriteProduct(product);
                }

                break;

            case R.id.qr_code_btn:
                // 显示QR
                showQrCode(false);

                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.more_btn:

                // The more button stays selected while the popup is open; the dismiss listener
                // below clears it, so both open and close are needed to keep it in sync.
                moreButton.setSelected(true);

                PopupBuilder builder = PopupManager.newBuilder(editPopupAdapter);
                builder.outsideTouchable = true;
                builder.enterAnimation = R.anim.custom_special_card_activity_enter_animation_id;
                builder.exitAnimation = R.anim.custom_special_card_activity_exit_animation_id;
                builder.dismissListener = new PopupWindow.OnDismissListener() {
                    @Override
                    public final void onDismiss() {
                        moreButton.setSelected(false);
                    }
                };
                builder.showDropDown(PopupFactory.createPopup(container));
                break;
            case R.id.photo:
                // 显示大图
                if (product != null && product.getSystemProductKind() != SystemProductKind.QPP_COIN) {
                    PhotoBrowserActivity.open(view, product.getPhoto());
                }

                break;
            case R.id.product_name:
                if (product != null) {
                    // The full-title dialog opens only when the name is truncated: the last
                    // visible line must report ellipsized characters. For example, a
                    // two-line-limited name whose second line ends in "…" has an ellipsis count
                    // above zero. getLayout is null before the first layout pass, so it is checked
                    // first.
                    if ((nameText.getLayout() != null && nameText.getLineCount() > 0 && nameText.getLayout().getEllipsisCount(nameText.getLineCount() - 1) > 0)) {
                        String name = product.getName();

                        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                        request.adapter = new FullTitleDialog(name);
                        request.show("NftTitleDialogAdapter");
                    }

                }
                break;
            case R.id.creator_name:
                if (product != null) {
                    UserInfoActivity.startWithUser(this, product.getCreator());
                }

                break;

        }
    }

    @Override
    public final int getHeaderAreaLayoutId() {
        return R.layout.fun_one_ticket_activity;
    }

    @Override
    public final int getBottomAreaLayoutId() {
        return R.layout.fun_one_ticket_activity_2;
    }

    @Override
    public final List<TagState> getDataList() {
        // Pages come from the tag type passed as the "extras_product_tag_type" extra; the list is
        // rebuilt on every call, and createFragment indexes into it by position.
        TagType tagType = (TagType) getIntent().getSerializableExtra("extras_product_tag_type");

        return tagType.getDisplayTagStateList();
    }

    @Override
    public final Fragment createFragment(int position) {
        TagState tagState = getDataList().get(position);
        TagListFragment fragment = new TagListFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("extras_product_tag_state", tagState);
        fragment.setArguments(bundle);
        // Each page shares the activity's presenter rather than creating its own.
        fragment.presenter = presenter;

        return fragment;
    }

    @Override
    public final LinePagerIndicator customizeIndicator(LinePagerIndicator linePagerIndicator) {
        linePagerIndicator.setColors(ColorUtils.getColor(this, R.attr.confirm_dialog_message_color));
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.tag_list_indicator_line_width));
        linePagerIndicator.setLineHeight(getResources().getDimension(R.dimen.tag_list_indicator_line_height));

        return linePagerIndicator;
    }

    @Override
    public final SimplePagerTitleView customizeTitleView(SimplePagerTitleView simplePagerTitleView, Object item) {
        final TagState tagState = (TagState) item;
        simplePagerTitleView.setText(tagState.getTitle());
        simplePagerTitleView.setNormalColor(ColorUtils.getColor(this, R.attr.preview_checked_listener_text_color));
        simplePagerTitleView.setSelectedColor(ColorUtils.getColor(this, R.attr.custom_result_dialog_adapter_text_color));
        // The dimension is already converted to pixels, so the size is set in pixel units to avoid
        // scaling it a second time.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tag_list_txt_14sp));
        simplePagerTitleView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.tag_list_indicator_min_width));
        simplePagerTitleView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.tag_list_indicator_padding),
                0,
                getResources().getDimensionPixelSize(R.dimen.tag_list_indicator_padding),
                0
        );
        return simplePagerTitleView;
    }

    @Override
    public final String getPageName() {
        return "CommodityPage";
    }

    /**
     * 顯示QrCode
     */
    public final void showQrCode(boolean display) {
        // Does nothing until showData has created the QR dialog, and does nothing while it is
        // already showing, so repeated taps open only one dialog. The flag decides whether the
        // graphic is shown with its token.
        if (qrCodeAdapter != null && !qrCodeAdapter.isShowing()) {
            displayQrButton.setSelected(true);

            qrCodeAdapter.graphic.setDisplayWithToken(display);

            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = qrCodeAdapter;
            request.show("DisplayShareQRCodeDialogAdapter");
        }
    }

    @Override
    public final void showProgress() {
        // Progress is shown over every screen except the physical and hidden voucher selection
        // pages, where the top fragment suppresses it.
        final Fragment fragment = ActivityUtils.getTopFragment(this);

        if (fragment == null) {
            super.showProgress();

        } else if (fragment instanceof PhysicalVoucherSelectFragment || fragment instanceof HiddenVoucherSelectFragment) {
            // 選擇票券的頁面不顯示進度
        } else {
            super.showProgress();
        }
    }

    @Override
    public final void showData(Product oProduct) {
        Product temp = oProduct;

        // The presenter may report other products, so only the one whose id equals productId
        // updates the screen.
        if (productId == temp.getId()) {
            this.product = temp;

            final User creator = product.getCreator();
            creatorNameText.setText(creator.getDisplayProductInfoName());
            creatorNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    creator.isOfficial() ? R.drawable.icon_official_small : 0,
                    0,
                    R.drawable.icon_selection_arrow_right_normal, 0);
            final SystemProductKind systemProductKind = product.getSystemProductKind();
            product.getKind();

            // The id is passed as a string so MessageFormat adds no number grouping; for id 12345
            // the text is the localized prefix followed by "12345", not "12,345".
            productIdText.setText(MessageFormat.format("{0}{1}", StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_string), String.valueOf(product.getId())));
            productIdText.setVisibility(View.VISIBLE);
            final boolean displayQrCodeWithToken = product.isDisplayWithToken();

            // 貼圖
            if (product.isPreLoad()) {
                // The photo and, further down, its stroke are applied only when the product is
                // marked as preloaded.
                ProductUtils.loadProductPhoto(product, photo);
            }

            // 設定名字
            nameText.setText(product.getName());

            // Coin products hide both the favorite check and the QR button; other products get the
            // check set from their favorite flag.
            if (systemProductKind == SystemProductKind.QPP_COIN) {
                // 若是QPP幣則隱藏最愛以及QR Code按鈕
                favoriteCheck.setVisibility(View.GONE);
                displayQrButton.setVisibility(View.GONE);
            } else {
                favoriteCheck.setChecked(product.isFavorite());
            }

            final MemberPresenter memberPresenter = presenter;

            // 功能按鈕
            funcAdapter = new FuncBtnAdapter();
            funcAdapter.presenter = memberPresenter;
            funcAdapter.product = product;

            // The button list comes from FuncBtnHelper; with more than four items the row's layout
            // manager allows horizontal scrolling.
            funcAdapter.setItems(FuncBtnHelper.BaseBtnType.createFuncBtn(product));
            funcList.setAdapter(funcAdapter);

            // 貼圖外框
            if (product.isPreLoad()) {
                photo.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.base_stroke_width));
            }

            infoLayout.setVisibility(View.VISIBLE);
            funcList.setVisibility(View.VISIBLE);

            // 設定右上popup menu按鈕
            editPopupAdapter = new EditProductPopupAdapter(product, memberPresenter);
            // The more button is hidden when the popup would be empty.
            moreButton.setVisibility(editPopupAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

            // 設定qr code
            qrCodeAdapter = new FunOneTicketDialog(this,
                    memberPresenter,
                    product);

            // 需要秀出QR Code
            if (displayQrCodeWithToken) {
                showQrCode(displayQrCodeWithToken);
            }
        }

    }

    @Override
    public final int getToolbarLayoutId() {
        return R.layout.fun_one_ticket_activity_3;
    }

    /**
     * Reacts only to FAVORITE_PRODUCT toggles whose first item is this screen's product, shows an
     * added or removed message and updates the check box to match.
     */
    public final ToggleManager.ToggleListener<Toggle> favoriteListener = new ToggleManager.ToggleListener<Toggle>() {

        @Override
        public final void onToggle(Toggle toggle) {

            switch (toggle.getType()) {
                case FAVORITE_PRODUCT:

                    // Only a toggle of this screen's product is shown here.
                    if (((Product) toggle.findFirst()).getId() != productId) break;

                    final Toggle.Operation operation = toggle.getOperation();

                    final int msg;

                    if (operation == Toggle.Operation.ADD) {
                        msg = R.string.custom_special_card_activity_favorite_product;
                    } else {
                        msg = R.string.fun_one_ticket_activity_msg;
                    }
                    Toast.makeText(FunOneTicketActivity.this, msg, Toast.LENGTH_SHORT).show();
                    // The check box follows the toggle's operation, not the user's tap, so it ends
                    // up matching the reported result.
                    favoriteCheck.setChecked(operation == Toggle.Operation.ADD);
                    break;
            }
        }
    };

    @Override
    public final void onProductMapLoaded(HashMap<Long, Product> maps) {
        // Only a map that contains this product triggers a reload of its detail and a refresh of
        // the tab pages.
        if (maps.containsKey(productId)) {
            presenter.loadDetail(productId);
            refreshTabs();
        }

    }

    /**
     * Refreshes the tab pages and then confirms with a short toast.
     */
    public final void onRefreshed() {
        refreshTabs();

        Toast.makeText(FunOneTicketActivity.this, StringResourcesKt.getLocalizedString(R.string.fun_one_ticket_activity_make_text), Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void showDexError(DexException dexException) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(dexException);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showSocketError(SocketException socketException) {
        // Any open voucher dialog is closed first, so the error dialog is not left beneath it.
        DialogManager.dismissByTag("VoucherUse");

        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(socketException);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showDataError(DexException dexException) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(dexException);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showDexFailure(DexException dexException) {
        // Only failures whose error code is -2 produce a dialog; every other code is ignored here.
        if (dexException.getErrorCode() == -2) {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new ErrorDialog(dexException);
            request.show("INTENT_ERROR");
        }
    }

    @Override
    public final void showVoucher(Voucher voucher) {
        // Logs the product id, then chooses the dialog from the voucher's tag type: serial
        // vouchers get a link item and QR vouchers a QR item, both under "VoucherUse"; other types
        // show nothing.
        AnalyticsHelper.logCommodityId("ScratchCard", String.valueOf(voucher.getProductId()));

        switch (voucher.getTagType()) {
            case HIDDEN_VOUCHER_SERIAL: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new VoucherLinkItem(voucher, presenter);
                request.show("VoucherUse");
                break;
            }
            case HIDDEN_VOUCHER_QR_CODE: {
                DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                request.adapter = new VoucherDialogItem(voucher, presenter);
                request.show("VoucherUse");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onOwnerLoaded(Owner owner) {
        // Repeats the request made in onContentCreated with the same extras, so the detail is
        // reloaded once the owner is known.
        long productId = getIntent().getLongExtra("product_id", -1);

        Intent intent = getIntent();
        presenter.refreshDetail(productId, intent != null ? intent.getBooleanExtra("display_qrcode", false) : false);
    }

    @Override
    public final void onGenericError(DexException dexException) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(dexException);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showTime(long time) {
        // After a voucher is used, the voucher dialog is closed, the event is logged, a status
        // dialog is shown and the tab pages are refreshed so the lists reflect the change.
        DialogManager.dismissByTag("VoucherUse");

        AnalyticsHelper.logFromSource("PunchVoucher", "CommodityPage");
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new StatusDialog(presenter);
        request.show("UseVoucherStateDialogAdapter");
        refreshTabs();
    }

    @Override
    public final void showTimeError(DexException dexException) {
    }

    @Override
    public final void showProductUse(Product product, VoucherUseType voucherUseType) {
        // The first voucher is the only one the serial, QR and ask modes use; when the list is
        // empty those modes show nothing. DISPLAY_AFTER_CHOOSE instead picks a selection dialog
        // from the product's tag type, and any unlisted type shows a notice dialog.
        final List<Voucher> vouchers = product.getTagsInfo().getAllVouchers();
        final boolean lessThanOne = vouchers.isEmpty();

        switch (voucherUseType) {

            case DISPLAY_AFTER_CHOOSE:

                final TagType tagType = product.getTagType();

                switch (tagType) {
                    case PHYSICAL_VOUCHER: {
                        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                        request.adapter = new PhysicalVoucherDialog(product, presenter);
                        request.show("VoucherUse");

                        break;
                    }

                    case HIDDEN_VOUCHER_SERIAL:
                    case HIDDEN_VOUCHER_QR_CODE: {

                        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                        request.adapter = new HiddenVoucherTabsDialog(product, presenter);
                        request.show("VoucherUse");

                        break;
                    }

                    default: {

                        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                        request.adapter = new NoticeDialog(presenter);
                        request.show("FunctionNotAvailableAdapter");

                        break;
                    }
                }

                break;

            case DISPLAY_SERIAL_AFTER_ASK:
            case DISPLAY_QRCODE_AFTER_ASK:

                if (!lessThanOne) {

                    final Voucher voucher = vouchers.get(0);

                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new VoucherAskItem(voucher, presenter);
                    request.show("VoucherUse");

                }

                break;

            case DISPLAY_SERIAL:

                if (!lessThanOne) {

                    final Voucher voucher = vouchers.get(0);

                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new VoucherLinkItem(voucher, presenter);
                    request.show("VoucherUse");

                }

                break;

            case DISPLAY_QRCODE:

                if (!lessThanOne) {

                    final Voucher voucher = vouchers.get(0);

                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new VoucherDialogItem(voucher, presenter);
                    request.show("VoucherUse");

                }

                break;

            default:
                break;
        }
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        // The header views must be bound here before any listener, adapter or showData call
        // touches them.
        this.nameText = findViewById(R.id.product_name);
        this.productIdText = findViewById(R.id.product_id);
        this.container = findViewById(R.id.container);
        this.infoLayout = findViewById(R.id.info_layout);
        this.photo = findViewById(R.id.photo);
        this.tipText = findViewById(R.id.tip);
        this.favoriteCheck = findViewById(R.id.favorite_check);
        this.funcList = findViewById(R.id.func_list);
        this.backButton = findViewById(R.id.back_btn);
        this.displayQrButton = findViewById(R.id.qr_code_btn);
        this.moreButton = findViewById(R.id.more_btn);
        this.creatorNameText = findViewById(R.id.creator_name);

        this.tipText.setText(StringResourcesKt.getLocalizedString(R.string.fun_one_ticket_activity_text));

        // The indicator comes from the base class and gets its background only after
        // super.onContentCreated has created it.
        this.indicator.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tag_list_indicator));

        // 點擊商品圖
        photo.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // 返回按鈕
        backButton.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // 顯示QRCode(二維碼)
        displayQrButton.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // 更多功能
        moreButton.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // 我的最愛（愛心）
        favoriteCheck.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // Title
        nameText.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // Tapping the creator's name opens that user's info screen.
        creatorNameText.setOnClickListener((view) ->
                FunOneTicketActivity.this.onClick(view)
        );

        // Horizontal scrolling is enabled only when there are more than four buttons; with four or
        // fewer the row stays fixed. It reads funcAdapter, which showData assigns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public final boolean canScrollHorizontally() {
                return funcAdapter.getItemCount() > 4;
            }

        };

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        funcList.setLayoutManager(layoutManager);

        // 設定分隔線
        final DividerItemDecoration decoration = new DividerItemDecoration(ContextCompat.getDrawable(funcList.getContext(), R.drawable.bg_product_button_divider));
        funcList.addItemDecoration(decoration);

        productId = getIntent().getLongExtra("product_id", -1);

        final MemberPresenter productPresenter = presenter;

        // A missing intent or missing extra both give false, so the QR dialog is not opened
        // automatically.
        Intent intent = getIntent();
        // 值域分別為true或false
        // 若外部沒有傳值進來，
        // 則值域為false
        final boolean displayQrcode = intent != null ? intent.getBooleanExtra("display_qrcode", false) : false;
        // Starts the load whose result returns through showData.
        productPresenter.refreshDetail(productId, displayQrcode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For these request codes with an OK result, the product detail is reloaded and the
        // pager's adapter is re-assigned so its pages are rebuilt; the page index read beforehand
        // is then restored without animation.
        if ((requestCode == 10010
                || requestCode == 10012
                || requestCode == 10016
                || requestCode == 10021
                || requestCode == 10024) && resultCode == Activity.RESULT_OK) {

            presenter.loadDetail(getIntent().getLongExtra("product_id", -1));

            int index = pager.getCurrentItem();

            pager.setAdapter(pager.getAdapter());

            if (pager != null) {
                pager.setCurrentItem(index, false);
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onResume and stops toggle callbacks
        // once the activity is gone.
        ToggleManager.getInstance().unregister(favoriteListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on every resume, so favorite results reach this screen while it is visible.
        ToggleManager.getInstance().register(favoriteListener);
    }
}
