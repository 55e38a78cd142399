/*
 * Shows one product's detail screen, and routes callers to the detail screen that matches a
 * product's sub kind. onContentCreated binds the views, reads product_id from the intent and asks
 * the presenter to refresh. Results arrive through the ProductInfoView methods: showData rebuilds
 * the lists, buttons, state text and share dialog for that id, and the error methods choose a
 * dialog by error code. Most click handlers need the product stored by showData. The refresh
 * button works with CountdownTimer, which updates and later re-enables mVoteBtn, and favorite
 * changes come back through a ToggleManager listener.
 */
package com.pelnomex.QPP.design.contents.product;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.RatioImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.beans.exchange.ExchangeInfo;
import com.pelnomex.QPP.beans.exchange.QuickExchangeInfo;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.AuthorityListDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.RouteClickListener;
import com.pelnomex.QPP.design.alert.dialog.NoticeDialog;
import com.pelnomex.QPP.design.alert.dialog.IdentifyCardDialog;
import com.pelnomex.QPP.design.alert.dialog.ConfirmDialog;
import com.pelnomex.QPP.design.alert.dialog.MemberTipDialog;
import com.pelnomex.QPP.design.alert.dialog.ExchangeErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherSelectFragment;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment;
import com.pelnomex.QPP.design.alert.dialog.ProductCardDialog;
import com.pelnomex.QPP.design.alert.dialog.StatusDialog;
import com.pelnomex.QPP.design.alert.dialog.ToggleDialog;
import com.pelnomex.QPP.design.alert.dialog.AmountInputDialog;
import com.pelnomex.QPP.design.alert.dialog.FullTitleDialog;
import com.pelnomex.QPP.design.alert.popup.EditProductPopupAdapter;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardActivity;
import com.pelnomex.QPP.design.contents.member.v2.CustomSpecialCardV2Activity;
import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.button.FuncBtnHelper;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemHelper;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketActivity;
import com.pelnomex.QPP.design.exchange.ExchangeInfoActivity;
import com.pelnomex.QPP.design.tags.TagListParentActivity;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.enums.VoucherUseType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.ExchangeException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.others.CustomScrollingViewBehavior;
import com.pelnomex.QPP.utils.AppExitHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.utils.AnalyticsHelper;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.ImageBackgroundVisibilityListener;

import app.product.view.ProductInfoDialog;
import app.product.view.ProductInfoView;
import app.callbacks.DataChangeListener;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.PendingIdHolder;
import app.state.ToggleManager;
import app.state.TradeStateHolder;
import app.trade2.ProductLoader;
import app.trade2.ProductActionSubscriber;
import app.trade2.QuestionnaireVoteTask;
import app.trade2.SketchVoteStateSubscriber;
import voucher.VoucherDialogItem;
import voucher.VoucherLinkItem;
import voucherask.VoucherAskItem;
import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;
import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ActivityUtils;
import storage.AppContextHolder;
import uiutils.ColorUtils;

import io.reactivex.Flowable;

import io.reactivex.BackpressureStrategy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

public class ProductInfoActivity extends ConnectConsoleActivity<MemberPresenter> implements ProductInfoView, DataChangeListener {
  /**
   * Shared with CountdownTimer, which writes into mVoteBtn on each tick and re-enables it on
   * finish. It is built before the views are bound, so it must only be started after
   * onContentCreated has set mVoteBtn, as the refresh_button click does.
   */
  public final CountdownTimer countdownTimer = new CountdownTimer(this);
  /**
   * Registered in onResume and removed in onDestroy. Only FAVORITE_PRODUCT toggles of this screen's
   * product are handled. The checkbox is checked for ADD and unchecked for any other operation.
   */
  public final ToggleManager.ToggleListener<Toggle> favoriteToggleListener = new ToggleManager.ToggleListener<Toggle>() {
    @Override
    public void onToggle(Toggle toggle) {
      switch (toggle.getType()) {
        case FAVORITE_PRODUCT: {
          if (((Product) toggle.findFirst()).getId() != productId) break;
          Toggle.Operation operation = toggle.getOperation();
          int toastResId = operation == Toggle.Operation.ADD ? R.string.toast_favorite_product_added : R.string.toast_favorite_product_removed;
          Toast.makeText(ProductInfoActivity.this, toastResId, Toast.LENGTH_SHORT).show();
          mFavoriteCB.setChecked(operation == Toggle.Operation.ADD);
          break;
        }
      }
    }
  };
  public LinearLayoutCompat mConnectLayout;
  /**
   * Null until the first showData call whose product id matches productId. Each click handler that
   * reads it checks for null first, while showLoadError2 and onActivityResult read it directly.
   */
  public Product mProduct;
  public TextView mAppIdTV;
  public FrameLayout mPopupFrame;
  public TextView mTitleTV;
  public TextView mStateTV;
  public LinearLayout mDescriptionLayout;
  public RecyclerView mProductRV, mFuncBtnRV;
  public ImageView mWallpaperIV;
  public ShapeableImageView mIdStampIV, mProductSdv;

  public CheckBox mFavoriteCB; // 添加收藏按钮。
  public Button mBackBtn;
  public Button mShareBtn;
  public Button mEditBtn;
  public Button getIdCardButton;
  public Button mConnectBtn;
  public RatioImageView mIdStampRIV;
  /**
   * Rebuilt by every showData call. The popup_button click hands it to PopupManager, and its item
   * count decides whether mEditBtn is shown.
   */
  public EditProductPopupAdapter mEditPopupAdapter;
  /**
   * Replaced on every showData call. Its answering flag is set true by showLoadError2 for code 12,
   * and cleared by the question button and by showQuestionnaire.
   */
  public InfoItemAdapter mInfoItemAdapter;
  public FuncBtnAdapter mFuncBtnAdapter;
  /**
   * Created by showData for the current product and null before that, so showShareQRCode,
   * showSaveError and showEmpty check it first.
   */
  public ProductInfoDialog qrCodeDialog;
  public FrameLayout mQuestionnaireLayout;
  public Button mAnswerBtn;
  public TextView mVoteBtn;
  public TextView mAnswerStateTV;
  /**
   * Read from the product_id extra in onContentCreated, and -1 when that extra is absent. showData
   * drops any product with another id, and onProductMapLoaded reloads only when the map holds this
   * id.
   */
  public long productId;

  /**
   * Opens this screen for a product id with request code 10008. The invite_code extra is added
   * only for a non-empty code, so a null or empty code leaves it out entirely.
   */
  public static void startProductInfo(Activity context, long productId, boolean displayQrcode, String inviteCode) {
    Intent intent = new Intent(context, ProductInfoActivity.class);
    intent.putExtra("product_id", productId);
    intent.putExtra("display_qrcode", displayQrcode);
    if (!TextUtils.isEmpty(inviteCode)) {
      intent.putExtra("invite_code", inviteCode);
    }

    context.startActivityForResult(intent, 10008);
  }

  /**
   * Chooses the detail screen by sub kind. Both custom special card kinds store the id in
   * PendingIdHolder and open their own screens with request code 10043. A non-self-made
   * PHYSICAL_VOUCHER of OR_CODE_OR_SPECIAL_CARD opens FunOneTicketActivity. Every other product,
   * including a self-made one of that sub kind, leaves the switch and reaches startProductInfo.
   */
  public static void startProductRouted(Activity context, final Product product, boolean displayQrcode, String inviteCode) {
    switch (product.getSubKind()) {
      case CUSTOM_SPECIAL_CARD: {
        PendingIdHolder.getInstance().pendingId = product.getId();

        Intent intent = new Intent(context, CustomSpecialCardActivity.class);
        intent.putExtra("product_id", product.getId());
        if (!TextUtils.isEmpty(inviteCode)) {
          intent.putExtra("invite_code", inviteCode);
        }
        intent.putExtra("display_qrcode", displayQrcode);

        context.startActivityForResult(intent, 10043);
        return;
      }
      case CUSTOM_SPECIAL_CARD_V2: {
        PendingIdHolder.getInstance().pendingId = product.getId();

        Intent intent = new Intent(context, CustomSpecialCardV2Activity.class);
        intent.putExtra("product_id", product.getId());
        if (!TextUtils.isEmpty(inviteCode)) {
          intent.putExtra("invite_code", inviteCode);
        }
        intent.putExtra("display_qrcode", displayQrcode);

        context.startActivityForResult(intent, 10043);
        return;
      }
      case OR_CODE_OR_SPECIAL_CARD: {
        if (!product.isSelfMade()) {
          if (product.getKind() == ProductKind.PHYSICAL_VOUCHER) {
            Intent intent = new Intent(context, FunOneTicketActivity.class);
            intent.putExtra("product_id", product.getId());
            intent.putExtra("display_qrcode", displayQrcode);
            intent.putExtra("extras_product_tag_type", product.getTagType(false));
            intent.putExtra("extras_product_tag_open_type", TagListParentActivity.PageType.ACCOUNT);
            intent.putExtra("extras_is_fun_one_ticket", product.isFunOneTicket());
            // getCreator() is read without a null check, so a physical voucher routed here must
            // carry a creator.
            intent.putExtra("extras_creator_name", product.getCreator().getName());

            context.startActivityForResult(intent, 10008);
            return;
          }
        }

        // Dont break here
      }
    }

    // Reached by any sub kind not handled above, and by OR_CODE_OR_SPECIAL_CARD when the product
    // is self-made or is not a physical voucher.
    startProductInfo(context, product.getId(), displayQrcode, inviteCode);
  }

  /**
   * Same routing as startProductRouted, but each screen is launched from the fragment through
   * AppExitHelper. Each branch first fetches the host activity, and when getActivity() returns
   * null nothing is started.
   */
  public static void startProductRoutedFromFragment(Fragment fragment, final Product product, boolean displayQrcode, String inviteCode) {
    switch (product.getSubKind()) {
      case CUSTOM_SPECIAL_CARD: {
        FragmentActivity context = fragment.getActivity();
        if (context != null) {
          PendingIdHolder.getInstance().pendingId = product.getId();

          Intent intent = new Intent(context, CustomSpecialCardActivity.class);
          intent.putExtra("product_id", product.getId());
          if (!TextUtils.isEmpty(inviteCode)) {
            intent.putExtra("invite_code", inviteCode);
          }
          intent.putExtra("display_qrcode", displayQrcode);

          AppExitHelper.startIntentForResult(fragment, intent, 10043);
        }
        break;
      }
      case CUSTOM_SPECIAL_CARD_V2: {
        FragmentActivity context = fragment.getActivity();
        if (context != null) {
          PendingIdHolder.getInstance().pendingId = product.getId();

          Intent intent = new Intent(context, CustomSpecialCardV2Activity.class);
          intent.putExtra("product_id", product.getId());
          if (!TextUtils.isEmpty(inviteCode)) {
            intent.putExtra("invite_code", inviteCode);
          }
          intent.putExtra("display_qrcode", displayQrcode);

          AppExitHelper.startIntentForResult(fragment, intent, 10043);
        }
        break;
      }
      case OR_CODE_OR_SPECIAL_CARD: {
        if (!product.isSelfMade()) {
          if (product.getKind() == ProductKind.PHYSICAL_VOUCHER) {
            FragmentActivity context = fragment.getActivity();
            if (context != null) {
              Intent intent = new Intent(context, FunOneTicketActivity.class);
              intent.putExtra("product_id", product.getId());
              intent.putExtra("display_qrcode", displayQrcode);
              intent.putExtra("extras_product_tag_type", product.getTagType(false));
              intent.putExtra("extras_product_tag_open_type", TagListParentActivity.PageType.ACCOUNT);
              intent.putExtra("extras_is_fun_one_ticket", product.isFunOneTicket());
              intent.putExtra("extras_creator_name", product.getCreator().getName());

              AppExitHelper.startIntentForResult(fragment, intent, 10008);
              break;
            }
            // A physical voucher whose fragment has no host activity stops here and does not fall
            // through to the default launch.
            break;
          }
        }

        // Dont break here
      }
      // Reached for unlisted sub kinds and, through the fall-through above, for self-made or
      // non-physical OR_CODE_OR_SPECIAL_CARD products. It builds the same extras as
      // startProductInfo.
      default: {
        long productId = product.getId();

        FragmentActivity context = fragment.getActivity();
        if (context != null) {
          Intent intent = new Intent(context, ProductInfoActivity.class);
          intent.putExtra("product_id", productId);
          intent.putExtra("display_qrcode", displayQrcode);
          if (!TextUtils.isEmpty(inviteCode)) {
            intent.putExtra("invite_code", inviteCode);
          }

          AppExitHelper.startIntentForResult(fragment, intent, 10008);
        }
        break;
      }
    }
  }

  /**
   * Static entry that forwards a view click to the private onClick, so code outside this class can
   * reach that handler.
   */
  public static void dispatchClick(ProductInfoActivity that, View v) {
    that.onClick(v);
  }

  /**
   * Handles clicks by view id. Handlers that use mProduct do nothing until showData has stored
   * one. The back, popup and share cases run without it, and share is still guarded by
   * showShareQRCode.
   */
  private void onClick(View view) {
    switch (view.getId()) {
      case R.id.bar_button_back: {
        onBackPressed();
        break;
      }
      case R.id.exchange_button: {
        if (mProduct == null)
          break;

        // The request carrying the product id is sent with no callback, so the external app or
        // link opens without waiting for any reply.
        PacketBuffer packet = PacketBuffer.createRequest(14, 14);
        packet.writeLong(mProduct.getId());
        SocketHelper.sendPacket(packet, null);

        ExternalLink externalLink = mProduct.getExternalLink();
        long creatorID = mProduct.getCreatorID();
        presenter.repository.openAppOrLink(externalLink, creatorID, false);
        break;
      }
      case R.id.id_stamp_button: {
        if (mProduct == null) {
          break;
        }
        IdentifyCard identifyCard = mProduct.getIdentifyCard();
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new IdentifyCardDialog(presenter, identifyCard);
        request.show("GetIdCardDialogAdapter");
        break;
      }
      case R.id.popup_button: {
        // The edit button stays selected while the popup is open, and the dismiss listener clears
        // it however the popup closes.
        mEditBtn.setSelected(true);

        // Uses the adapter built by the latest showData, so the popup items follow the product
        // last shown.
        PopupBuilder builder = PopupManager.newBuilder(mEditPopupAdapter);
        builder.outsideTouchable = true;
        builder.enterAnimation = R.anim.comm_list_popup_enter_anim;
        builder.exitAnimation = R.anim.comm_list_popup_exit_anim;
        builder.dismissListener = new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            mEditBtn.setSelected(false);
          }
        };
        builder.showDropDown(PopupFactory.createPopup(mPopupFrame));
        break;
      }
      case R.id.product_question_button: {
        if (mProduct == null)
          break;

        // Leaves answer mode before voting by hiding the reminder text and clearing the adapter's
        // answering flag, the same reset that showQuestionnaire does.
        mAnswerStateTV.setVisibility(View.GONE);
        InfoItemAdapter adapter = mInfoItemAdapter;
        adapter.answering = false;

        Questionnaire questionnaire = mProduct.getQuestionnaire();
        // The vote task is both run and observed on the main thread, and BUFFER keeps every
        // emitted state until the subscriber takes it.
        Flowable.create(new QuestionnaireVoteTask(presenter.repository, questionnaire), BackpressureStrategy.BUFFER)
          .subscribeOn(AndroidSchedulers.mainThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SketchVoteStateSubscriber(presenter.repository, 0)); // the voted product (0), not a sketch list
        break;
      }
      case R.id.share_qrcode_button: {
        showShareQRCode(false);
        break;
      }
      case R.id.favorite_checkbox: {
        if (mProduct == null) {
          break;
        }

        // Only sends the request. The final checkbox state and the toast are set when the toggle
        // comes back through favoriteToggleListener.
        presenter.toggleFavoriteProduct(mProduct);
        break;
      }
      case R.id.product_photo_image: {
        if (mProduct == null) {
          break;
        }
        // For a QPP_COIN product, which showData draws with the app_icon_190 drawable, tapping the
        // photo opens nothing.
        if (mProduct.getSystemProductKind() != SystemProductKind.QPP_COIN) {
          PhotoBrowserActivity.open(view, mProduct.getPhoto());
        }
        break;
      }
      case R.id.id_stamp_image: {
        if (mProduct == null) {
          break;
        }
        PhotoBrowserActivity.open(view, mProduct.getIdentifyPhoto());
        break;
      }
      case R.id.refresh_button: {
        if (mProduct == null)
          break;

        // The vote button stays disabled until CountdownTimer.onFinish re-enables it, so the
        // refresh cannot be tapped again while the countdown runs. The fetch runs on the io
        // scheduler and its result is handled on the main thread.
        mVoteBtn.setEnabled(false);
        ProductLoader.fetchExtraInfoAndDetails(mProduct)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ProductActionSubscriber(presenter.repository, 0));
        countdownTimer.start();
        break;
      }
      case R.id.name_text: {
        if (mProduct == null)
          break;

        TextView titleView = mTitleTV;
        // Shows the full title only when the text is truncated: the layout must exist and the last
        // line must have ellipsized characters. For example, a name cut to two lines that ends in
        // an ellipsis gives a count above 0 at line index 1 and opens FullTitleDialog. A name that
        // fits gives 0, and the tap does nothing.
        if ((titleView.getLayout() != null && titleView.getLineCount() > 0 && titleView.getLayout().getEllipsisCount(titleView.getLineCount() - 1) > 0)) {
          DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          request.adapter = new FullTitleDialog(mProduct.getName());
          request.show("NftTitleDialogAdapter");
        }
        break;
      }
    }
  }

  /**
   * Applies a loaded product to the screen. Each call replaces the stored product, both list
   * adapters, the edit popup adapter and the share dialog, so a later call fully redraws the
   * screen. Photo, wallpaper, stroke and connect-layout updates run only when isPreLoad() is true.
   */
  @Override
  public final void showData(Product data) {
    Product product = data;
    // Results for other ids are dropped, so only the product named by the intent's product_id is
    // shown.
    if (productId != product.getId())
      return;

    mProduct = product;

    SystemProductKind systemProductKind = product.getSystemProductKind();
    ProductKind productKind = product.getKind();

    if (systemProductKind == SystemProductKind.QPP_COIN) {
      mAppIdTV.setVisibility(View.GONE);
    } else {
      // The label and the id are joined with nothing between them, so id 12345 shows as the app_id
      // text directly followed by 12345.
      mAppIdTV.setText(MessageFormat.format("{0}{1}", StringResourcesKt.getLocalizedString(R.string.app_id), String.valueOf(product.getId())));
      mAppIdTV.setVisibility(View.VISIBLE);
    }

    PossessStatus displayState = product.getDisplayStatus();
    final boolean displayWithToken = product.isDisplayWithToken();
    if (product.isPreLoad()) {
      if (systemProductKind == SystemProductKind.QPP_COIN) {
        ProductUtils.loadImageById(mProductSdv, R.drawable.app_icon_190);
      } else {
        ProductUtils.loadProductPhoto(product, mProductSdv);

        // The identity stamp is loaded only for an ID_CARD in COLLECTION status with a remaining
        // amount above 0. Every other case hides the stamp view.
        if (productKind == ProductKind.ID_CARD && displayState == PossessStatus.COLLECTION && product.getRemainAmount() > 0) {
          ShapeableImageView idStampIV = mIdStampIV;
          Photo identifyPhoto = product.getIdentifyPhoto();
          ImageBackgroundVisibilityListener visibilityListener = new ImageBackgroundVisibilityListener(idStampIV);
          DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true).build();
          // The request uses the app-wide context, a 10 percent thumbnail first, a cross-fade, a
          // 1000 by 600 target size and the photo key as cache signature. A changed key therefore
          // loads a fresh image instead of the cached one.
          RequestBuilder requestBuilder = Glide.with(AppContextHolder.context).load(identifyPhoto.getString());
          requestBuilder.listener(visibilityListener);
          requestBuilder.transition(DrawableTransitionOptions.withCrossFade(factory));
          requestBuilder.thumbnail(0.1F);
          requestBuilder.override(1000, 600);
          requestBuilder.signature(new ObjectKey(identifyPhoto.getKey()));
          requestBuilder.into(idStampIV);
          ItemPhotoLoader.reloadIfRefreshable(identifyPhoto, idStampIV, visibilityListener);
        } else {
          mIdStampIV.setVisibility(View.GONE);
        }
      }

      ProductUtils.loadWallpaper(product, mWallpaperIV);
    }

    mTitleTV.setText(product.getName());
    if (systemProductKind == SystemProductKind.QPP_COIN) {
      mFavoriteCB.setVisibility(View.GONE);
      mShareBtn.setVisibility(View.GONE);
    } else {
      mFavoriteCB.setChecked(product.isFavorite());
    }

    if (product.getSystemProductKind() == SystemProductKind.NFT) {
      mProductRV.setPadding(0, 0, 0, 0);
    }

    // The item adapter is created with the list's view pool, so a fresh pool is installed before
    // it is built.
    mProductRV.setRecycledViewPool(new RecyclerView.RecycledViewPool());
    InfoItemAdapter infoItemAdapter = InfoItemHelper.createAdapter(presenter, product, mProductRV.getRecycledViewPool());
    mInfoItemAdapter = infoItemAdapter;
    // Back-reference that lets the item adapter reach this activity.
    infoItemAdapter.productActivity = this;
    mProductRV.setAdapter(infoItemAdapter);

    FuncBtnAdapter funcBtnAdapter = new FuncBtnAdapter();
    funcBtnAdapter.presenter = presenter;
    funcBtnAdapter.product = product;
    funcBtnAdapter.setItems(FuncBtnHelper.BaseBtnType.createFuncBtn(product));
    mFuncBtnAdapter = funcBtnAdapter;
    mFuncBtnRV.setAdapter(funcBtnAdapter);

    IdentifyCard identifyCard = product.getTagsInfo().getIdentifyCard();
    // The fetch-ID-card button shows only for an ID_CARD whose identify card reports
    // isFetchVisible. For other kinds the && stops before identifyCard is read.
    getIdCardButton.setVisibility(productKind == ProductKind.ID_CARD && identifyCard.isFetchVisible() ? View.VISIBLE : View.GONE);

    if (product.isPreLoad()) {
      switch (productKind) {
        case ID_CARD: {
          // Special cards drop the photo stroke and show the connect layout. Other ID cards, and
          // every other kind, get a margin_small stroke and hide the connect layout.
          if (product.isSpecialCard()) {
            mProductSdv.setStrokeWidth(0.0F);
            mConnectLayout.setVisibility(View.VISIBLE);
          } else {
            mProductSdv.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.margin_small));
            mConnectLayout.setVisibility(View.GONE);
          }
          break;
        }
        default: {
          mProductSdv.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.margin_small));
          mConnectLayout.setVisibility(View.GONE);
          break;
        }
      }
    }

    if (productKind == ProductKind.ID_CARD) {
      // setStateText shows only the base label for an empty string. A revoked ID card therefore
      // gets the plain label, and any other ID card gets the expired text in brackets. A
      // questionnaire gets the timeout text only when its vote state is EXPIRED. Other kinds leave
      // the state text unchanged.
      setStateText(identifyCard.isRevoke() ? "" : StringResourcesKt.getLocalizedString(R.string.product_scan_dialog_expired_2));
    } else if (productKind == ProductKind.QUESTIONNAIRE) {
      Questionnaire questionnaire = product.getQuestionnaire();
      setStateText(questionnaire.getVoteState() == Questionnaire.VoteState.EXPIRED ? StringResourcesKt.getLocalizedString(R.string.questionnaire_voting_status_timeout) : "");
    }

    switch (product.getKind()) {
      case ID_CARD: {
        // A special ID card hides the description and the function buttons and shows the connect
        // button. The stamp preview always copies the connect button's visibility.
        mDescriptionLayout.setVisibility(product.isSpecialCard() ? View.GONE : View.VISIBLE);
        mFuncBtnRV.setVisibility(product.isSpecialCard() ? View.GONE : View.VISIBLE);
        mConnectBtn.setVisibility(product.isSpecialCard() ? View.VISIBLE : View.GONE);
        mIdStampRIV.setVisibility(mConnectBtn.getVisibility());
        break;
      }
      case QUESTIONNAIRE: {
        Questionnaire questionnaire = product.getQuestionnaire();
        Questionnaire.VoteState voteState = questionnaire.getVoteState();
        Questionnaire.QuestionnaireType questionnaireType = questionnaire.getType();
        DataState dataState = questionnaire.getDataState();
        PossessStatus displayStatus = product.getDisplayStatus();

        // Defaults for a questionnaire: description and questionnaire area shown, function buttons
        // hidden. Vote states not handled below, and IN_PROGRESS, keep these area defaults.
        mDescriptionLayout.setVisibility(View.VISIBLE);
        mFuncBtnRV.setVisibility(View.GONE);
        mQuestionnaireLayout.setVisibility(View.VISIBLE);

        // A questionnaire with no data hides all three areas and skips the vote-state handling.
        if (dataState == DataState.NONE) {
          mDescriptionLayout.setVisibility(View.GONE);
          mFuncBtnRV.setVisibility(View.GONE);
          mQuestionnaireLayout.setVisibility(View.GONE);
          break;
        }

        switch (voteState) {
          case ENDED:
          case EXPIRED: {
            mDescriptionLayout.setVisibility(View.GONE);
            mFuncBtnRV.setVisibility(View.GONE);
            mQuestionnaireLayout.setVisibility(View.GONE);
            break;
          }
          case IN_PROGRESS: {
            // A SELF_MADE display status always shows the vote button and never the answer button.
            // Any other status shows the answer button until voted, and after voting shows the
            // vote button unless the type is END_VOTE. For example, voted with END_VOTE hides both
            // buttons, and voted with another type shows only the vote button.
            switch (displayStatus) {
              case SELF_MADE: {
                mAnswerBtn.setVisibility(View.GONE);
                mVoteBtn.setVisibility(View.VISIBLE);
                break;

              }
              default: {
                mAnswerBtn.setVisibility(questionnaire.isVoted() ? View.GONE : View.VISIBLE);
                mVoteBtn.setVisibility(questionnaire.isVoted() && questionnaireType != Questionnaire.QuestionnaireType.END_VOTE ? View.VISIBLE : View.GONE);
                break;

              }
            }

            break;
          }
        }
        break;
      }
      // Every other kind shows the description and the function buttons, and hides the connect
      // button, the stamp preview and the questionnaire area.
      default: {
        mDescriptionLayout.setVisibility(View.VISIBLE);
        mFuncBtnRV.setVisibility(View.VISIBLE);
        mConnectBtn.setVisibility(View.GONE);
        mIdStampRIV.setVisibility(View.GONE);
        mQuestionnaireLayout.setVisibility(View.GONE);
        break;
      }
    }

    mEditPopupAdapter = new EditProductPopupAdapter(product, presenter);
    // The edit button is shown only when the popup has at least one item.
    mEditBtn.setVisibility(mEditPopupAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);

    // The share dialog is rebuilt for this product. When the product asks to display with a token,
    // the dialog opens at once through showShareQRCode, which does nothing if it is already
    // showing.
    qrCodeDialog = new ProductInfoDialog(this, presenter, product);
    if (displayWithToken) {
      showShareQRCode(displayWithToken);
    }
  }

  /**
   * Reloads the detail only when the loaded map contains this screen's product. Maps without it
   * are ignored.
   */
  @Override
  public final void onProductMapLoaded(HashMap<Long, Product> resultMap) {
    if (resultMap.containsKey(productId)) {
      presenter.loadDetail(productId);
    }
  }

  /**
   * Refreshes this screen's product once the owner is loaded, with the same product_id and
   * display_qrcode extras that onContentCreated uses.
   */
  @Override
  public final void onOwnerLoaded(Owner owner) {
    long productId = getIntent().getLongExtra("product_id", -1L);
    presenter.refreshDetail(productId, getIntent() != null ? getIntent().getBooleanExtra("display_qrcode", false) : false);
  }

  @Override
  public final void onGenericError(DexException e) {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(e);
    request.show("WarningErrorDialog");
  }

  /**
   * Both load outcomes show a ConfirmDialog under the same tag. The flag passed is false for an
   * error here and true for an empty result in showLoadEmpty.
   */
  @Override
  public final void showLoadError(DexException e) {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ConfirmDialog(presenter, false);
    request.show("GetIdCardStateDialogAdapter");
  }

  @Override
  public final void showLoadEmpty() {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ConfirmDialog(presenter, true);
    request.show("GetIdCardStateDialogAdapter");
  }

  /**
   * Error codes -2, 8, 9 and 10 get the exchange-specific dialog with the exception. Every other
   * code gets the generic ErrorDialog.
   */
  @Override
  public final void showExchangeError(ExchangeException e) {
    switch (e.getErrorCode()) {
      case -2:
      case 8:
      case 9:
      case 10: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ExchangeErrorDialog(presenter, e);
        request.show("GetVirtualTreasureInfoFailedDialogAdapter");
        break;
      }
      default: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
        break;
      }
    }
  }

  /**
   * The info is passed through the TradeStateHolder singleton, not the intent, so it must be
   * stored before ExchangeInfoActivity starts. Its result returns as request code 10016, which
   * onActivityResult turns into a detail reload on RESULT_OK.
   */
  @Override
  public final void showExchangeInfo(ExchangeInfo exchangeInfo) {
    TradeStateHolder.getInstance().exchangeInfo = exchangeInfo;

    Intent intent = new Intent(this, ExchangeInfoActivity.class);
    intent.putExtra("is_quick_exchange", false);

    startActivityForResult(intent, 10016);
  }

  @Override
  public final void showError(DexException e) {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(e);
    request.show("WarningErrorDialog");
  }

  @Override
  public final void showDataError(DexException e) {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(e);
    request.show("WarningErrorDialog");
  }

  /**
   * Code -2 shows the generic error dialog. Any other code shows a MemberTipDialog carrying the
   * exception message.
   */
  @Override
  public final void showRefreshError(DexException e) {
    switch (e.getErrorCode()) {
      case -2: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
        break;
      }
      default: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        MemberTipDialog dialog = new MemberTipDialog(presenter);
        dialog.text = e.getMessage();
        request.adapter = dialog;
        request.show("GetVirtualTreasureAuthorityFailedDialogAdapter");
        break;
      }
    }
  }

  @Override
  public final void showTimeError(DexException e) {
  }

  /**
   * Hides the token area of the share dialog, when one exists, before reporting the error.
   * showEmpty does the same hiding without a dialog.
   */
  @Override
  public final void showSaveError(DexException e) {
    if (qrCodeDialog != null && qrCodeDialog.tokenLayout != null) {
      qrCodeDialog.tokenLayout.setVisibility(View.GONE);
    }

    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(e);
    request.show("WarningErrorDialog");
  }

  /**
   * Code -2 shows the generic error dialog. Any other code shows a negative StatusDialog whose
   * message ends as the exception text.
   */
  @Override
  public final void showSubmitError(DexException e) {
    switch (e.getErrorCode()) {
      case -2: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("WarningErrorDialog");
        break;
      }
      default: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        StatusDialog dialog = new StatusDialog((BasePresenter) presenter);
        dialog.message = "";
        dialog.positive = false;
        dialog.message = e.getMessage();
        request.adapter = dialog;
        request.show("UseVoucherStateDialogAdapter");
        break;
      }
    }
  }

  /**
   * Only code -2 shows a dialog, under the INTENT_ERROR tag. Every other code shows nothing.
   */
  @Override
  public final void showQueryError(DexException e) {
    switch (e.getErrorCode()) {
      case -2: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(e);
        request.show("INTENT_ERROR");
        break;
      }
    }
  }

  /**
   * Same hand-off as showExchangeInfo, but through the quickExchangeInfo slot and with
   * is_quick_exchange set to true.
   */
  @Override
  public final void showQuickExchangeInfo(QuickExchangeInfo exchangeInfo) {
    TradeStateHolder.getInstance().quickExchangeInfo = exchangeInfo;

    Intent intent = new Intent(this, ExchangeInfoActivity.class);
    intent.putExtra("is_quick_exchange", true);

    startActivityForResult(intent, 10016);
  }

  /**
   * A multi result opens a list of authorities to pick from. A single result goes straight to
   * amount input.
   */
  @Override
  public final void showExchangeAuthority(ExchangeAuthorityResult result) {
    if (result.isMulti()) {
      DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
      AuthorityListDialogAdapter adapter = new AuthorityListDialogAdapter();
      adapter.presenter = presenter;
      adapter.authorityResult = result;
      request.adapter = adapter;
      request.show("VirtualTreasureAuthorityDialogAdapter");
    } else {
      DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
      request.adapter = new AmountInputDialog(presenter, result);
      request.show("VirtualTreasureInputAmountDialogAdapter");
    }
  }

  /**
   * Ends answer mode the same way as the question button, then shows a positive ToggleDialog.
   */
  @Override
  public final void showQuestionnaire(Questionnaire questionnaire) {
    mAnswerStateTV.setVisibility(View.GONE);
    InfoItemAdapter adapter = mInfoItemAdapter;
    adapter.answering = false;

    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    ToggleDialog dialog = new ToggleDialog(presenter);
    dialog.positive = true;
    request.adapter = dialog;
    request.show("VoteStateDialogAdapter");
  }

  /**
   * Error code 12 puts the list into answer mode instead of showing a dialog: the reminder
   * appears, answering is set, and the question rows are rebound. The range starts at the
   * ITEM_QUESTION row and spans one row per topic, so with the question at index 2 and three
   * topics, rows 2 to 4 redraw. This path needs mProduct and mInfoItemAdapter from showData. Other
   * codes show a negative ToggleDialog with the message.
   */
  @Override
  public final void showLoadError2(DexException e) {
    switch (e.getErrorCode()) {
      case 12: {
        mAnswerStateTV.setText(StringResourcesKt.getLocalizedString(R.string.products_info_remind_answer));
        mAnswerStateTV.setVisibility(View.VISIBLE);
        mInfoItemAdapter.answering = true;

        Questionnaire questionnaire = mProduct.getQuestionnaire();
        List<Topic> topics = questionnaire.getTopics();
        InfoItemAdapter adapter = mInfoItemAdapter;
        adapter.notifyItemRangeChanged(adapter.indexOfItem(InfoItemHelper.InfoItem.ITEM_QUESTION), topics.size());
        break;
      }
      default: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        ToggleDialog dialog = new ToggleDialog(presenter);
        dialog.positive = false;
        dialog.message = e.getMessage();
        request.adapter = dialog;
        request.show("VoteStateDialogAdapter");
        break;
      }
    }
  }

  /**
   * Shows the base product_info_activity_text label. A non-empty state is appended in full-width
   * brackets and colored with confirm_dialog_message_color_2. For example, state X gives the label
   * followed by （X）, with （X） passed to the span builder as the part to style. A null or empty
   * state shows the label alone.
   */
  public final void setStateText(String state) {
    if (TextUtils.isEmpty(state)) {
      mStateTV.setText(StringResourcesKt.getLocalizedString(R.string.product_info_activity_text));
      return;
    }

    state = "（" + state + "）";
    SpanBuilder spanText = SpannableHelper.from(this).build(StringResourcesKt.getLocalizedString(R.string.product_info_activity_text) + state, state);
    spanText.foregroundColor = ColorUtils.getColor(this, R.attr.confirm_dialog_message_color_2);
    SpannableString builder = spanText.create();

    mStateTV.setText(builder);
  }

  /**
   * The first three modes show a dialog for the first voucher only, and show nothing when the
   * product has no vouchers. DISPLAY_AFTER_CHOOSE ignores the voucher list, picks a chooser dialog
   * by the product's tag type, and falls back to a not-available notice.
   */
  @Override
  public final void showVoucherUse(Product product, VoucherUseType voucherUseType) {
    List<Voucher> vouchers = product.getTagsInfo().getAllVouchers();
    boolean empty = vouchers.isEmpty();

    switch (voucherUseType) {
      case DISPLAY_QRCODE: {
        if (!empty) {
          Voucher voucher = vouchers.get(0);
          DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          request.adapter = new VoucherDialogItem(voucher, presenter);
          request.show("VoucherUse");
        }
        break;
      }
      case DISPLAY_SERIAL: {
        if (!empty) {
          Voucher voucher = vouchers.get(0);
          DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          request.adapter = new VoucherLinkItem(voucher, presenter);
          request.show("VoucherUse");
        }
        break;
      }
      case DISPLAY_QRCODE_AFTER_ASK:
      case DISPLAY_SERIAL_AFTER_ASK: {
        if (!empty) {
          Voucher voucher = vouchers.get(0);
          DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          request.adapter = new VoucherAskItem(voucher, presenter);
          request.show("VoucherUse");
        }
        break;
      }
      case DISPLAY_AFTER_CHOOSE: {
        TagType tagType = product.getTagType();
        switch (tagType) {
          case HIDDEN_VOUCHER_SERIAL:
          case HIDDEN_VOUCHER_QR_CODE: {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new HiddenVoucherTabsDialog(product, presenter);
            request.show("VoucherUse");
            break;
          }
          case PHYSICAL_VOUCHER: {
            DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
            request.adapter = new PhysicalVoucherDialog(product, presenter);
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
      }
    }
  }

  public final void showFunctionUnavailable() {
    Toast.makeText(this, StringResourcesKt.getLocalizedString(R.string.payment_unlock_charge_message), Toast.LENGTH_SHORT).show();
  }

  /**
   * Logs the voucher's product id for analytics first, then shows a QR code or a serial dialog by
   * tag type. Other tag types are only logged.
   */
  @Override
  public final void showUsedVoucher(Voucher voucher) {
    AnalyticsHelper.logCommodityId("ScratchCard", String.valueOf(voucher.getProductId()));

    switch (voucher.getTagType()) {
      case HIDDEN_VOUCHER_QR_CODE: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new VoucherDialogItem(voucher, presenter);
        request.show("VoucherUse");
        break;
      }
      case HIDDEN_VOUCHER_SERIAL: {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new VoucherLinkItem(voucher, presenter);
        request.show("VoucherUse");
        break;
      }
    }
  }

  @Override
  public final void showVoucher(Voucher voucher) {
    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new StatusDialog(presenter);
    request.show("UseVoucherStateDialogAdapter");
  }

  /**
   * Closes any open dialog tagged VoucherUse before showing the status dialog, so the voucher
   * dialog does not stay behind it.
   */
  @Override
  public final void showTime(long time) {
    DialogManager.dismissByTag("VoucherUse");
    AnalyticsHelper.logFromSource("PunchVoucher", "CommodityPage");

    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new StatusDialog(presenter);
    request.show("UseVoucherStateDialogAdapter");
  }

  /**
   * Skips the progress indicator while a physical or hidden voucher select fragment is current. In
   * every other case, including no current fragment, the parent shows it.
   */
  @Override
  public final void showProgress() {
    Fragment fragment = ActivityUtils.currentFragment(this);
    if (fragment == null) {
      super.showProgress();
    } else {
      if (fragment instanceof PhysicalVoucherSelectFragment
        || fragment instanceof HiddenVoucherSelectFragment) {
      } else {
        super.showProgress();
      }
    }
  }

  @Override
  public final String getPageName() {
    return "CommodityPage";
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_product_info;
  }

  @Override
  public final int getBottomLayoutId() {
    return R.layout.action_layout_product_info;
  }

  /**
   * Binds every view, attaches click listeners, and sets up both lists and the scrolling behavior.
   * Only then does it read product_id and call refreshDetail, so productId is set before any
   * showData result is matched against it.
   */
  @Override
  public final void onContentCreated(Bundle savedInstanceState) {
    super.onContentCreated(savedInstanceState);

    mConnectLayout = findViewById(R.id.connect_layout);
    mTitleTV = findViewById(R.id.name_text);
    mAppIdTV = findViewById(R.id.appID_text);
    mPopupFrame = findViewById(R.id.popup_frame);
    mDescriptionLayout = findViewById(R.id.property_layout);
    mWallpaperIV = findViewById(R.id.product_wallpaper_image);
    mIdStampIV = findViewById(R.id.id_stamp_image);
    mProductSdv = findViewById(R.id.product_photo_image);
    mStateTV = findViewById(R.id.state_text);
    mFavoriteCB = findViewById(R.id.favorite_checkbox);
    mProductRV = findViewById(R.id.product_info_list);
    mFuncBtnRV = findViewById(R.id.action_button_list);
    mBackBtn = findViewById(R.id.bar_button_back);
    mShareBtn = findViewById(R.id.share_qrcode_button);
    mEditBtn = findViewById(R.id.popup_button);
    getIdCardButton = findViewById(R.id.id_stamp_button);
    mConnectBtn = findViewById(R.id.exchange_button);
    mIdStampRIV = findViewById(R.id.id_stamp_priview);
    mQuestionnaireLayout = findViewById(R.id.product_question_layout);
    mAnswerBtn = findViewById(R.id.product_question_button);
    mVoteBtn = findViewById(R.id.refresh_button);
    mAnswerStateTV = findViewById(R.id.questionnaire_status_text);

    mIdStampIV.setOnClickListener(new RouteClickListener(this, 6));
    mProductSdv.setOnClickListener(new RouteClickListener(this, 6));
    mBackBtn.setOnClickListener(new RouteClickListener(this, 6));
    mShareBtn.setOnClickListener(new RouteClickListener(this, 6));
    mEditBtn.setOnClickListener(new RouteClickListener(this, 6));
    getIdCardButton.setOnClickListener(new RouteClickListener(this, 6));
    mConnectBtn.setOnClickListener(new RouteClickListener(this, 6));
    mFavoriteCB.setOnClickListener(new RouteClickListener(this, 6));
    mAnswerBtn.setOnClickListener(new RouteClickListener(this, 6));
    mVoteBtn.setOnClickListener(new RouteClickListener(this, 6));
    mTitleTV.setOnClickListener(new RouteClickListener(this, 6));

    LinearLayoutManager productWLM = new LinearLayoutManager(this);
    productWLM.setOrientation(RecyclerView.VERTICAL);
    productWLM.setRecycleChildrenOnDetach(true);

    mProductRV.setLayoutManager(productWLM);

    // The function button row scrolls sideways only with more than four buttons: five scroll, four
    // stay fixed, and before any adapter is set it never scrolls.
    LinearLayoutManager funcBtnLM = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollHorizontally() {
        return mFuncBtnAdapter != null && mFuncBtnAdapter.getItemCount() > 4;
      }
    };
    funcBtnLM.setOrientation(RecyclerView.HORIZONTAL);

    mFuncBtnRV.setLayoutManager(funcBtnLM);
    DividerItemDecoration dividerDecoration = new DividerItemDecoration(ContextCompat.getDrawable(mFuncBtnRV.getContext(), R.drawable.comm_list_divider_gray));

    mFuncBtnRV.addItemDecoration(dividerDecoration);

    // Points the body's custom scrolling behavior at the function layout. Layouts without
    // coordinator params, or without that behavior, are left as they are.
    ViewGroup.LayoutParams layoutParams = ((ViewGroup) findViewById(R.id.product_connect_body)).getLayoutParams();
    if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
      if (behavior instanceof CustomScrollingViewBehavior) {
        ((CustomScrollingViewBehavior) behavior).targetViewId = R.id.product_function_layout;
      }
    }

    // -1 marks a missing extra, and the display_qrcode flag defaults to false.
    productId = getIntent().getLongExtra("product_id", -1L);
    presenter.refreshDetail(productId, getIntent() != null ? getIntent().getBooleanExtra("display_qrcode", false) : false);
  }

  public final void showShareQRCode(boolean displayWithToken) {
    // Opens only after showData has built the dialog and while it is not already showing, so
    // repeated taps or a token display cannot stack a second copy. The share button is marked
    // selected when the dialog opens.
    if (qrCodeDialog != null && !qrCodeDialog.isShowing()) {
      mShareBtn.setSelected(true);
      qrCodeDialog.graphic.setDisplayWithToken(displayWithToken);

      DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
      request.adapter = qrCodeDialog;
      request.show("DisplayShareQRCodeDialogAdapter");
    }
  }

  /**
   * Closes any open VoucherUse dialog before reporting the socket error.
   */
  @Override
  public final void showSocketError(SocketException e) {
    DialogManager.dismissByTag("VoucherUse");

    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(e);
    request.show("WarningErrorDialog");
  }

  @Override
  public final void showEmpty() {
    if (qrCodeDialog != null && qrCodeDialog.tokenLayout != null) {
      qrCodeDialog.tokenLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Codes 10010, 10012, 10016, 10021 and 10024 reload the detail only on RESULT_OK. Code 10025
   * parses the app_link_Params extra and, when parsing gives a link, shows it with the current
   * product in a ProductCardDialog. Other codes do nothing here.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      case 10010:
      case 10012:
      case 10016:
      case 10021:
      case 10024: {
        if (resultCode != RESULT_OK) {
          return;
        }

        presenter.loadDetail(getIntent().getLongExtra("product_id", -1L));
        break;
      }
      case 10025: {
        // A null data intent leads to parsing an empty string, and the dialog is shown only when
        // parse returns a non-null link.
        String params = data != null ? data.getStringExtra("app_link_Params") : "";
        LinkInfoVendorShowing linkProduct = LinkInfoVendorShowing.parse(params);
        if (linkProduct != null) {
          linkProduct.setProduct(mProduct);

          DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          ProductCardDialog dialog = new ProductCardDialog();
          dialog.presenter = presenter;
          dialog.linkInfo = linkProduct;
          request.adapter = dialog;
          request.show("UseCouponDialogAdapter");
        }
        break;
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    ToggleManager.getInstance().unregister(favoriteToggleListener);
  }

  @Override
  public final void onResume() {
    super.onResume();

    ToggleManager.getInstance().register(favoriteToggleListener);
  }
}
