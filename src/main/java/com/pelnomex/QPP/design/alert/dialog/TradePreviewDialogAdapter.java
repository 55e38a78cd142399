/*
 * Shows a confirmation preview of a pending trade and, on confirm, submits it. onViewReady fills
 * the title, the product or NFT image, the target account, the amount, the info row and the
 * voucher list from the TradeInfo, and returns early for NFT trades after showing their price.
 * onClick routes taps by view id: image taps open the photo browser and the voucher count toggles
 * the list. Confirm shows loading, then either sends a socket packet for authorized trades or zips
 * an optional ID-card image upload with the trade submission, and dismisses without waiting for
 * the result.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.ConfigurableDialogFragment.DialogConfig;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.retrofit.DexRetrofit;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.request.item.ItemUpdateIndividualImageBody;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.enums.PossessStatus;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.FlowableOnErrorReturn;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import app.trade.ErrorMessageMapper;
import app.trade.ItemImageUpdateMapper;
import app.trade.RoomTradeSubscriber;
import app.trade.TradeActionHandler;
import com.bumptech.glide.Glide;
import app.trade.TradeSocketHandler;
import app.trade.TradeSubmitEmitter;

import app.trade2.ProductPresenter;
import androidx.core.content.ContextCompat;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class TradePreviewDialogAdapter extends DialogConfig implements View.OnClickListener {
    /**
     * Supplies repository, whose loading state and result handling the confirm path uses.
     */
    public final MemberPresenter presenter;
    public final TradeInfo tradeInfo;

    /**
     * Used only in the NFT price text, and only when no free charge applies.
     */
    public final long price;

    /**
     * Set in onViewReady; the voucher-count click reads voucherList, so it depends on onViewReady
     * having run.
     */
    public Button confirmButton;
    public HorizonTitleContentItemView infoItem;
    public RecyclerView voucherList;

    /**
     * An inner class, so it reads this dialog's tradeInfo when binding rows.
     */
    public final TradePreviewVouchersAdapter vouchersAdapter = new TradePreviewVouchersAdapter();
    /**
     * Receives this dialog and is attached to the retrieval checkbox.
     */
    public final PreviewCheckedListener checkListener = new PreviewCheckedListener(this);

    public TradePreviewDialogAdapter(MemberPresenter presenter, TradeInfo tradeInfo, long price) {
        this.presenter = presenter;
        this.tradeInfo = tradeInfo;
        this.price = price;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.trade_preview_dialog_adapter_2;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        TradeInfo tradeInfo = this.tradeInfo;
        // Views registered as listeners but without a case here, such as layoutVouchers, fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.closeBtn: dismissDialog(); break;
            case R.id.imgPhoto:
            case R.id.imgNFT: {
                // A trade without a photo ignores the tap.
                Photo photo = tradeInfo.getPhoto();
                if (photo != null) {
                    PhotoBrowserActivity.open(v, photo);
                }
            } break;
            case R.id.imgIdCard: {
                // Wraps the raw ID-card bytes as a BYTES photo whose key is their Arrays.toString
                // text, e.g. the bytes 1 and 2 give the key "[1, 2]".
                byte[] b = tradeInfo.getIdCardPhoto();
                String text = Arrays.toString(tradeInfo.getIdCardPhoto());
                Photo photo = new Photo();
                photo.key = text;
                photo.kind = Photo.DataKind.BYTES;
                photo.data = b;
                PhotoBrowserActivity.open(v, photo);
            } break;
            case R.id.confirmButton: {
                ProductPresenter repository = presenter.repository;
                // Loading is shown before dispatch, and the same repository is passed to whichever
                // handler receives the result.
                repository.showViewLoading();
                if (tradeInfo.isTradeByAuthorize()) {
                    // The write order below defines the packet body: product ID, target UID,
                    // amount, then tag keys.
                    PacketBuffer packet = PacketBuffer.createRequest(3, 3);
                    packet.writeLong(tradeInfo.getProductID());
                    packet.writeLong(tradeInfo.getTargetUid());
                    packet.writeLong(tradeInfo.getAmount());
                    packet.writeStringList(tradeInfo.getTagKeys());
                    TradeSocketHandler handler = new TradeSocketHandler(repository, tradeInfo);
                    SocketHelper.sendPacket(packet, handler);
                } else {
                    // Without ID-card bytes this one-item source is zipped instead, so the
                    // submission still goes ahead.
                    Flowable idCardErrorMsg = Flowable.just("");
                    byte[] b = tradeInfo.getIdCardPhoto();
                    if (b != null){

                        // Uploads the ID-card image for this product and target and maps the
                        // response through ItemImageUpdateMapper. Any error is turned into a
                        // normal item by ErrorMessageMapper, so a failed upload does not end the
                        // zip with an error.
                        Flowable idCardResult = DexRetrofit.asApi(ItemApi.class)
                                .updateIndividualImage(ItemUpdateIndividualImageBody.create(tradeInfo.getProductID(), tradeInfo.getTargetUid(), b));
                        Flowable mappedResult =
                                new FlowableMap<>(idCardResult, new ItemImageUpdateMapper());
                        idCardErrorMsg = new FlowableOnErrorReturn<>(mappedResult, new ErrorMessageMapper());

                    }
                    // zip pairs the first item of each source and passes both to
                    // TradeActionHandler; the work runs on the computation scheduler and results
                    // arrive on the main thread. The repository must implement TransactionSyncer,
                    // or the cast throws ClassCastException.
                    Flowable.zip(idCardErrorMsg, Flowable.create(new TradeSubmitEmitter(tradeInfo), BackpressureStrategy.BUFFER), new TradeActionHandler(tradeInfo, 0))
                            .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RoomTradeSubscriber((app.trade.TransactionSyncer) repository));
                }
                // Dismisses right after dispatch; the outcome goes to the socket handler or the
                // subscriber, not to this dialog.
                dismissDialog();
            } break;
            case R.id.tvVoucherCount: {
                // Selected state also serves as expanded state: selected shows the list and
                // unselected hides it.
                v.setSelected(!v.isSelected());
                voucherList.setVisibility(v.isSelected() ? View.VISIBLE : View.GONE);
            } break;
        }
    }

    @Override
    public final void setSize(int width, int height) {
        // The incoming size is ignored in favour of screen fractions, e.g. a 1080 by 2340 screen
        // gives 942 by 1942 pixels after rounding.
        int pWidth = Math.round(ScreenUtils.getScreenWidth() * 0.872F);
        int pHeight = Math.round(ScreenUtils.getScreenHeight() * 0.83F);
        applyLayoutParams(pWidth, pHeight);
    }

    @Override
    public final void onViewReady(View view) {
        // Inflates the info section into layoutInfo and attaches it before the lookups below run,
        // so views it holds can be found from view.
        LayoutInflater.from(getHostActivity()).inflate(R.layout.trade_preview_dialog_adapter_3, (ViewGroup) findDialogView(R.id.layoutInfo), true);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvProductName = view.findViewById(R.id.tvProductName);
        ImageView closeBtn = view.findViewById(R.id.closeBtn);
        ShapeableImageView imgPhoto = view.findViewById(R.id.imgPhoto);
        ShapeableImageView imgNFT = view.findViewById(R.id.imgNFT);
        ShapeableImageView imgIdCard = view.findViewById(R.id.imgIdCard);
        HorizonTitleContentItemView productNameItem = view.findViewById(R.id.productNameItem);
        HorizonTitleContentItemView accountItem = view.findViewById(R.id.accountItem);
        HorizonTitleContentItemView amountItem = view.findViewById(R.id.amountItem);
        infoItem = view.findViewById(R.id.infoItem);
        voucherList = view.findViewById(R.id.voucherList);
        confirmButton = view.findViewById(R.id.confirmButton);
        TextView tvPrice = view.findViewById(R.id.tvPrice);

        ConstraintLayout layoutVouchers = view.findViewById(R.id.layoutVouchers);
        TextView tvTradeVoucherHint = view.findViewById(R.id.tvTradeVoucherHint);
        TextView tvVoucherCount = view.findViewById(R.id.tvVoucherCount);
        CheckBox cbUseRetrieval = view.findViewById(R.id.cbUseRetrieval);

        closeBtn.setOnClickListener(this);
        cbUseRetrieval.setOnCheckedChangeListener(checkListener);

        view.findViewById(R.id.closeBtn).setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        layoutVouchers.setOnClickListener(this);
        tvVoucherCount.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        imgNFT.setOnClickListener(this);
        imgIdCard.setOnClickListener(this);

        Target.Kind targetKind = tradeInfo.getKind();
        // The target's user must be non-null; its name, account and verify icon fill the account
        // row.
        User user = tradeInfo.getTarget().getUser();

        tvTitle.setText(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_text_2));

        Product product = tradeInfo.getProduct();
        NFT nft = tradeInfo.getNft();

        // The checkbox label depends on whether retrieval is on; checkListener handles later
        // changes.
        cbUseRetrieval.setText(StringResourcesKt.getLocalizedString(tradeInfo.isUseRetrieval() ? R.string.trade_preview_dialog_adapter_text_4 : R.string.trade_preview_dialog_adapter_text_3));

        tvProductName.setText(tradeInfo.isNftTrade() ? nft.getName() : product.getDisplayTransactionInfoName());

        // Official accounts show their name, and all others show their contact display name.
        String nickname = user.isOfficial() ? user.getName() : user.getDisplayNameForContact();
        // The account is the localized prefix plus the public ID for PUBLIC_ID targets, and the
        // phone number for every other kind; the row reads account, a space, then nickname.
        String account = targetKind == Target.Kind.PUBLIC_ID ?
                StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_string) + user.getDisplayPublicID() :
                user.getDisplayPhone();

        accountItem.setContentText(account + " " + nickname);
        accountItem.setLeftIcon(user.getVerifyKind().getDrawableRes());

        // NFT trades show only the NFT image and the price line and then return, so everything
        // below runs only for product trades and reads product without a null check.
        if (tradeInfo.isNftTrade()) {

            ProductUtils.loadNftPhoto(nft, imgNFT, true);
            imgNFT.setVisibility(View.VISIBLE);
            imgPhoto.setVisibility(View.GONE);
            tvPrice.setVisibility(View.VISIBLE);

            // A free charge shows the free-charge string formatted with 1; otherwise price and the
            // token name fill the price string.
            String text = tradeInfo.isUseFreeCharge() ?
                    String.format(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_text_5), 1) :
                    String.format(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_string_2), price, "Example Token");

            tvPrice.setText(text);
            tvPrice.setTextColor(ColorUtils.getAttrColor(Objects.requireNonNull(getHostActivity()), tradeInfo.isUseFreeCharge() ? R.attr.custom_result_dialog_adapter_color : R.attr.confirm_dialog_message_color_2));
            return;
        }

        ProductKind productKind = product.getKind();
        ProductUtils.loadProductPhoto(product, imgPhoto);

        // ID-card trades show the card image only when its bytes exist, and fill the info row only
        // when the content is non-empty.
        if (product.getKind() == ProductKind.ID_CARD) {
            byte[] bytes = tradeInfo.getIdCardPhoto();
            if (bytes != null) {
                imgIdCard.setVisibility(View.VISIBLE);
                Glide.with(getHostActivity()).load(bytes).into(imgIdCard);
            }
            final String keyName = StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_key_name);
            final String keyValue = tradeInfo.getContent();
            if (!TextUtils.isEmpty(keyValue)) {
                infoItem.setTitleText(keyName);
                infoItem.setContentAutoLinkMask(0);
                infoItem.setContentText(keyValue);
            }
        }

        ProductSubKind subKind = product.getSubKind();
        // Hidden vouchers take their icon from the sub-kind; every other kind uses its own
        // drawable.
        int iconRes = productKind == ProductKind.HIDDEN_VOUCHER ? subKind.getIconRes() : productKind.getDrawableRes();
        productNameItem.setLeftIcon(iconRes);

        SystemProductKind systemProductKind = product.getSystemProductKind();
        String kindValue = product.getDisplayKindValueForInfo();
        // NORMAL system products are labelled by their numeric ID, e.g. ID 42 gives "42"; all
        // others use the kind's display name.
        String kindName = systemProductKind == SystemProductKind.NORMAL ? String.valueOf(product.getId()) : productKind.getDisplayName();

        productNameItem.setCombinedText(kindValue, kindName);

        // DIGIT_PRODUCT hides the amount only when its status is COLLECTION and its tag type is
        // one of the three voucher tags. ID_CARD products, and physical or hidden vouchers in
        // COLLECTION, leave the amount row unset. Every other case shows the amount, formatted
        // with the product's float position.
        long amount;
        if (productKind == ProductKind.DIGIT_PRODUCT) {
            TagType tagType = product.getTagType();
            PossessStatus productStatus = product.getStatus();
            if (productStatus != PossessStatus.COLLECTION || (tagType != TagType.HIDDEN_VOUCHER_QR_CODE && tagType != TagType.HIDDEN_VOUCHER_SERIAL && tagType != TagType.PHYSICAL_VOUCHER)) {
                amount = tradeInfo.getAmount();
                amountItem.setContentText(NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount));
            }
        } else if (productKind == ProductKind.ID_CARD || ((productKind == ProductKind.PHYSICAL_VOUCHER || productKind == ProductKind.HIDDEN_VOUCHER) && product.getStatus() == PossessStatus.COLLECTION)) {
        } else {
            amount = tradeInfo.getAmount();
            amountItem.setContentText(NumberFormatUtils.longToDecimalString(product.getDefineFloatPosition(), amount));
        }

        // getVouchers must return a non-null list; the voucher section is made visible only when
        // the list has items.
        List<Voucher> vouchers = tradeInfo.getVouchers();
        if (!vouchers.isEmpty()) {
            // The hint comes from the first voucher's tag type and is used for the whole list.
            TagType tagType = vouchers.get(0).getTagType();

            layoutVouchers.setVisibility(View.VISIBLE);
            tvTradeVoucherHint.setText(tagType.getTitle());
            tvVoucherCount.setText(String.format(StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_text), vouchers.size()));
            tvVoucherCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_button_expand, 0);
            tvVoucherCount.setSelected(true);//交易时，只要有凭证的，默认将凭证内容展开

            // The adapter is attached only here, so the list has no adapter for trades without
            // vouchers.
            voucherList.setAdapter(vouchersAdapter);
            vouchersAdapter.setItems(vouchers);
        }

        // Physical vouchers that are self-made or traded by authorization show their content in
        // the info row, titled with the kind's display name.
        if (productKind == ProductKind.PHYSICAL_VOUCHER && (product.isSelfMade() || tradeInfo.isTradeByAuthorize())) {

            final String keyName = ProductKind.PHYSICAL_VOUCHER.getDisplayName();
            final String keyValue = tradeInfo.getContent();

            if (!TextUtils.isEmpty(keyValue)) {
                infoItem.setTitleText(keyName);
                infoItem.setContentAutoLinkMask(0);
                infoItem.setContentText(keyValue);
            }
        }

        if (product.isFunOneTicket()) {
            // Fun-one tickets get a vertical divider between rows, with includeLast set.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(ContextCompat.getDrawable(voucherList.getContext(), R.drawable.bg_tag_divider_vertical_4dp));
            itemDecoration.includeLast = true;
            voucherList.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Binds voucher rows for the preview list; the layout of each row depends on whether the
     * trade's product is a fun-one ticket.
     */
    public class TradePreviewVouchersAdapter extends SimpleListAdapter<Voucher> {

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            Voucher voucher = getItem(position);
            if (holder instanceof VoucherViewHolder) {
                VoucherViewHolder viewHolder = (VoucherViewHolder) holder;
                View iconView = viewHolder.iconView;
                TextView numberText = viewHolder.numberText;
                TextView valueText = viewHolder.valueText;
                // The number comes from indexOf rather than from position, so equal vouchers share
                // the number of the first match.
                int index = items.indexOf(voucher);

                // Both branches reset visibility and margin because recycled holders keep the
                // settings of the row they showed before.
                if (tradeInfo.getProduct().isFunOneTicket()) {
                    iconView.setVisibility(View.GONE);
                    numberText.setVisibility(View.GONE);

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
                    params.setMarginStart(0);

                    valueText.setText(voucher.getDisplayFunOneValue(valueText.getContext()));
                } else {
                    iconView.setVisibility(View.VISIBLE);
                    numberText.setVisibility(View.VISIBLE);
                    // Numbers are zero-padded to three digits, e.g. index 0 gives "001" and index
                    // 1233 gives "1234", since leftPad never truncates.
                    numberText.setText(StringUtils.leftPad(String.valueOf(index + 1), 3, "0"));

                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) valueText.getLayoutParams();
                    params.setMarginStart(valueText.getResources().getDimensionPixelOffset(R.dimen.trade_preview_dialog_adapter_dimension_pixel_offset));
                    valueText.setText(voucher.getDisplayValue());
                }
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_preview_dialog_adapter, parent, false);
            return new VoucherViewHolder(itemView);
        }

        public final class VoucherViewHolder extends RecyclerView.ViewHolder {

            public final ImageFilterView iconView;
            public final TextView numberText;
            public final TextView valueText;

            public VoucherViewHolder(@NonNull View itemView) {
                super(itemView);

                iconView = itemView.findViewById(R.id.iconView);
                numberText = itemView.findViewById(R.id.numberText);
                valueText = itemView.findViewById(R.id.valueText);

                // Auto-linking is off and the copy button is hidden for every row, so values show
                // as plain text.
                valueText.setAutoLinkMask(0);

                View button = itemView.findViewById(R.id.copyBtn);
                button.setVisibility(View.GONE);
            }
        }
    }
}
