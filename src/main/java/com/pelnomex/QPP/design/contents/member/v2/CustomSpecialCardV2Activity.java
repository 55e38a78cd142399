/*
 * Shows one special card product by its ID: a product image, public ID, favorite state,
 * identify-card access, a list of info items and display, collect, link, share and edit actions.
 * onContentCreated reads product_id from the intent, binds the views and listeners and asks the
 * presenter to load the detail; onOwnerLoaded asks again. The product arrives in bindData, which
 * stores it and rebuilds the list, share dialog and edit popup, while updateDisplayState switches
 * the views between displayed and not displayed. Clicks go through onClick, which acts only once
 * the product or the built dialogs exist, and favorite results come back through mToggleListener,
 * registered in onResume and unregistered in onDestroy.
 */
package com.pelnomex.QPP.design.contents.member.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.LoginFinishSubscriber;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.listeners.ActivityLaunchClickListener;
import app.state.PendingIdHolder;
import app.state.PunchTicketVerifyHolder;
import app.state.ToggleManager;
import app.trade2.MemberCardSubscriber;
import app.trade2.ProductDisplayEmitter;
import app.trade2.ProductPresenter;
import app.trade2.UserOrProductSelector;
import popup.PopupBuilder;
import popup.PopupFactory;
import popup.PopupManager;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.ConfirmDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.IdentifyCardDialog;
import com.pelnomex.QPP.design.alert.popup.EditProductPopupAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemHelper;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import specialcard.CustomSpecialCardV2View;
import com.pelnomex.QPP.design.alert.dialog.ProductQrCodeDialog;


import io.reactivex.BackpressureStrategy;

import java.text.MessageFormat;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;

/**
 * desc   : 自定义特珠卡
 */
public class CustomSpecialCardV2Activity extends ConnectConsoleActivity<MemberPresenter> implements CustomSpecialCardV2View {
    public Button mBackBtn;
    public Button mShareBtn;
    public Button mEditBtn;
    public FrameLayout mAnchorView;
    public CheckBox mFavoriteCb;
    public TextView mIdText;
    public Button mIdCardBtn;
    public ImageView mQrCodeImage;
    public TextView mOnDisplayText;
    public Button mCollectBtn;
    public TextView mOffDisplayText;
    public RecyclerView mInfoList;
    public Button mLinkBtn;
    public Button mSpecialRevokeBtn;
    /**
     * Both adapters are null until bindData runs and are rebuilt on every bind, so share and edit
     * use the latest product and do nothing before it loads.
     */
    public ProductQrCodeDialog mShareDialogAdapter;
    public EditProductPopupAdapter mEditPopupAdapter;
    /**
     * Set only in bindData; each action that needs it checks for null, so clicks before the first
     * load are ignored.
     */
    public Product product;
    /**
     * Read from the product_id extra, -1 when the extra is missing, and used by the toggle
     * listener to ignore other products.
     */
    public long productId;

    /**
     * Static entry that forwards a view click into the private onClick.
     */
    public static void dispatchClick(CustomSpecialCardV2Activity activity, View view) {
        activity.onClick(view);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_get_id_card:
                if (product != null) {
                    IdentifyCard idCard = product.getIdentifyCard();
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    // The dialog gets the card from product.getIdentifyCard(), while bindData
                    // decides the button's visibility from the tags info card.
                    request.adapter = new IdentifyCardDialog(presenter, idCard);
                    request.show("GetIdCardDialogAdapter");
                }
                break;
            case R.id.btn_toggle_favorite:
                // The checkbox is then set by mToggleListener when the FAVORITE_PRODUCT toggle for
                // this product arrives, along with a result toast.
                if (product != null) presenter.toggleFavoriteProduct(product);
                break;
            case R.id.btn_edit:
                if (mEditPopupAdapter == null) break;
                // The edit button stays selected while the popup is open; the dismiss listener
                // clears it.
                mEditBtn.setSelected(true);
                PopupBuilder builder = PopupManager.newBuilder(mEditPopupAdapter);
                builder.outsideTouchable = true;
                builder.enterAnimation = R.anim.anim_pop_menu_show;
                builder.exitAnimation = R.anim.anim_pop_menu_dismiss;
                builder.dismissListener = () -> mEditBtn.setSelected(false);
                // The popup drops down from a popup created on mAnchorView, using the menu show
                // and dismiss animations.
                builder.showDropDown(PopupFactory.createPopup(mAnchorView));
                break;
            case R.id.btn_share:
                if (mShareDialogAdapter == null) break;
                mShareBtn.setSelected(true);
                // A second tap while the dialog is open only reselects the button; before showing,
                // token display is turned off on the dialog's graphic.
                if (!mShareDialogAdapter.isShowing()) {
                    mShareDialogAdapter.graphic.setDisplayWithToken(false);
                    DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
                    request.adapter = mShareDialogAdapter;
                    request.show("DisplayShareQRCodeDialogAdapter");
                }
                break;
            case R.id.btn_self_display:
                if (product != null) {
                    // This local presenter shadows the field: it is the repository presenter,
                    // which shows loading and is handed to the subscriber.
                    ProductPresenter presenter = this.presenter.repository;
                    presenter.showViewLoading();
                    // The product is mapped through UserOrProductSelector(1) on a computation
                    // thread and delivered to LoginFinishSubscriber on the main thread.
                    Flowable productSource = Flowable.just(product);
                    UserOrProductSelector selector = new UserOrProductSelector(1);
                    new FlowableMap<>(productSource, selector).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LoginFinishSubscriber(presenter));
                }
                break;
            case R.id.btn_go_to_collect:
                if (product != null) {
                    ProductPresenter presenter = this.presenter.repository;
                    presenter.showViewLoading();
                    // ProductDisplayEmitter emits on a computation thread with a buffering
                    // backpressure strategy, and MemberCardSubscriber consumes the items on the
                    // main thread.
                    Flowable.create(new ProductDisplayEmitter(product), BackpressureStrategy.BUFFER)
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MemberCardSubscriber(presenter, 0));
                }
                break;
            case R.id.btn_link_to_product:
                if (product != null) {
                    ExternalLink externalLink = product.getExternalLink();
                    // Opens the product's external link, passing the creator ID and true to the
                    // repository presenter.
                    presenter.repository.openAppOrLink(externalLink, product.getCreatorID(), true);
                }
                break;
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_custom_special_card_v2;
    }

    @Override
    public final int getBottomLayoutId() {
        return R.layout.view_bottom_bar;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        productId = getIntent().getLongExtra("product_id", -1L);
        // find view
        mBackBtn = findViewById(R.id.btn_back);
        mShareBtn = findViewById(R.id.btn_share);
        mEditBtn = findViewById(R.id.btn_edit);
        mAnchorView = findViewById(R.id.edit_anchor);
        mFavoriteCb = findViewById(R.id.btn_toggle_favorite);
        mIdText = findViewById(R.id.tv_product_id);
        mIdCardBtn = findViewById(R.id.btn_get_id_card);
        mQrCodeImage = findViewById(R.id.iv_qr_code);
        mOnDisplayText = findViewById(R.id.tv_product_on_display);
        mCollectBtn = findViewById(R.id.btn_go_to_collect);
        mOffDisplayText = findViewById(R.id.tv_product_off_display);
        mInfoList = findViewById(R.id.rv_info_list);
        // A vertical list whose children are recycled when it detaches, so their views can return
        // to the view pool.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setRecycleChildrenOnDetach(true);
        mInfoList.setLayoutManager(manager);
        mLinkBtn = findViewById(R.id.btn_link_to_product);
        mSpecialRevokeBtn = findViewById(R.id.btn_self_display);

        // Each action view gets its own ActivityLaunchClickListener built with index 5; the ID
        // text, QR image and display texts get no listener.
        mBackBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mShareBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mEditBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mFavoriteCb.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mIdCardBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mCollectBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mLinkBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        mSpecialRevokeBtn.setOnClickListener(new ActivityLaunchClickListener(this, 5));
        // Loads with productId even when it is -1 because the extra was missing.
        presenter.loadDetail(productId);
    }

    @Override
    public final void bindData(Object data) {
        product = ((Product) data);

        // Only a preloaded product gets its photo loaded into the QR image view here.
        if (product.isPreLoad())
            ProductUtils.loadProductPhoto(product, mQrCodeImage);
        // Collect is enabled only for COLLECTION display status; its visibility is set separately
        // in updateDisplayState.
        boolean canCollect = product.getDisplayStatus() == PossessStatus.COLLECTION;
        mCollectBtn.setEnabled(canCollect);
        // text
        mIdText.setText(MessageFormat.format("{0}{1}", StringResourcesKt.getLocalizedString(R.string.fmt_public_id),
                String.valueOf(product.getId())));
        // The ID label above passes the ID as a string, so MessageFormat applies no number
        // grouping (1234567 stays 1234567, not 1,234,567), and the localized prefix is an
        // argument, so braces or quotes in it are not read as pattern syntax.
        mFavoriteCb.setChecked(product.isFavorite());
        IdentifyCard idCard = product.getTagsInfo().getIdentifyCard();
        // The identify-card button is shown only when the tags info card allows fetching.
        mIdCardBtn.setVisibility(idCard.isFetchVisible() ? View.VISIBLE : View.GONE);
        // list helper
        mInfoList.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        InfoItemAdapter adapter = InfoItemHelper.createAdapter(presenter, product, mInfoList.getRecycledViewPool());
        mInfoList.setAdapter(adapter);
        // share dialog
        mShareDialogAdapter = new ProductQrCodeDialog(product, presenter);
        mEditPopupAdapter = new EditProductPopupAdapter(product, presenter);
        // The edit button is hidden when the popup has no items, e.g. an item count of zero leaves
        // it gone.
        mEditBtn.setVisibility(mEditPopupAdapter.getItemCount() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void updateDisplayState(Product product) {
        // Displayed: the on-display text, off-display text and revoke button are shown, and
        // collect, the info list and the link are hidden. Not displayed: the reverse.
        boolean haveDisplayed = product.isDisplaying();
        mOnDisplayText.setVisibility(haveDisplayed ? View.VISIBLE : View.GONE);
        mCollectBtn.setVisibility(haveDisplayed ? View.GONE : View.VISIBLE);
        mOffDisplayText.setVisibility(haveDisplayed ? View.VISIBLE : View.GONE);
        mInfoList.setVisibility(haveDisplayed ? View.GONE : View.VISIBLE);
        mSpecialRevokeBtn.setVisibility(haveDisplayed ? View.VISIBLE : View.GONE);
        mLinkBtn.setVisibility(haveDisplayed ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToggleManager.getInstance().unregister(mToggleListener);
        // These holders and PendingIdHolder are shared through getInstance and outlive this
        // screen; resetting their IDs to -1 and the verify to null keeps this card's values from
        // carrying over.
        PunchTicketVerifyHolder verifyHolder = PunchTicketVerifyHolder.getInstance();
        verifyHolder.verifyId = -1L;
        verifyHolder.punchTicketVerify = null;
        PendingIdHolder.getInstance().pendingId = -1L;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the unregister call in onDestroy.
        ToggleManager.getInstance().register(mToggleListener);
    }

    @Override
    public final void showToast() {
        Toast.makeText(this, StringResourcesKt.getLocalizedString(R.string.msg_operation_success),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showDataError(DexException exception) {
        // Data errors and showErrorDialog both show ErrorDialog under the same WarningErrorDialog
        // tag.
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(exception);
        request.show("WarningErrorDialog");
    }

    @Override
    public final void showIdCardState() {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        // Success and failure of the identify-card state both use ConfirmDialog under one tag and
        // differ only in the true or false flag.
        request.adapter = new ConfirmDialog(presenter, true);
        request.show("GetIdCardStateDialogAdapter");
    }

    @Override
    public final void showIdCardStateError(DexException exception) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ConfirmDialog(presenter, false);
        request.show("GetIdCardStateDialogAdapter");
    }

    @Override
    public final void showErrorDialog(DexException exception) {
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = new ErrorDialog(exception);
        request.show("WarningErrorDialog");
    }
    /**
     * Declared after the methods, but as a field initializer it is built during construction, so
     * it exists before onResume registers it.
     */
    public final ToggleManager.ToggleListener<Toggle> mToggleListener = new ToggleManager.ToggleListener<Toggle>() {
        @Override
        public final void onToggle(Toggle toggle) {
            switch (toggle.getType()) {
                case FAVORITE_PRODUCT:
                    // Only a toggle of this screen's product is shown here.
                    if (((Product) toggle.findFirst()).getId() != productId) break;
                    // ADD toasts msg_product_favorite and checks the box; any other operation
                    // toasts msg_product_unfavorite and unchecks it.
                    Toggle.Operation op = toggle.getOperation();
                    int msgId = op == Toggle.Operation.ADD ? R.string.msg_product_favorite : R.string
                            .msg_product_unfavorite;
                    Toast.makeText(CustomSpecialCardV2Activity.this, msgId, Toast.LENGTH_SHORT).show();
                    if (mFavoriteCb != null) mFavoriteCb.setChecked(op == Toggle.Operation.ADD);
                    break;
            }
        }
    };

    @Override
    public final void onOwnerLoaded(Owner owner) {
        //获取选中产品id，加载产品数据
        long productId = getIntent().getLongExtra("product_id", -1L);
        // Reloads the detail each time an owner is loaded, reading the ID again from the intent
        // instead of the productId field.
        presenter.loadDetail(productId);
    }
}
