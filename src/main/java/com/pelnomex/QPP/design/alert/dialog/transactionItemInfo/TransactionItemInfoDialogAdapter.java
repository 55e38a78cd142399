/*
 * Fills the general item-info dialog with rows for the product, its creator, the description,
 * ID-card details, vouchers and a questionnaire, plus favorite and stay buttons. onViewReady()
 * runs the base setup first, then finds the rows in the inflated content layout and chooses which
 * to fill from the receipt's transaction kind, system kind and product kind. One RecyclerView
 * shows either the voucher list or, if a questionnaire exists, the questionnaire topics, because
 * the questionnaire adapter is set last. A favorite toggle listener is registered in onViewReady()
 * and removed in onDismissed(), and it updates the favorite button when the shown product's state
 * changes.
 */
package com.pelnomex.QPP.design.alert.dialog.transactionItemInfo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ToggleManager;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.others.PaddingItemDecoration;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.design.tags.TagListParentActivity;
import uiutils.ScreenUtils;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.beans.toggles.ToggleFavoriteProduct;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;
import com.pelnomex.QPP.widget.TransactionItemInfoBtn;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import androidx.core.content.ContextCompat;
import uiutils.ColorUtils;

public final class TransactionItemInfoDialogAdapter extends TransactionItemInfoBaseDialog {
    /**
     * Set from the product in onViewReady(); VoucherListAdapter and the list decoration read it to
     * choose the one-ticket layout.
     */
    public boolean funOneTicket;
    //基本資訊
    public HorizonTitleContentItemView productInfoItem;
    public HorizonTitleContentItemView creatorItem;
    public HorizonTitleContentItemView descriptionItem;
    //身份卡資訊
    public HorizonTitleContentItemView publisherItem;
    public HorizonTitleContentItemView activeTimeItem;
    public HorizonTitleContentItemView expireTimeItem;
    public HorizonTitleContentItemView annotationItem;
    //憑證資訊
    public HorizonTitleContentItemView voucherItem;
    /**
     * Shared by vouchers and questionnaire topics; whichever adapter is set last is the one shown.
     */
    public RecyclerView voucherList;
    //按鈕
    public TransactionItemInfoBtn favoriteButton;
    public TransactionItemInfoBtn stayButton;

    public TransactionItemInfoDialogAdapter(MemberPresenter presenter, Receipt receipt,Sundry.Player player) {
        super(presenter, receipt,player);
        funOneTicket = false;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_container_transaction_item_info;
    }

    @Override
    public final void onDismissed() {
        // Pairs with the register call in onViewReady() so the listener stops receiving favorite
        // toggles after the dialog closes.
        ToggleManager.getInstance().unregister(toggleListener);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(final View v) {
        // Handles only the stay and favorite buttons; every other id goes to the base handler for
        // photos and the more button.
        switch (v.getId()) {
            case R.id.transaction_item_info_stay: {
                // Appends the stay action to the product's share URL and opens it through the
                // presenter.
                this.presenter.openUrl(receipt.getProduct().getShareInfoUrl().concat("&action=stay"));
                break;
            }
            case R.id.transaction_item_info_favorite: {
                // The result comes back later through toggleListener rather than from this call.
                this.presenter.toggleFavoriteProduct(getSundry().getProduct());
                break;
            }
            default: {
                super.onClick(v);
                break;
            }
        }
    }

    @Override
    public final void onViewReady(View dialogView) {
        // Must run first: it inflates the content layout that the findDialogView() lookups below
        // depend on.
        super.onViewReady(dialogView);
        // Registered only for ToggleFavoriteProduct, which is what allows toggleListener to cast
        // its toggle to that type.
        ToggleManager.getInstance().register(toggleListener, ToggleFavoriteProduct.class);
        // 按鈕
        // ------------------------
        stayButton = dialogView.findViewById(R.id.transaction_item_info_stay);
        favoriteButton = dialogView.findViewById(R.id.transaction_item_info_favorite);
        // 憑證列表
        voucherList = dialogView.findViewById(R.id.recycler);
        // 基本資訊
        // ------------------------
        productInfoItem = findDialogView(R.id.transaction_item_info_item_product);
        creatorItem = findDialogView(R.id.transaction_item_info_item_creator);
        descriptionItem = findDialogView(R.id.transaction_item_info_item_description);
        // 身份卡資訊
        // ------------------------
        publisherItem = findDialogView(R.id.transaction_item_info_item_publisher);
        activeTimeItem = findDialogView(R.id.transaction_item_info_item_active_time);
        //啟用期限
        expireTimeItem = findDialogView(R.id.transaction_item_info_item_expire_time);
        annotationItem = findDialogView(R.id.transaction_item_info_item_annotation);
        // 憑證資訊
        // ------------------------
        voucherItem = findDialogView(R.id.transaction_item_info_item_voucher);
        // setAutoLink資訊
        // ------------------------
        productInfoItem.setAutoLink(false);
        creatorItem.setAutoLink(false);
        publisherItem.setAutoLink(false);
        activeTimeItem.setAutoLink(false);
        expireTimeItem.setAutoLink(false);
        annotationItem.setAutoLink(false);
        voucherItem.setAutoLink(false);
        // setOnClickListener 按鈕
        // ------------------------
        favoriteButton.setOnClickListener(this);
        stayButton.setOnClickListener(this);
        // 資訊
        // ------------------------
        final Product product = getSundry().getProduct();
        final TransactionKind txKind = receipt.getKind(); // 轉贈或收受
        final SystemProductKind systemKind = receipt.getSystemProductKind();       // 產品系統的主要類型
        final ProductKind productKind = getSundry().getProductKind();         // 產品分類
        final User creator = product.getCreator();
        // 其他條件
        // ------------------------
        final boolean creatorFlag = txKind == TransactionKind.CREATE; // 創造
        this.funOneTicket = product.isFunOneTicket(); // 同票多
        final VoucherListAdapter voucherListAdapter = new VoucherListAdapter();
        final List<Voucher> vouchers = getSundry().getVouchers();
        final Questionnaire questionnaire = receipt.getQuestionnaire();
        // Any questionnaire type other than NONE changes the description title and replaces the
        // voucher list adapter.
        boolean hasQuestionnaire = questionnaire.getType() != Questionnaire.QuestionnaireType.NONE;
        // 產品資訊
        // ------------------------
        switch (systemKind) {
            // NORMAL and NFT pair the kind label with the product id, and QPP_COIN pairs it with
            // the product kind's name; any other system kind leaves the row unchanged.
            case NORMAL:
            case NFT: {
                productInfoItem.setCombinedText(product.getDisplayKindValueForInfo(), String.valueOf(product.getId()));
                productInfoItem.setLeftIcon(product.getDisplayIconResForInfo());
                break;
            }
            case QPP_COIN: {
                productInfoItem.setCombinedText(product.getDisplayKindValueForInfo(), productKind.getDisplayName());
                productInfoItem.setLeftIcon(product.getDisplayIconResForInfo());
                break;
            }
        }
        // --------------------------
        //基本資訊
        // 創造者
        creatorItem.setContentText(creator.getDisplayProductInfoName());
        creatorItem.setLeftIcon(creator.getVerifyKind().getDrawableRes());
        // 基本描述
        this.descriptionItem.setTitleText(StringResourcesKt.getLocalizedString(hasQuestionnaire ? R.string.basic_info_questionnaire : R.string.basic_info_description));
        this.descriptionItem.setLinkifiedContent(this.presenter, product.getDisplayDescription());
        //-------------------------
        //身分卡資訊
        if (productKind == ProductKind.ID_CARD && !creatorFlag) {
            // getter
            final IdentifyCard idCard = receipt.getIdentifyCard();
            // 有卡片且加載成功才顯示
            if (idCard != null && idCard.getDataState() == DataState.LOADED) {
                // 發布者
                final User publisher = idCard.getPublisher();
                this.publisherItem.setContentText(publisher.getDisplayProductInfoName());
                this.publisherItem.setLeftIcon(publisher.getVerifyKind().getDrawableRes());
                // 啟用時間
                this.activeTimeItem.setContentText(idCard.getDisplayActiveTime());
                // 期限
                if (idCard.hasExpireTime()) {
                    final ExpirationDate expireDate = idCard.getExpirationDate();
                    // An expired card uses colorCancel for the expiry text, and a card that is
                    // still valid uses colorRed.
                    expireTimeItem.setContentTextColor(uiutils.ColorUtils.getColor(activeTimeItem.getContext(), expireDate.isOverExpiration() ? R.attr.colorCancel : R.attr.colorRed));
                    expireTimeItem.setContentText(idCard.getDisplayExpireTime());
                }
                // 備註
                this.annotationItem.setContentText(idCard.getAnnotations());
            }
        }
        // --------------------------
        //憑證資訊
        final boolean enableVoucher = productKind == ProductKind.PHYSICAL_VOUCHER
                | productKind == ProductKind.HIDDEN_VOUCHER
                | ((productKind == ProductKind.DIGIT_PRODUCT) && vouchers != null && vouchers.size() != 0);
        // Physical and hidden vouchers always show this row, while digital products show it only
        // when they have at least one voucher.
        if (enableVoucher) {
            String item = null;
            // QR-code and serial hidden-voucher tags get their own titles; any other tag type
            // falls back to the photo title.
            switch (product.getTagType(false)) {
                case HIDDEN_VOUCHER_QR_CODE:
                    item = StringResourcesKt.getLocalizedString(R.string.type_qr_code);
                    break;
                case HIDDEN_VOUCHER_SERIAL:
                    item = StringResourcesKt.getLocalizedString(R.string.type_serial);
                    break;
                default:
                    item = StringResourcesKt.getLocalizedString(R.string.type_photo);
                    break;
            }
            // 標題
            voucherItem.setTitleText(item);
            // 內容
            final String infoStr = String.format(StringResourcesKt.getLocalizedString(R.string.voucher_amount_info), getSundry().getAmount());
            voucherItem.setContentText(infoStr);
            // 往右鍵頭
            if (!creatorFlag && vouchers != null && vouchers.size() != 0) {
                this.voucherItem.setOriginRightIcon(R.drawable.ic_info);
                this.voucherItem.setSelected(true);
                voucherListAdapter.setItems(vouchers);
                this.voucherList.setAdapter(voucherListAdapter);
                this.voucherItem.setOnClickListener(v -> {
                    Product p = getSundry().getProduct();
                    TagListParentActivity.start(ScreenUtils.findActivity(v.getContext()), p, TagListParentActivity.PageType.ACCOUNT);
                });
            }
            // 憑證列表
            RecyclerView.ItemDecoration decor;
            // One-ticket products get a divider after every row, including the last; other
            // products get vertical padding instead.
            if (funOneTicket) {
                final DividerItemDecoration divider = new DividerItemDecoration(ContextCompat.getDrawable(this.voucherList.getContext(), R.drawable.divider_voucher));
                divider.includeLast = true;
                decor = divider;
            } else {
                final int padding = this.voucherList.getResources().getDimensionPixelSize(R.dimen.form_content_padding_vertical);
                decor = new PaddingItemDecoration(0, padding, padding);
            }
            this.voucherList.addItemDecoration(decor);
        }
        //---------------------------
        //問卷調查
        if (hasQuestionnaire) {
            QuestionnaireAdapter questionnaireAdapter = new QuestionnaireAdapter(questionnaire);
            this.voucherList.setAdapter(questionnaireAdapter);
        }
    }

    //==============
    //問卷調查
    //==============
    public static class QuestionnaireAdapter extends SimpleListAdapter<Topic> {
        public final Questionnaire questionnaire;

        public QuestionnaireAdapter(@NonNull final Questionnaire questionnaire) {
            this.questionnaire = questionnaire;
            this.setItems(this.questionnaire.getTopics());
        }

        @Override
        public final int getItemCount () {
            // A null topic list yields no rows, not even the header; otherwise the count is topics
            // + 1, for example 4 for 3 topics.
            if (this.items == null) {
                return 0;
            }
            return this.items.size() + 1;
        }

        @Override
        public final int getItemViewType(int position) {
            // View type 0 is the header at position 0, and type 1 is a topic at any other
            // position.
            if(position == 0){
                return 0;
            }else{
                return 1;
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            super.onBindViewHolder(viewHolder, i);
            if (viewHolder instanceof QuestionnaireHeaderViewHolder) {
                // getter
                View view = viewHolder.itemView;
                // 綁定資料
                final HorizonTitleContentItemView headerView = (HorizonTitleContentItemView) view;
                headerView.setAutoLink(false);
                headerView.setTitleText(StringResourcesKt.getLocalizedString(R.string.questionnaire_name));
                headerView.setContentText(questionnaire.getDisplayExpireTime());
                // Expired questionnaires show their expiry time in colorCancel; others keep the
                // default color.
                if (questionnaire.getExpirationDate().isOverExpiration()) {
                    headerView.setContentTextColor(uiutils.ColorUtils.getColor(headerView.getContext(), R.attr.colorCancel));
                }
            } else if (viewHolder instanceof TopicViewHolder) {
                // getter
                View view = viewHolder.itemView;
                Topic topic = null;
                // Position i maps to topic i - 1 because the header occupies position 0; for
                // example, position 2 reads index 1 and is titled "Q2".
                if (i > 0 && this.items != null) {
                    int index = (i - 1);
                    // size >= i is the same check as index < size; if it fails, topic stays null
                    // and the row is left unbound.
                    if (this.items.size() >= i) {
                        topic = this.items.get(index);
                    }
                }
                // 綁定資料
                final StringBuilder strBuilder = new StringBuilder();
                if (topic != null) {
                    final HorizonTitleContentItemView topicItemView = (HorizonTitleContentItemView) view;
                    topicItemView.setTitleText(String.format("Q%1$s", i));
                    strBuilder.append(topic.getTitle() + "\n\n");
                    final List<VoteInfo> voteInfoList = topic.getVoteInfoList();
                   // Each option becomes a bullet line, with no newline after the last one, placed
                   // below the topic title and a blank line.
                   for (final Iterator<VoteInfo> it = voteInfoList.iterator(); it.hasNext();) {
                        VoteInfo voteInfo = it.next();
                        if (it.hasNext()) {
                            strBuilder.append("• " + voteInfo.getName() + "\n");
                        }else{
                            strBuilder.append("• " + voteInfo.getName());
                        }
                    }
                    topicItemView.setAutoLink(false);
                    topicItemView.setContentText(strBuilder);

                }
            }

        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Both view types inflate the same row layout; only the holder class differs, and
            // onBindViewHolder uses it to tell header from topic.
            if(i == 0){
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_item_info_basic_info, viewGroup, false);
                return new QuestionnaireHeaderViewHolder((HorizonTitleContentItemView)view);
            }
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_item_info_basic_info, viewGroup, false);
            return new TopicViewHolder((HorizonTitleContentItemView)view);
        }

        public static final class QuestionnaireHeaderViewHolder extends RecyclerView.ViewHolder {
            public QuestionnaireHeaderViewHolder(View view) {
                super(view);
            }
        }

        public final class TopicViewHolder extends RecyclerView.ViewHolder {
            public TopicViewHolder(@NonNull HorizonTitleContentItemView itemView) {
                super(itemView);
            }
        }
    }

    //==============
    //憑證資訊
    //==============
    public class VoucherListAdapter extends SimpleListAdapter<Voucher> {

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder instanceof VoucherViewHolder) {
                // getter View
                final VoucherViewHolder voucherHolder = (VoucherViewHolder) holder;
                final View thumbnailView = voucherHolder.thumbnailView;
                final AppCompatTextView indexView = voucherHolder.indexView;
                final TextView valueView = voucherHolder.valueView;
                // getter Voucher
                final Voucher voucher = this.getItem(position);
                // tag
                voucherHolder.itemView.setTag(voucher);
                // 區分憑證類型
                if (funOneTicket) {
                    // 以防萬一:thumbnail和index隱藏
                    thumbnailView.setVisibility(View.GONE);
                    indexView.setVisibility(View.GONE);
                    // 改變margin(靠左對齊)
                    final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
                    // Zero start margin aligns the value with the left edge once the thumbnail and
                    // index are hidden.
                    layoutParams.setMarginStart(0);
                    // 憑證內容
                    valueView.setText(voucher.getDisplayFunOneValue(valueView.getContext(), R.attr.custom_result_dialog_adapter_text_color));
                } else {
                    // 設定thumnail和index顯現
                    thumbnailView.setVisibility(View.VISIBLE);
                    indexView.setVisibility(View.VISIBLE);
                    // index
                    final String indexText = String.valueOf(position + 1);
                    // Zero-pads the 1-based position to three digits: position 0 gives "001",
                    // position 11 gives "012"; leftPad does not shorten, so position 999 gives
                    // "1000".
                    indexView.setText(StringUtils.leftPad(indexText, 3, "0"));
                    // 改變margin(預設)
                    final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
                    // Restores the default start margin that the one-ticket branch sets to zero.
                    layoutParams.setMarginStart(valueView.getResources().getDimensionPixelOffset(R.dimen.form_text_dialog_margin));
                    // 憑證內容
                    valueView.setText(voucher.getDisplayValue());
                }
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new VoucherViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_item_info_voucher_info, viewGroup, false));
        }

        public final class VoucherViewHolder extends RecyclerView.ViewHolder {
            // 憑證圖片
            public final ShapeableImageView thumbnailView;
            // 憑證順序
            public final AppCompatTextView indexView;
            // 憑證資訊
            public final TextView valueView;

            public VoucherViewHolder(final View itemView) {
                super(itemView);
                this.thumbnailView = itemView.findViewById(R.id.thumbnail);
                this.indexView = itemView.findViewById(R.id.index);
                this.valueView = itemView.findViewById(R.id.value);
                // A mask of 0 stops TextView from turning voucher values into links.
                this.valueView.setAutoLinkMask(0); // 關閉自動連結
            }
        }
    }

    //==============
    //關注視窗調整
    //==============
    public final ToggleManager.ToggleListener toggleListener = (Toggle toggle) -> {
        // Reads only the first element of the toggle's data as the changed product.
        List<?> products = ((ToggleFavoriteProduct) toggle).getData();
        Product fetchedProduct = (Product) products.get(0);
        // Toggles for any product other than the one shown are ignored.
        if (!Objects.equals(fetchedProduct.getId(), getSundry().getProduct().getId())) {
            return;
        }
        final boolean isFavorite = fetchedProduct.isFavorite();
        // The selected state and bottom label follow the product's new favorite state, and a toast
        // confirms whether it was added or removed.
        this.favoriteButton.setSelected(isFavorite);
        final int bottomLabelResId = isFavorite ? R.string.product_favorite_is_favorite : R.string.product_favorite;
        this.favoriteButton.setBottomText(StringResourcesKt.getLocalizedString(bottomLabelResId));
        final int toastResId = fetchedProduct.isFavorite() ? R.string.operation_favorite : R.string.operation_un_favorite;
        Toast.makeText(this.getHostActivity(), StringResourcesKt.getLocalizedString(toastResId), Toast.LENGTH_SHORT).show();
    };
}
