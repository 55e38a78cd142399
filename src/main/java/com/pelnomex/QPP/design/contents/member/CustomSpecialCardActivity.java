/*
 * Shows one special card product in a tall header (cover image, photo banner, title, action
 * buttons) above a bottom sheet that lists a QR code row, a creator row and an optional
 * annotations row. initViews reads product_id, wires every view to the shared onClick switch and
 * asks the repository for the product, which showData then stores in product and uses to fill the
 * views, build the share dialog and edit popup, and enable the sheet only for non-preloaded
 * COLLECTION products. Expanding the sheet raises screen brightness and calls fetchQrCode when no
 * code is held. showQrCode, showLoadEmpty, showLoadError, refresh and onNetworkStateChanged set
 * the shared qrCode and qrState fields, then redraw row 0, where QrCodeViewHolder renders that
 * state and runs a countdown whose finish fetches a fresh code. The cover, arrow, notify and link
 * handlers read product, so they rely on showData having run first.
 */
package com.pelnomex.QPP.design.contents.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.raltarex.widget.recyclerviews.DexRecycleView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.meta.special.MetaDataSpecialCard;
import com.pelnomex.QPP.beans.meta.special.OptionButton;
import com.pelnomex.QPP.beans.meta.special.Goods;
import com.pelnomex.QPP.beans.qrcode.MCQrcode;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.bean.ReadBadge;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.IdentifyCardDialog;
import com.pelnomex.QPP.design.alert.dialog.StatusDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.popup.EditProductPopupAdapter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemHelper;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemViewHolder;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.notify.special.SpecialNotificationActivity;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import app.qrimage.QrBitmapFactory;
import com.pelnomex.QPP.widget.PhotoBanner;

import java.text.MessageFormat;
import java.util.AbstractCollection;
import java.util.concurrent.TimeUnit;

import uiutils.ScreenUtils;
import storage.AppContextHolder;
import uiutils.ColorUtils;


import io.reactivex.Flowable;
import io.reactivex.BackpressureStrategy;
import app.trade.IdentifyCardQrCodeMapper;
import app.trade.ResendOrQrcodeSubscriber;
import app.trade.SocketStringSource;
import app.trade.TransferSocketBase;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import app.callbacks.DataChangeListener;
import app.trade.ReadBadgeUpdater;
import app.trade.ReadBadgeMapper;

import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import app.state.PendingIdHolder;
import app.state.ToggleManager;

import timer.RxTimer;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class CustomSpecialCardActivity
        extends ConnectConsoleActivity<MemberPresenter>
        implements CustomSpecialCardView, DataChangeListener {
    /**
     * Lets code outside the class send a click through the same private view-id switch that the
     * activity's own listeners use.
     */
    public static void onCardClick(CustomSpecialCardActivity target, View view) {
        target.onClick(view);
    }


    public static final int DEFAULT_FLAG = 0x0;

    /**
     * Set from the product_id extra, -1 when the extra is absent; compared against toggle results
     * and passed to badge lookups and reloads.
     */
    public long productId;
    /**
     * Null until showData runs; while it is null the bottom list reports zero rows.
     */
    public Product product;
    public BottomSheetBehavior<View> sheetBehavior;
    public LinearLayout headerLayout;
    public ShapeableImageView badgeImage;
    public PhotoBanner photoBanner;
    public View maskView;
    public ImageView coverImage;
    public ImageView toggleIcon;
    public Button backButton;
    public Button shareButton;
    public Button editButton;
    public FrameLayout popupAnchor;
    public TextView hintText;
    public TextView notifyText;
    public Button linkButton;
    public LinearLayoutCompat sheetToggle;
    public TextView titleText;
    public TextView idText;
    public Button idCardButton;
    public CheckBox favoriteCheckBox;
    public DexRecycleView recyclerView;
    public EditProductPopupAdapter editPopupAdapter;
    public BottomViewAdapter bottomAdapter;
    /**
     * Rebuilt on every showData call; showShareQrDialog does nothing while this is still null.
     */
    public CustomSpecialCardDialogAdapter shareQrDialog;
    /**
     * Last code received; set to null by showLoadEmpty and showLoadError, so the next sheet
     * expansion fetches again.
     */
    public MCQrcode qrCode;
    /**
     * True while the QR countdown runs; bindData only renders a new QR bitmap while this is false,
     * and showQrCode resets it so a newly received code gets drawn.
     */
    public boolean qrCounting = false;
    /**
     * Brightness returned by ScreenUtils.setBrightness on the first expand. 0 means nothing
     * has been saved yet, so collapsing restores brightness only after a value was captured.
     */
    public float savedBrightness;

    @Override
    public final int getLayoutId() {
        return R.layout.custom_special_card_activity;
    }

    @Override
    public final int getToolbarLayoutId() {
        return R.layout.custom_special_card_activity_2;
    }


    /**
     * The listener is removed in onDestroy, not in onPause, so favorite toggles still reach this
     * screen while it is in the background.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ToggleManager.getInstance().register(toggleListener);
    }

    /**
     * Clears the pending id that start and startFromFragment set, then stops the countdown of the
     * QR row if that row is currently bound, so its onFinish can no longer call fetchQrCode after
     * the screen is gone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        ToggleManager.getInstance().unregister(toggleListener);
        PendingIdHolder.getInstance().pendingId = -1L;

        RecyclerView.ViewHolder qrHolder =
                recyclerView.findViewHolderForAdapterPosition(ItemType.ITEM_TYPE_QR_CODE.ordinal());
        if (qrHolder instanceof BottomViewAdapter.QrCodeViewHolder) {
            ((BottomViewAdapter.QrCodeViewHolder) qrHolder).countdown.dispose();
        }
    }

    /**
     * Only a lost connection is handled. A restored connection leaves the OFFLINE state in place
     * until the next load result sets qrState again. Row 0 is redrawn only when a code is held and
     * the list has rows.
     */
    public final void onNetworkStateChanged(boolean connected) {
        if (!connected) {
            if (qrState != QrCodeViewState.OFFLINE) {
                qrState = QrCodeViewState.OFFLINE;
                if (qrCode != null && bottomAdapter.getItemCount() > 0) {
                    bottomAdapter.notifyItemChanged(ItemType.ITEM_TYPE_QR_CODE.ordinal());
                }
            }
        }
    }

    /**
     * The sheet starts undraggable and the toggle icon starts in its collapsed look. The product
     * load requested here is repeated by onOwnerLoaded and onActivityResult with their own flags.
     */
    @Override
    public final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        Intent intent = getIntent();
        productId = intent.getLongExtra("product_id", -1L);

        headerLayout = findViewById(R.id.custom_layout);
        sheetToggle = findViewById(R.id.arrow_and_title);
        photoBanner = findViewById(R.id.photo_banner);
        maskView = findViewById(R.id.view_mask);
        coverImage = findViewById(R.id.img_cover);
        backButton = findViewById(R.id.btn_back_button);
        shareButton = findViewById(R.id.btn_share_button);
        editButton = findViewById(R.id.btn_edit_button);
        popupAnchor = findViewById(R.id.desktop_layout);
        favoriteCheckBox = findViewById(R.id.cb_favorite_checkbox);
        hintText = findViewById(R.id.tv_hint_text);
        notifyText = findViewById(R.id.tv_notify_text);
        linkButton = findViewById(R.id.btn_websit);
        titleText = findViewById(R.id.title);
        idText = findViewById(R.id.tv_qppid);
        toggleIcon = findViewById(R.id.arrow_toggle_icon);
        idCardButton = findViewById(R.id.btn_identity);
        badgeImage = findViewById(R.id.special_notify_badge);

        ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
        // The header takes 70% of the screen height; on a 2000 px tall screen it becomes 1400 px.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        headerLayout.setLayoutParams(layoutParams);

        RelativeLayout custom_view_bottomSheet = findViewById(R.id.custom_view_bottomSheet);
        sheetBehavior = BottomSheetBehavior.from(custom_view_bottomSheet);
        // Stays false until showData enables it. onClick checks this flag before it reads product,
        // so the sheet cannot be toggled before a product is loaded.
        sheetBehavior.setDraggable(false);
        sheetBehavior.addBottomSheetCallback(sheetCallback);

        recyclerView = findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        bottomAdapter = new BottomViewAdapter();
        recyclerView.setAdapter(bottomAdapter);

        sheetToggle.setOnClickListener(this::onClick);
        coverImage.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);
        shareButton.setOnClickListener(this::onClick);
        editButton.setOnClickListener(this::onClick);
        favoriteCheckBox.setOnClickListener(this::onClick);
        hintText.setOnClickListener(this::onClick);
        notifyText.setOnClickListener(this::onClick);
        linkButton.setOnClickListener(this::onClick);
        idCardButton.setOnClickListener(this::onClick);

        updateToggleIcon(false);

        // The display_qrcode extra is forwarded as the token flag, and a missing intent counts as
        // false.
        presenter.repository.loadProductDetails(productId, intent != null && intent.getBooleanExtra("display_qrcode", false));
        // This card's stored badge is broadcast under its id and comes back through onBadgeRead.
        ((Flowable) Flowable.just(productId))
                .flatMap(new ReadBadgeMapper(presenter.repository, productId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_button:
                onBackPressed();
                break;
            case R.id.btn_share_button:
                showShareQrDialog(false);
                break;
            case R.id.btn_edit_button:
                // The popup adapter exists only once showData has run; until then the edit button
                // does nothing.
                if (editPopupAdapter == null) {
                    return;
                }

                // The button stays selected while the popup is shown, and the dismiss listener
                // below clears it again.
                editButton.setSelected(true);

                PopupBuilder popupBuilder = PopupManager.newBuilder(editPopupAdapter);
                popupBuilder.enterAnimation = R.anim.custom_special_card_activity_enter_animation_id;
                popupBuilder.exitAnimation = R.anim.custom_special_card_activity_exit_animation_id;
                popupBuilder.dismissListener = new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        editButton.setSelected(false);
                    }
                };
                // A popup already shown with the same tag is dismissed first by the builder's stack.
                popupBuilder.showDropDown(PopupFactory.createPopup(popupAnchor));
                break;
            case R.id.cb_favorite_checkbox:
                // Only asks the presenter to toggle. The checkbox's final state is set later by
                // toggleListener once the toggle result arrives.
                if (product != null) {
                    presenter.toggleFavoriteProduct(product);
                }
                break;
            case R.id.img_cover:
            case R.id.arrow_and_title:
                // isDraggable is evaluated first, so product is not read before showData has
                // enabled dragging. Only COLLECTION products can open or close the sheet here.
                if (sheetBehavior.isDraggable() && product.getDisplayStatus() == PossessStatus.COLLECTION) {
                    boolean expanded = sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
                    sheetBehavior.setState(expanded ?
                            BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
                    updateToggleIcon(expanded);
                }
                break;
            case R.id.tv_hint_text:
                Toast.makeText(this, StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_make_text_2), Toast.LENGTH_SHORT).show();
                break;
            // Marks the product's notification badge as read on the io scheduler and opens the
            // notification screen at once, without waiting for that update to finish.
            case R.id.tv_notify_text:
                ((Flowable) Flowable.just(ReadBadge.Type.SPECIFIC_NOTIFICATION))
                        .flatMap(new ReadBadgeUpdater(presenter.repository, String.valueOf(productId)))
                        .subscribeOn(Schedulers.io())
                        .subscribe();

                Intent specialNotifyIntent = new Intent(this, SpecialNotificationActivity.class);
                specialNotifyIntent.putExtra("product_id", product.getId());
                specialNotifyIntent.putExtra("product_name", product.getName());
                this.startActivity(specialNotifyIntent);
                break;
            // Opens the card's option button link together with the product's link info. showData
            // enables this button only for COLLECTION products whose link URL is non-empty.
            case R.id.btn_websit:
                MetaDataSpecialCard metaDataSpecialCard = product.getExtraInfo().getSpecialCardMetaData();
                OptionButton optionButton = metaDataSpecialCard.getOptionButton();
                presenter.openLink(optionButton.getLinkUrl(), product.getLinkInfo());
                break;
            case R.id.btn_identity:
                // Shows the identify card dialog under a fixed tag, passing the product's identify
                // card and the presenter.
                if (product != null) {
                    IdentifyCard identifyCard = product.getIdentifyCard();
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = new IdentifyCardDialog(presenter, identifyCard);
                    request.show("GetIdCardDialogAdapter");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called with each loaded product, possibly more than once for the same screen. It replaces
     * product, rebuilds the share dialog and edit popup, and recomputes every enabled state from
     * the new data.
     */
    @Override
    public final void showData(final Product src) {
        this.product = src;


        // Products flagged to display with a token open the share dialog immediately with the
        // token on, further down in this method.
        boolean needNormalResponse = product.isDisplayWithToken();
        boolean needFetchQRCode = product.getDisplayStatus() == PossessStatus.COLLECTION;

        // Dragging, and therefore the QR sheet, is allowed only for COLLECTION products that are
        // not preloaded.
        sheetBehavior.setDraggable(needFetchQRCode && !product.isPreLoad());

        MetaDataSpecialCard meta = product.getExtraInfo().getSpecialCardMetaData();
        // The id text is the localized prefix followed directly by the numeric product id, with no
        // separator between them.
        idText.setText(MessageFormat.format("{0}{1}",
                StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_string_2),
                String.valueOf(product.getId())));


        // Preloaded products keep the current cover image. Otherwise the cover loads with a
        // cross-fade and a 10% thumbnail at 1000x600, and it is cached under the photo key, so a
        // changed key bypasses the earlier cached image.
        if (!product.isPreLoad()) {
            Photo cover = meta.getPhoto();
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory
                            .Builder()
                            .setCrossFadeEnabled(true)
                            .build();
            RequestBuilder<Drawable> coverRequest =
                    Glide.with(AppContextHolder.context)
                            .load(cover.getString());
            coverRequest.transition(DrawableTransitionOptions.withCrossFade(factory));
            coverRequest.thumbnail(0.1f);
            coverRequest.apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.pic_empty_default_light)
                    .error(R.drawable.pic_empty_default_light)
                    .override(1000, 600)
                    .signature(new ObjectKey(cover.getKey())));
            coverRequest.into(coverImage);
            ItemPhotoLoader.reloadIfRefreshable(cover, coverImage, null);
        }

        titleText.setText(meta.getName());
        photoBanner.setData(meta.getGoodsList());

        favoriteCheckBox.setChecked(product.isFavorite());

        // The hint text is always disabled, but its click listener is still set, so tapping it
        // still shows the toast from onClick.
        hintText.setEnabled(false);

        notifyText.setEnabled(needFetchQRCode);

        OptionButton optionButton = meta.getOptionButton();
        boolean hasLink = !TextUtils.isEmpty(optionButton.getLinkUrl());
        // An active link gets a 10 px shadow glow in the resolved theme color; a radius of 0
        // removes the shadow.
        linkButton.setEnabled(needFetchQRCode && hasLink);
        linkButton.setShadowLayer(
                needFetchQRCode && hasLink ? 10f : 0f,
                0, 0,
                ColorUtils.resolve(this, R.attr.custom_special_card_activity_resolve));
        String buttonDisplayText = optionButton.getDisplayDefaultText();
        // An empty display text falls back to a localized default label.
        linkButton.setText(TextUtils.isEmpty(buttonDisplayText) ? StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_text_3) : buttonDisplayText);

        IdentifyCard identifyCard = product.getTagsInfo().getIdentifyCard();
        idCardButton.setVisibility(identifyCard.isFetchVisible() ? View.VISIBLE : View.GONE);

        shareQrDialog = new CustomSpecialCardDialogAdapter(this, presenter, product);

        editPopupAdapter = new EditProductPopupAdapter(this.product, presenter);

        // The edit button is hidden when the popup would have no entries.
        editButton.setVisibility(editPopupAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        photoBanner.setOnPhotoClickListener(photoBannerListener);

        if (needNormalResponse) {
            showShareQrDialog(true);
        }

        if (!product.isPreLoad()) {
            //只有正常取的頁面才需要刷新
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                //立即更新
                fetchQrCode(product);
            } else {
                // When the sheet is not expanded the whole list is redrawn, so its row count (0, 2
                // or 3) follows the new product; the QR code is fetched later, when the sheet
                // expands.
                bottomAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Records the product id in PendingIdHolder before launching, and onDestroy resets it to -1.
     * The invite code is added only when it is non-empty. The activity is started for a result
     * with request code 10043.
     */
    public static void start(AppCompatActivity activity, Product product, boolean needToken, String inviteCode) {
        PendingIdHolder.getInstance().pendingId = product.getId();

        Intent intent = new Intent(activity, CustomSpecialCardActivity.class);
        intent.putExtra("product_id", product.getId());
        if (!TextUtils.isEmpty(inviteCode)) {
            intent.putExtra("invite_code", inviteCode);
        }
        intent.putExtra("display_qrcode", needToken);
        activity.startActivityForResult(intent, 10043);
    }


    /**
     * Does nothing when the fragment has no activity. Otherwise it works like start, but launches
     * through AppExitHelper from the fragment.
     */
    public static void startFromFragment(Fragment fragment, Product product, boolean needToken, String inviteCode) {
        FragmentActivity fragmentActivity = fragment.getActivity();

        if (fragmentActivity != null) {
            PendingIdHolder.getInstance().pendingId = product.getId();

            Intent intent = new Intent(fragmentActivity, CustomSpecialCardActivity.class);
            intent.putExtra("product_id", product.getId());
            if (!TextUtils.isEmpty(inviteCode)) {
                intent.putExtra("invite_code", inviteCode);
            }
            intent.putExtra("display_qrcode", needToken);
            AppExitHelper.startIntentForResult(fragment, intent, 10043);
        }
    }

    /**
     * The share button is marked selected on every call. When the dialog is already showing, its
     * token flag is left as it was and no second dialog is requested.
     */
    public final void showShareQrDialog(boolean needToken) {
        if (shareQrDialog == null) {
            return;
        }

        shareButton.setSelected(true);
        if (!shareQrDialog.isShowing()) {
            shareQrDialog.graphic.setDisplayWithToken(needToken);
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = shareQrDialog;
            request.show("DisplayShareQRCodeDialogAdapter");
        }

    }


    /**
     * Marks the code NORMAL and clears qrCounting, so the next bind of row 0 renders the new
     * code's bitmap.
     */
    @Override
    public final void showQrCode(MCQrcode mcQrcode) {
        this.qrCode = mcQrcode;
        qrCounting = false;
        qrState = QrCodeViewState.NORMAL;
        if (qrCode != null && bottomAdapter.getItemCount() > 0) {
            bottomAdapter.notifyItemChanged(ItemType.ITEM_TYPE_QR_CODE.ordinal());
        }
    }

    /**
     * Collapsing the sheet here also runs the sheet callback's collapsed branch, which restores
     * the saved brightness. The row then shows the refresh prompt because the code is null and the
     * state is INVALID.
     */
    @Override
    public final void showLoadEmpty() {
        qrCode = null;
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        Toast.makeText(this, StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_make_text), Toast.LENGTH_SHORT)
                .show();

        qrState = QrCodeViewState.INVALID;
        if (bottomAdapter.getItemCount() > 0) {
            bottomAdapter.notifyItemChanged(ItemType.ITEM_TYPE_QR_CODE.ordinal());
        }
    }

    /**
     * Shows the exception in an ErrorDialog under the WarningErrorDialog tag.
     */
    @Override
    public final void showDataError(DexException e) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
    }

    /**
     * Reuses the status dialog tag of onIdCardFetched, but with positive set to false and the
     * exception's message as its text.
     */
    @Override
    public final void onGenericError(DexException e) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        StatusDialog dialog = new StatusDialog(presenter);
        dialog.positive = false;
        dialog.message = e.getMessage();
        request.adapter = dialog;
        request.show("GetIdCardStateDialogAdapter");
    }

    /**
     * Shows the status dialog with its default fields.
     */
    public final void onIdCardFetched() {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new StatusDialog(presenter);
        request.show("GetIdCardStateDialogAdapter");
    }

    @Override
    public final void showError(DexException e) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
    }

    /**
     * Keeps the current code but marks it INVALID. The QR row then masks the old code, shows the
     * refresh prompt and stops the countdown.
     */
    @Override
    public final void refresh() {
        qrState = QrCodeViewState.INVALID;
        if (bottomAdapter.getItemCount() > 0) {
            bottomAdapter.notifyItemChanged(ItemType.ITEM_TYPE_QR_CODE.ordinal());
        }
    }

    /**
     * Error code -2 selects OFFLINE and any other code selects INVALID. The code is cleared in
     * both cases, so the next expansion fetches again.
     */
    @Override
    public final void showLoadError(DexException e) {
        qrCode = null;
        qrState = e.getErrorCode() == -2 ? QrCodeViewState.OFFLINE : QrCodeViewState.INVALID;
        if (bottomAdapter.getItemCount() > 0) {
            bottomAdapter.notifyItemChanged(ItemType.ITEM_TYPE_QR_CODE.ordinal());
        }
    }

    /**
     * Reloads the product with the same display_qrcode flag that initViews used.
     */
    @Override
    public final void onOwnerLoaded(Owner owner) {
        Intent intent = getIntent();
        presenter.repository.loadProductDetails(productId, intent != null && intent.getBooleanExtra("display_qrcode", false));
    }

    /**
     * Only SPECIFIC_NOTIFICATION badges that isNeedProcess matches for this product id are
     * handled. The badge shows while the notification is unread; INVISIBLE keeps its layout space
     * when read.
     */
    @Override
    public final void onBadgeRead(ReadBadge readBadge) {
        switch (readBadge.getType()) {
            case SPECIFIC_NOTIFICATION:
                if (readBadge.isNeedProcess(String.valueOf(productId))) {
                    Log.e("CustomSpecialCard", "通知發生變動 是否已讀＝" + readBadge.isRead());
                    boolean show = !readBadge.isRead();
                    badgeImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK from request code 10012 or 10024 reloads the product with the token flag
        // off.
        if ((requestCode == 10012 || requestCode == 10024) && resultCode == RESULT_OK) {
            presenter.repository.loadProductDetails(productId, false);
        }
    }

    /**
     * Matches the tapped id against each goods id turned into a string and opens the first match's
     * link. An id with no match does nothing.
     */
    public final PhotoBanner.OnPhotoClickListener photoBannerListener =
            new PhotoBanner.OnPhotoClickListener() {
                @Override
                public void onPhotoClick(String id) {
                    // A goods photo opens that goods' link, as the website button does.
                    for (Goods goods : product.getExtraInfo().getSpecialCardMetaData().getGoodsList()) {
                        if (String.valueOf(goods.getId()).equals(id)) {
                            presenter.openLink(goods.getLinkUrl(), product.getLinkInfo());
                            return;
                        }
                    }
                }
            };

    /**
     * On the first expansion the window's current brightness is saved before it is set to 1.0, and
     * each collapse restores that saved value. The value is never reset, so later expansions keep
     * the first one. A window with no brightness override reports -1, which is nonzero and counts
     * as saved, while a stored 0 counts as nothing saved and is captured again on the next
     * expansion.
     */
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback =
            new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newStatus) {
                    if (newStatus == BottomSheetBehavior.STATE_COLLAPSED) {
                        updateToggleIcon(false);

                        if (savedBrightness != 0f) {
                            ScreenUtils.setBrightness(CustomSpecialCardActivity.this, savedBrightness);
                        }
                    } else if (newStatus == BottomSheetBehavior.STATE_EXPANDED) {
                        updateToggleIcon(true);
                        if (qrCode == null && !product.isPreLoad()) {
                            //正常頁面時刷新 二維碼
                            fetchQrCode(product);
                        }
                        if (savedBrightness == 0f) {
                            savedBrightness = getWindow().getAttributes().screenBrightness;
                            ScreenUtils.setBrightness(CustomSpecialCardActivity.this, 1.0f);
                        } else {
                            ScreenUtils.setBrightness(CustomSpecialCardActivity.this, 1.0f);
                        }
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // The mask fades in as the sheet opens: alpha 0 when collapsed and 1 when
                    // fully expanded.
                    maskView.setAlpha(slideOffset);
                }
            };

    /**
     * Only favorite toggles of this screen's product are handled. The checkbox follows the operation
     * result: ADD checks it, any other operation unchecks it. Failures are ignored.
     */
    public final ToggleManager.ToggleListener<Toggle> toggleListener =
            new ToggleManager.ToggleListener<Toggle>() {
                @Override
                public void onToggle(final Toggle result) {
                    switch (result.getType()) {
                        case FAVORITE_PRODUCT:
                            // The toggled item is cast to Product, and toggles for any other
                            // product id are skipped.
                            if (((Product) result.findFirst()).getId() != productId) break;
                            int messageId = result.getOperation() == Toggle.Operation.ADD ?
                                    R.string.custom_special_card_activity_favorite_product : R.string.custom_special_card_activity_favorite_product_2;
                            Toast.makeText(CustomSpecialCardActivity.this, messageId, Toast.LENGTH_SHORT).show();

                            if (favoriteCheckBox != null) {
                                favoriteCheckBox.setChecked(result.getOperation() == Toggle.Operation.ADD);
                            }
                            break;
                    }
                }
            };

    /**
     * Asks the server for a pad code and builds the card's QR code from it; the code reaches
     * showQrCode through the presenter, a failure reaches showError.
     */
    public final void fetchQrCode(Product product) {
        // The socket source runs on the io scheduler and each string is mapped to a QR code for
        // this product. Results are delivered on the main thread to a subscriber built on the
        // repository, which is cast to TransferSocketBase.
        Flowable.create(new SocketStringSource(), BackpressureStrategy.BUFFER)
                .map(new IdentifyCardQrCodeMapper(product, 0))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResendOrQrcodeSubscriber((TransferSocketBase) presenter.repository));
    }

    /**
     * true selects the disabled phone icon, which the sheet callback uses for the expanded state.
     * The cache signature is the resource id, so each icon is cached separately.
     * DrawableLoadListener limits an animated icon to one playback.
     */
    public final void updateToggleIcon(boolean visible) {
        int iconRes = visible ?
                R.drawable.icon_common_scanqrcode_phone_disable :
                R.drawable.icon_common_scanqrcode_phone_normal;

        RequestBuilder<Drawable> iconRequest = Glide.with(toggleIcon.getContext())
                .load(iconRes);
        iconRequest.addListener(new DrawableLoadListener());
        iconRequest.apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .signature(new ObjectKey(String.valueOf(iconRes))));
        iconRequest.into(toggleIcon);
    }

    /**
     * NORMAL shows the current code, INVALID shows the refresh prompt and masks a stale code, and
     * OFFLINE hides the code and makes the action text unclickable.
     */
    public enum QrCodeViewState {
        NORMAL,
        INVALID,
        OFFLINE
    }

    /**
     * Each ordinal is used both as the adapter position and as the view type. The QR row must stay
     * first because row 0 is redrawn and looked up by ITEM_TYPE_QR_CODE.ordinal(), and the
     * annotations row must stay last so that dropping it only shortens the count by one.
     */
    public enum ItemType {
        ITEM_TYPE_QR_CODE,
        ITEM_TYPE_CREATOR,
        ITEM_TYPE_ANNOTATIONS;

        public String getTitle() {
            switch (this) {
                case ITEM_TYPE_QR_CODE:
                    return StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_item_type_qr_code);
                case ITEM_TYPE_CREATOR:
                    return StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_item_type_creator);
                case ITEM_TYPE_ANNOTATIONS:
                    return StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_item_type_annotations);
                default:
                    // Unreachable for the three constants; returns an empty title.
                    return "";
            }
        }
    }

    /**
     * Starts as OFFLINE, so a QR row bound before any load result shows the offline text.
     */
    public QrCodeViewState qrState = QrCodeViewState.OFFLINE;

    public class BottomViewAdapter extends SimpleListAdapter<InfoItemHelper.InfoItem> {

        @Override
        public int getItemCount() {
            // No rows without a loaded COLLECTION product. Otherwise there are three rows, or two
            // when the annotations are empty: for example, empty annotations leave only the QR and
            // creator rows.
            if (product == null
                    || product.getDisplayStatus() != PossessStatus.COLLECTION) {
                return 0;
            }

            int total = ItemType.values().length;
            if (TextUtils.isEmpty(product.getIdentifyCard().getAnnotations())) {
                total = total - 1;
            }

            return total;
        }

        @Override
        public int getItemViewType(int position) {
            // Positions map one to one onto ItemType values, so the view type is simply the
            // position.
            ItemType type = ItemType.values()[position];
            return type.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemType type = ItemType.values()[viewType];

            switch (type) {
                case ITEM_TYPE_QR_CODE:
                    // The QR row inflates its own layout, while the creator and annotations
                    // holders build their views from the parent.
                    return new QrCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.authority_list_dialog_adapter, parent, false));
                case ITEM_TYPE_CREATOR:
                    return new CreatorViewHolder(parent);
                default:
                    return new AnnotationsViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            ItemType type = ItemType.values()[position];


            if (holder instanceof QrCodeViewHolder) {
                ((QrCodeViewHolder) holder).bindData();
            } else if (holder instanceof CreatorViewHolder) {


                String creatorName = "";
                int logoRes = 0;


                // With no product or no creator the name stays empty and the logo id stays 0. Only
                // official creators get the coin logo.
                if (product != null) {
                    User creator = product.getCreator();
                    if (creator != null) {
                        creatorName = creator.getDisplayProductInfoName();
                        logoRes = creator.isOfficial() ? R.drawable.icon_listitem_coin_pressed : logoRes;
                    }
                }

                String title = type.getTitle();


                CreatorViewHolder creatorHolder = (CreatorViewHolder) holder;


                if (creatorHolder.titleView != null) {
                    creatorHolder.titleView.setText(title);
                }


                creatorHolder.setValueDrawables(logoRes, R.drawable.icon_receipt_send);
                creatorHolder.setValueText(creatorName);

            } else if (holder instanceof AnnotationsViewHolder) {
                String title = type.getTitle();
                AnnotationsViewHolder annotationsHolder = (AnnotationsViewHolder) holder;


                if (annotationsHolder.titleView != null) {
                    annotationsHolder.titleView.setText(title);
                }


                IdentifyCard identify = product.getIdentifyCard();

                String annotations = product != null ? identify.getAnnotations() : "";

                annotationsHolder.setValueText(annotations);
            }
        }

        /**
         * Holds the QR row's views and its countdown. It reads the activity's qrState, qrCode and
         * qrCounting on every bind.
         */
        public final class QrCodeViewHolder extends RecyclerView.ViewHolder {


            public final RxTimer countdown = new RxTimer(300L, null) {

                @Override
                public void onTick(Long until) {
                    // The remaining value is treated as seconds: 185 gives 3 minutes and 5
                    // seconds, shown as 03:05, and at 3 minutes or less the refresh action is
                    // enabled again.
                    long minutes = TimeUnit.SECONDS.toMinutes(until);
                    long seconds = until % TimeUnit.MINUTES.toSeconds(1);

                    if (actionText != null) {
                        actionText.setText(
                                MessageFormat.format(
                                        "{0} {1}",
                                        StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_string),
                                        String.format("%02d:%02d", minutes, seconds)));
                        if (minutes <= 3 && !actionText.isEnabled()) {
                            actionText.setEnabled(true);
                        }
                    }
                }

                // When the countdown ends, the refresh action is enabled, qrCounting is cleared
                // and a new code is fetched, so codes keep renewing while the row is alive.
                @Override
                public void onFinish() {
                    actionText.setEnabled(true);
                    qrCounting = false;
                    fetchQrCode(product);
                }

                // Disables the refresh action and sets qrCounting before the ticks begin, so a
                // rebind during the countdown does not render the bitmap again.
                @Override
                public void start() {
                    actionText.setEnabled(false);
                    qrCounting = true;
                    super.start();
                }
            };

            public final LinearLayoutCompat container;
            public final ImageView qrImage;
            public final TextView actionText;
            public final View maskView;

            public QrCodeViewHolder(View itemView) {
                super(itemView);

                container = itemView.findViewById(R.id.box);
                qrImage = itemView.findViewById(R.id.iv_qr_code);
                actionText = itemView.findViewById(R.id.refresh_actions);
                maskView = itemView.findViewById(R.id.view_mask);

                actionText.setOnClickListener(this::onClick);
            }

            /**
             * Does nothing for preloaded products. The first switch sets which views are visible,
             * and the second decides whether to render the code or stop the countdown.
             */
            private void bindData() {
                if (product.isPreLoad()) {
                    return;
                }

                switch (qrState) {
                    case NORMAL:
                    case INVALID:
                        // The placeholder box shows when there is no code and the image shows when
                        // there is one. The mask covers a stale code only in INVALID.
                        container.setVisibility(qrCode != null ? View.GONE : View.VISIBLE);
                        qrImage.setVisibility(qrCode != null ? View.VISIBLE : View.GONE);
                        actionText.setClickable(true);
                        actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_actionbar_function_add, 0);
                        maskView.setVisibility((qrCode != null) && qrState == QrCodeViewState.INVALID ? View.VISIBLE : View.GONE);

                        // In NORMAL with a code, this text is left alone and the countdown ticks
                        // update it.
                        if (qrCode == null || qrState == QrCodeViewState.INVALID) {
                            actionText.setText(StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_text));
                        }

                        break;
                    case OFFLINE:
                        container.setVisibility(View.VISIBLE);
                        // Clears the previous bitmap so no stale code remains behind the hidden
                        // image.
                        qrImage.setImageResource(android.R.color.transparent);
                        qrImage.setVisibility(View.GONE);
                        maskView.setVisibility(View.GONE);
                        actionText.setClickable(false);
                        actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        actionText.setText(R.string.custom_special_card_activity_text_2);
                        break;
                }

                switch (qrState) {
                    // INVALID stops the countdown and then falls through to NORMAL. With a code
                    // that is not counting, the bitmap is rendered and the method returns without
                    // stopping the timer; with no code, it falls to the dispose at the end.
                    case INVALID:
                        countdown.dispose();
                    case NORMAL:
                        if (qrCode != null) {
                            if (!qrCounting) {
                                //每次啟動倒數 則重新計算一遍用來顯示QR
                                Glide.with(qrImage).asBitmap().load(QrBitmapFactory.renderQrCode(qrCode.getValue(), null, 0f, null)).into(new QrCodeImageTarget(this));
                            }
                            return;
                        }
                        break;
                    case OFFLINE:
                        break;
                    default:
                        return;
                }
                countdown.dispose();
            }

            /**
             * Stops the running countdown before fetching a new code.
             */
            private void onClick(View v) {
                switch (v.getId()) {
                    case R.id.refresh_actions:
                        countdown.dispose();
                        fetchQrCode(product);
                        break;
                }
            }
        }

        /**
         * Shows the creator's name on one line with auto-linking off. Tapping the row opens the
         * creator's user page, using the adapter's attached context as the activity.
         */
        public final class CreatorViewHolder extends InfoItemViewHolder {
            public CreatorViewHolder(ViewGroup parent) {
                super(parent);


                if (valueView != null) {

                    valueView.setAutoLinkMask(0);
                }

                setValueTextColor(R.attr.custom_special_card_activity_text_color_attr);

                if (valueView != null) {
                    valueView.setMaxLines(1);
                }

                itemView.setOnClickListener(this::onClick);
            }

            private void onClick(View v) {
                Product product = CustomSpecialCardActivity.this.product;

                if (product != null) {
                    User creator = product.getCreator();

                    Activity activity = (Activity) BottomViewAdapter.this.getAttachedContext();
                    if (activity != null) {
                        UserInfoActivity.startWithUser(activity, creator);
                    }
                }
            }
        }

        /**
         * Auto-linking is off, so annotations are shown as plain text.
         */
        public final class AnnotationsViewHolder extends InfoItemViewHolder {

            public AnnotationsViewHolder(ViewGroup parent) {
                super(parent);
                setValueTextColor(R.attr.custom_special_card_activity_text_color_attr_2);


                if (valueView != null) {

                    valueView.setAutoLinkMask(0);
                }
            }

        }
    }

}
