/*
 * Shows the details of one transaction receipt, found by the id passed in the launch intent.
 * onContentCreated binds every row view, sends all clickable views to onClick and starts an RxJava
 * chain that looks up the receipt on the computation scheduler and hands the result to
 * ReceiptLinkSubscriber on the main thread. showData stores the receipt in the shared receipt
 * field and fills rows based on the transaction kind, the system tag and which side of the trade
 * is shown. onClick and onBlockChainReady later read that field, and some views' tags set during
 * showData, to open dialogs, user pages or the photo browser, copy an address or open the hash
 * link. QuestionnaireAdapter lists the questionnaire topics, with the voted option in each topic
 * highlighted.
 */
package com.pelnomex.QPP.design.contents.transaction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.RetrievalTag;
import com.pelnomex.QPP.apis.beans.SystemTag;
import com.pelnomex.QPP.database.bean.nfts.BlockChain;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.transactions.Receipt;
import com.pelnomex.QPP.database.bean.transactions.Sundry;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.transactionItemInfo.TransactionItemInfoBaseDialog;
import com.pelnomex.QPP.design.alert.dialog.transactionItemInfo.TransactionItemInfoDialogAdapter;
import com.pelnomex.QPP.design.alert.dialog.transactionItemInfo.TransactionNFTItemInfoDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.enums.AcceptStatus;
import com.pelnomex.QPP.enums.ChainState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.SystemTagKind;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.HorizonTitleContentItemView;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;


import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.Iterator;
import java.util.List;

import app.trade2.NftActionSubscriber;
import app.trade2.OpenResultSource;
import app.trade2.ProductPresenter;
import app.trade2.ReceiptLinkSubscriber;
import app.trade2.ReceiptNftHandler;

import spans.SpanBuilder;
import spans.SpannableHelper;

import app.trade.BasePresenter2;
import app.trade.MarketTradeQueryMapper;
import app.trade.ReceiptFilterApplier;
import app.trade.ReceiptLookupMapper;
import app.trade.UnknownResultMapper;

import uiutils.ColorUtils;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class TransactionInfoActivity extends ConnectConsoleActivity<MemberPresenter>
        implements TransactionReceiptView, View.OnClickListener {
    /**
     * Default for getLongExtra, so a launch without the "extras_receipt" extra queries receipt id
     * 0.
     */
    public static final int NONE_VALUE = 0;

    public TextView timeText;
    public ImageView kindIcon;
    public TextView kindText;
    public TextView retrievalStatusText;

    public ShapeableImageView productImage;
    public ShapeableImageView nftImage;
    public ShapeableImageView idCardImage;

    public HorizonTitleContentItemView productKindItem;
    public HorizonTitleContentItemView productIdItem;
    public HorizonTitleContentItemView sundryNameItem;
    public HorizonTitleContentItemView amountItem;
    public HorizonTitleContentItemView extraItem;

    public ImageView blockChainIcon;
    public HorizonTitleContentItemView userItem;
    public HorizonTitleContentItemView publisherItem;
    public HorizonTitleContentItemView tokenIdItem;
    public HorizonTitleContentItemView contractAddressItem;

    public ImageView statusIcon;
    public HorizonTitleContentItemView statusItem;
    public HorizonTitleContentItemView hashItem;
    public HorizonTitleContentItemView addressItem;


    public HorizonTitleContentItemView senderItem;
    public HorizonTitleContentItemView receiverItem;

    public HorizonTitleContentItemView feeItem;
    public HorizonTitleContentItemView annotationItem;

    //问卷调查
    public LinearLayoutCompat questionnaireLayout;
    public TextView questionnaireLink;
    public RecyclerView topicList;

    public LinearLayoutCompat nftDetailLayout;
    public HorizonTitleContentItemView nftKindItem;
    public HorizonTitleContentItemView idItem;
    public HorizonTitleContentItemView nameItem;
    public HorizonTitleContentItemView valueItem;


    /**
     * Null until showData runs. Most click handlers check for null first, because the user can tap
     * before the query has delivered a receipt.
     */
    public Receipt receipt;

    @Override
    public final int getContentLayoutId() {
        return R.layout.view_ui_content_transaction_receipt;
    }

    @Override
    public final int getBottomLayoutId() {
        return R.layout.view_ui_bottom_query_receipt;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        timeText = findViewById(R.id.timeText);
        kindIcon = findViewById(R.id.kindIcon);
        kindText = findViewById(R.id.kindText);
        retrievalStatusText = findViewById(R.id.retrievalStatusText);

        productImage = findViewById(R.id.product_image);
        nftImage = findViewById(R.id.item_nft_image);
        idCardImage = findViewById(R.id.item_id_card_image);

        productKindItem = findViewById(R.id.productKindItem);
        productIdItem = findViewById(R.id.productIdItem);
        sundryNameItem = findViewById(R.id.sundryNameItem);
        amountItem = findViewById(R.id.amountItem);
        extraItem = findViewById(R.id.extraItem);

        userItem = findViewById(R.id.userItem);
        blockChainIcon = findViewById(R.id.blockChainIcon);
        publisherItem = findViewById(R.id.publisherItem);
        tokenIdItem = findViewById(R.id.tokenIdItem);
        contractAddressItem = findViewById(R.id.contractAddressItem);

        statusIcon = findViewById(R.id.statusIcon);
        statusItem = findViewById(R.id.statusItem);
        hashItem = findViewById(R.id.hashItem);
        addressItem = findViewById(R.id.addressItem);

        senderItem = findViewById(R.id.senderItem);
        receiverItem = findViewById(R.id.receiverItem);

        feeItem = findViewById(R.id.feeItem);
        annotationItem = findViewById(R.id.annotationItem);

        questionnaireLayout = findViewById(R.id.questionnaireLayout);
        questionnaireLink = findViewById(R.id.questionnaireLink);
        topicList = findViewById(R.id.topicList);
        nftDetailLayout = findViewById(R.id.nftDetailLayout);
        nftKindItem = findViewById(R.id.nftKindItem);
        idItem = findViewById(R.id.idItem);
        nameItem = findViewById(R.id.nameItem);
        valueItem = findViewById(R.id.valueItem);

        // The key must match the one written by start(); both use "extras_receipt".
        long receiptId = getIntent().getLongExtra("extras_receipt", NONE_VALUE);

        // Each of these views has its own case in onClick, keyed by view id. A new clickable row
        // needs both a listener here and a case there.
        productIdItem.setOnClickListener(this);
        sundryNameItem.setOnClickListener(this);
        userItem.setOnClickListener(this);
        publisherItem.setOnClickListener(this);
        senderItem.setOnClickListener(this);
        receiverItem.setOnClickListener(this);
        contractAddressItem.setOnClickListener(this);
        hashItem.setOnClickListener(this);
        questionnaireLink.setOnClickListener(this);
        idItem.setOnClickListener(this);
        nameItem.setOnClickListener(this);
        productImage.setOnClickListener(this);
        nftImage.setOnClickListener(this);
        idCardImage.setOnClickListener(this);

        // Auto-linking is turned off for these rows. contractAddressItem, hashItem, statusItem,
        // addressItem and feeItem keep whatever setting they have by default.
        productKindItem.setAutoLink(false);
        productIdItem.setAutoLink(false);
        sundryNameItem.setAutoLink(false);
        amountItem.setAutoLink(false);
        extraItem.setAutoLink(false);
        userItem.setAutoLink(false);
        publisherItem.setAutoLink(false);
        tokenIdItem.setAutoLink(false);
        senderItem.setAutoLink(false);
        receiverItem.setAutoLink(false);
        annotationItem.setAutoLink(false);
        nftKindItem.setAutoLink(false);
        idItem.setAutoLink(false);
        nameItem.setAutoLink(false);
        valueItem.setAutoLink(false);

        setTabIndex(0);
        // The loading view is shown before the query is built, so the screen reports progress
        // while the receipt lookup runs in the background.
        ProductPresenter repository = presenter.repository;
        repository.showViewLoading();

        // The receipt id passes through three flatMap stages, each built with the repository.
        // delayErrors is false, so an error from any inner stage ends the stream at once. Both
        // maxConcurrency and prefetch use the default buffer size.
        Flowable source = Flowable.just(receiptId)
                .flatMap(new MarketTradeQueryMapper(repository, receiptId, 1), false, Flowable.bufferSize(), Flowable.bufferSize())
                .flatMap(new UnknownResultMapper(repository, receiptId), false, Flowable.bufferSize(), Flowable.bufferSize())
                .flatMap(new ReceiptFilterApplier(repository), false, Flowable.bufferSize(), Flowable.bufferSize());
        // Maps each emitted value through ReceiptLookupMapper, which is keyed by the same receipt
        // id used for the query stages.
        FlowableMap mapped = new FlowableMap<>(source, new ReceiptLookupMapper(receiptId));
        // ReceiptNftHandler is given only as the onNext side effect; the error, complete and
        // after-terminate callbacks are no-ops. subscribeOn keeps the lookups off the UI thread,
        // and observeOn delivers to ReceiptLinkSubscriber on the main thread, where views may be
        // touched.
        new FlowableDoOnEach<>(mapped, new ReceiptNftHandler(repository, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiptLinkSubscriber(repository, 1));
    }

    @Override
    public final void onBlockChainReady(BlockChain blockChain) {
        ChainState chainState = blockChain.getState();
        if (this.receipt.getSystemTag().getType() == SystemTagKind.BLOCK_CHAIN) {
            this.updateChainState(chainState);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Resource ids are matched in a switch; the lint suppression covers ids that are not
        // compile-time constants in this build setup.
        switch (v.getId()) {
            case R.id.productIdItem:
            case R.id.sundryNameItem: {
                if (this.receipt != null) {
                    // Market exchanges show the counterpart's item (sundry B, RECEIVER); every
                    // other kind shows sundry A as SENDER. This matches the side chosen in
                    // showData, so the dialog describes the item the rows display.
                    boolean isSenderSide = this.receipt.getKind() != TransactionKind.MARKET_EXCHANGE;
                    Sundry sundry = isSenderSide
                            ? this.receipt.getSundryA()
                            : this.receipt.getSundryB();
                    Sundry.Player player = isSenderSide ? Sundry.Player.SENDER : Sundry.Player.RECEIVER;
                    this.showItemInfoDialog(player, sundry);
                }
                break;
            }
            // These four cases fall through to one handler. Each reads the User that bindUserItem
            // stored as the view tag; if no user was bound, the tag is null and the tap does
            // nothing.
            case R.id.userItem: {
            }
            case R.id.publisherItem: {
            }
            case R.id.senderItem: {
            }
            case R.id.receiverItem: {
                User user = (User) v.getTag();
                if (user != null) {
                    UserInfoActivity.startWithUser(this, user);
                }
                break;
            }
            case R.id.contractAddressItem: {
                // The tag is set only in showData's ordinal 4 case with a BLOCK_CHAIN tag. In
                // every other case it stays null, TextUtils.isEmpty returns true and nothing is
                // copied.
                String contractAddress = (String) v.getTag();
                if (!TextUtils.isEmpty(contractAddress)) {
                    MiscUtils.copyToClipboard(this, this.getPackageName(), contractAddress);
                }
                break;
            }
            case R.id.hashItem: {
                if (this.receipt != null) {
                    // The hash URL is opened through OpenResultSource, subscribed in the
                    // background with an NftActionSubscriber on the repository.
                    String hashUrl = this.receipt.getBlockChain().getHashUrl();
                    ProductPresenter repository = this.presenter.repository;
                    BasePresenter2.subscribeInBackground(new OpenResultSource(hashUrl, false), new NftActionSubscriber(repository, 0));
                }
                break;
            }
            case R.id.item_id_card_image:
            case R.id.product_image:
            case R.id.item_nft_image: {
                if (this.receipt != null) {
                    SystemProductKind systemProductKind = this.receipt.getSystemProductKind();
                    // Only NORMAL and NFT items open the photo browser; coin-like kinds ignore the
                    // tap. The side is chosen the same way as for the item dialog.
                    if (systemProductKind == SystemProductKind.NORMAL
                            || systemProductKind == SystemProductKind.NFT) {
                        boolean isSenderSide = this.receipt.getKind() != TransactionKind.MARKET_EXCHANGE;
                        Sundry sundry = isSenderSide ? this.receipt.getSundryA() : this.receipt.getSundryB();
                        // The ID-card photo wins whenever idCardImage is visible at the moment of
                        // the tap; otherwise the chosen sundry's own photo is shown.
                        PhotoBrowserActivity.open(v, this.idCardImage.getVisibility() == View.VISIBLE
                                ? this.receipt.getIdentifyPhoto()
                                : sundry.getPhoto());
                    }
                }
                break;
            }
            case R.id.questionnaireLink: {
                // The tag is the questionnaire id set in showData's ordinal 12 case, and it is
                // passed on as the product id to open.
                Long productId = (Long) v.getTag();
                ProductInfoActivity.startProductInfo(this, productId, false, null);
                break;
            }
            // These rows sit in nftDetailLayout, which showData makes visible only for ordinal 18,
            // where the detail block always describes sundry A. Both rows therefore open the
            // dialog for A as SENDER.
            case R.id.idItem:
            case R.id.nameItem: {
                if (this.receipt != null) {
                    Sundry sundry = this.receipt.getSundryA();
                    this.showItemInfoDialog(Sundry.Player.SENDER, sundry);
                }
                break;
            }
        }
    }


    /**
     * Chooses the NFT dialog adapter when the sundry is an NFT and the plain one otherwise. Both
     * receive the presenter, the current receipt and the side. The dialog is shown through
     * DialogManager under a fixed tag on this activity's fragment manager.
     */
    public final void showItemInfoDialog(Sundry.Player player, Sundry sundry) {
        TransactionItemInfoBaseDialog adapter = sundry.isNFT()
                ? new TransactionNFTItemInfoDialogAdapter(presenter, receipt, player)
                : new TransactionItemInfoDialogAdapter(presenter, receipt, player);
        DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
        request.adapter = adapter;
        request.show("TRANSACTION_ITEM_INFO_DIALOG");
    }

    @Override
    public final void showData(Receipt data) {
        Receipt receipt = data;
        // Stored before any view is filled, so click handlers and onBlockChainReady can use the
        // receipt as soon as rows become tappable.
        this.receipt = receipt;
        TransactionKind transactionKind = receipt.getKind();
        Product product = receipt.getProduct();
        SystemProductKind productSystemProductKind = product.getSystemProductKind();
        Sundry sundryA = receipt.getSundryA();
        Sundry sundryB = receipt.getSundryB();
        SystemTag systemTag = receipt.getSystemTag();
        SystemTagKind systemTagType = systemTag.getType();
        RetrievalTag retrieval = systemTag.getRetrieval();
        String annotations = receipt.getAnnotations();
        long fee = receipt.getFee();
        String detailTime = receipt.getDisplayTimeForDetail();
        receipt.getFeetSystemProductKind();
        NFT nft = receipt.getNFT();

        // The localized title is a format string filled with the receipt's display serial number.
        setTitle(String.format(StringResourcesKt.getLocalizedString(R.string.receipt_title), receipt.getDisplaySerialNumber()));

        timeText.setText(detailTime);
        kindIcon.setImageResource(transactionKind.getDetailPageIcon());
        kindText.setText(StringResourcesKt.getLocalizedString(transactionKind.getDetailDisplayName(product)));
        kindText.setTextColor(ColorUtils.getColorCompat(this, transactionKind.getColor()));
        kindText.setVisibility(View.VISIBLE);

        // TRANSFER_OUT_RETRIEVAL enters this block even without a retrieval tag, but the text
        // changes only when retrieval is non-null. In every other case retrievalStatusText keeps
        // the visibility the layout gives it.
        if (retrieval != null
                || transactionKind == TransactionKind.TRANSFER_OUT_RETRIEVAL
        ) {
            if (retrieval != null) {
                int resId;
                AcceptStatus acceptStatus = retrieval.getStatus();
                // WAIT_ACCEPT, RETRIEVED, REFUSED and any other status each show a localized
                // label. ACCEPTED shows no label and leaves the text view untouched.
                switch (acceptStatus) {
                    case WAIT_ACCEPT:
                        resId = R.string.retrieval_status_wait;
                        retrievalStatusText.setVisibility(View.VISIBLE);
                        retrievalStatusText.setText(StringResourcesKt.getLocalizedString(resId));
                        break;
                    case RETRIEVED:
                        resId = R.string.retrieval_status_retrieved;
                        retrievalStatusText.setVisibility(View.VISIBLE);
                        retrievalStatusText.setText(StringResourcesKt.getLocalizedString(resId));
                        break;
                    case ACCEPTED:
                        break;
                    case REFUSED:
                        resId = R.string.retrieval_status_refused;
                        retrievalStatusText.setVisibility(View.VISIBLE);
                        retrievalStatusText.setText(StringResourcesKt.getLocalizedString(resId));
                        break;
                    default:
                        resId = R.string.retrieval_status_other;
                        retrievalStatusText.setVisibility(View.VISIBLE);
                        retrievalStatusText.setText(StringResourcesKt.getLocalizedString(resId));
                        break;
                }
            }
        }


        // Same side rule as onClick: sundry B for MARKET_EXCHANGE, sundry A otherwise.
        Sundry targetSundry = this.receipt.getKind() == TransactionKind.MARKET_EXCHANGE
                ? this.receipt.getSundryB() : this.receipt.getSundryA();
        Product showProduct = targetSundry.getProduct();
        // An NFT replaces the product image with the NFT image. Any other item loads the product
        // photo, and ID_CARD products also load the identity photo into idCardImage. That branch
        // does not change the visibility of either image.
        if (showProduct.getSystemProductKind() == SystemProductKind.NFT) {
            ProductUtils.loadNftPhoto(targetSundry.getNft(), nftImage, true);
            nftImage.setVisibility(View.VISIBLE);
            productImage.setVisibility(View.GONE);
        } else {
            ProductUtils.loadProductPhoto(showProduct, productImage);
            if (showProduct.getKind() == ProductKind.ID_CARD) {
                ProductUtils.loadIdentifyPhoto(this.receipt, idCardImage);
            }
        }

        // Chosen by the same rule as targetSundry, so the image and the text rows always describe
        // the same item.
        Sundry showSundry = this.receipt.getKind() == TransactionKind.MARKET_EXCHANGE
                ? this.receipt.getSundryB() : this.receipt.getSundryA();
        Product showSundryProduct = showSundry.getProduct();
        NFT showNft = showSundry.getNft();
        long id = showSundryProduct.getId();
        SystemProductKind systemKind = showSundryProduct.getSystemProductKind();

        // Coin kinds (QPP_COIN and CROSS_BORDER_FUE_COST) show a fixed coin label instead of a
        // product id. NORMAL shows the numeric product id. NFT writes the token id into
        // tokenIdItem and leaves productIdItem unset. Other system kinds leave all three rows as
        // they are.
        switch (systemKind) {
            case QPP_COIN:
            case CROSS_BORDER_FUE_COST:
                productKindItem.setContentText(StringResourcesKt.getLocalizedString(R.string.coin));
                productKindItem.setLeftIcon(R.drawable.icon_product_coin);
                productIdItem.setContentText(StringResourcesKt.getLocalizedString(R.string.qpp_coin));
                break;
            case NORMAL:
                productKindItem.setContentText(showSundryProduct.getDisplayKindValueForInfo());
                productKindItem.setLeftIcon(showSundryProduct.getDisplayIconResForInfo());
                productIdItem.setContentText(String.valueOf(id));
                break;
            case NFT:
                productKindItem.setContentText(systemKind.getName());
                productKindItem.setLeftIcon(R.drawable.icon_header_famous_nft);
                tokenIdItem.setContentText(showNft.getTokenID());
                break;
        }
        sundryNameItem.setContentText(showSundry.getName());

        // NFT receipts show no amount. The amount follows the same side rule, but the cost icon
        // depends on the receipt's product kind, not on the shown sundry's product.
        if (!this.receipt.isNFT()) {
            amountItem.setContentText(String.valueOf(transactionKind == TransactionKind.MARKET_EXCHANGE
                    ? sundryB.getInfoDisplayAmount()
                    : sundryA.getInfoDisplayAmount()));
            if (productSystemProductKind == SystemProductKind.CROSS_BORDER_FUE_COST) {
                amountItem.setRightIcon(R.drawable.icon_qpp_cost);
            }
        }

        // cases are TransactionKind ordinals
        switch (transactionKind.ordinal()) {
            // Reordering or inserting TransactionKind constants would silently remap these
            // branches. Ordinals with no case (0 to 3, 8, 9, 16, 17 and 19 onward) fill no
            // kind-specific rows. Ordinal 6 shows only the annotation.
            case 6: {
                annotationItem.setContentText(annotations);
                break;
            }
            // With a BLOCK_CHAIN tag the contract address is shown and stored as the tag that the
            // copy-on-tap handler reads, and the chain rows get the send-in title. Without that
            // tag, sundry B's user is shown as the provider.
            case 4: {
                if (systemTagType == SystemTagKind.BLOCK_CHAIN) {
                    BlockChain blockChain = receipt.getBlockChain();
                    this.blockChainIcon.setVisibility(View.VISIBLE);
                    String contractAddress = blockChain.getContractAddress();
                    this.contractAddressItem.setContentText(contractAddress);
                    this.contractAddressItem.setTag(contractAddress);
                    this.bindBlockChain(R.string.transaction_send_in, blockChain);
                } else {
                    this.bindUserRow(R.string.product_provider, sundryB.getUser());
                }
                this.annotationItem.setContentText(annotations);
                break;
            }
            case 14: {
                // Reads retrieval without a null check, so this kind requires a receipt whose
                // system tag carries a retrieval.
                this.bindUserRow(R.string.product_provider, retrieval.getReceiver());
                annotationItem.setContentText(annotations);
                break;
            }
            case 5: {
                // Three sources for the address row: chain rows for BLOCK_CHAIN, sundry A's user
                // for NONE, and the retrieval sender for any other tag type, which needs a
                // non-null retrieval.
                if (systemTagType == SystemTagKind.BLOCK_CHAIN) {
                    this.bindBlockChain(R.string.label_transaction_address, receipt.getBlockChain());
                } else if (systemTagType == SystemTagKind.NONE) {
                    this.bindUserRow(R.string.member_receiver, sundryA.getUser());
                } else {
                    this.bindUserRow(R.string.member_receiver, retrieval.getSender());
                }
                annotationItem.setContentText(annotations);
                break;
            }
            case 15: {
                this.bindUserRow(R.string.transfer_retrieval_receiver, retrieval.getReceiver());
                annotationItem.setContentText(annotations);
                break;
            }
            // Fills both the sender row (sundry A's user) and the receiver row (sundry B's user).
            case 7: {
                this.statusIcon.setVisibility(View.VISIBLE);
                bindUserItem(senderItem, sundryA.getUser());
                bindUserItem(receiverItem, sundryB.getUser());
                annotationItem.setContentText(annotations);
                break;
            }
            case 10: {
                this.bindUserRow(R.string.member_receiver, sundryA.getUser());
                this.statusIcon.setVisibility(View.VISIBLE);
                // Sundry B's amount is shown as a negative fee, so an amount of 5 appears as "-5".
                this.feeItem.setContentText("-" + sundryB.getAmount());
                break;
            }
            case 11: {
                this.bindUserRow(R.string.product_provider, sundryB.getUser());
                this.statusIcon.setVisibility(View.VISIBLE);
                // The fee row shows sundry B's amount minus the receipt fee: with an amount of 100
                // and a fee of 3 it reads "97".
                this.feeItem.setContentText(String.valueOf(sundryB.getAmount() - fee));
                break;
            }
            case 13: {
                // The publisher comes from the receipt's NFT, read at the top of showData, so this
                // kind needs a non-null NFT.
                bindUserItem(publisherItem, nft.getPublisher());
                bindUserRow(R.string.transaction_issue_nft_product_product, sundryB.getUser());
                annotationItem.setContentText(annotations);
                break;
            }
            case 12: {
                Questionnaire questionnaire = receipt.getQuestionnaire();
                // A questionnaire of type NONE leaves the section as the layout has it. Otherwise
                // its id is stored on the link for the click handler, and the topics go into a new
                // QuestionnaireAdapter.
                if (questionnaire.getType() != Questionnaire.QuestionnaireType.NONE) {
                    questionnaireLink.setTag(questionnaire.getId());
                    questionnaireLayout.setVisibility(View.VISIBLE);
                    QuestionnaireAdapter adapter = new QuestionnaireAdapter();
                    adapter.setItems(questionnaire.getTopics());
                    topicList.setAdapter(adapter);
                }
                break;
            }
            case 18: {
                // Sundry B's user is shown as the receiver, while the detail block below describes
                // sundry A.
                User user = receipt.getSundryB().getUser();

                userItem.setTitleText(StringResourcesKt.getLocalizedString(R.string.member_receiver));
                bindUserItem(userItem, user);

                Sundry sundry = receipt.getSundryA();
                nftDetailLayout.setVisibility(View.VISIBLE);

                // An NFT shows its token id under a "Token ID" title. Any other product shows its
                // numeric id under "ID", and a HIDDEN_VOUCHER product takes its icon from the sub
                // kind instead of the product kind.
                if (sundry.isNFT()) {
                    NFT sundryNft = sundry.getNft();
                    nftKindItem.setContentText(StringResourcesKt.getLocalizedString(R.string.nft_product));
                    nftKindItem.setLeftIcon(R.drawable.icon_header_famous_nft);
                    idItem.setTitleText("Token ID");
                    idItem.setContentText(sundryNft.getTokenID());
                } else {
                    Product sundryProduct = sundry.getProduct();
                    ProductKind productKind = sundryProduct.getKind();
                    nftKindItem.setContentText(sundryProduct.getDisplayKindValueForInfo());

                    ProductSubKind subKind = sundryProduct.getSubKind();
                    nftKindItem.setLeftIcon(productKind == ProductKind.HIDDEN_VOUCHER ? subKind.getIconRes() : productKind.getDrawableRes());

                    idItem.setTitleText("ID");
                    idItem.setContentText(String.valueOf(sundryProduct.getId()));
                }

                nameItem.setContentText(sundry.getName());
                valueItem.setContentText(sundry.getDisplayAmount());

                break;
            }
        }
    }

    /**
     * Writes the status row only for TRANSFER_OUT receipts with a chain state other than NONE.
     * COMPLETE maps to the completed text and icon; every other state maps to waiting. It is
     * called both when the receipt is bound and from onBlockChainReady, so a later chain update
     * replaces the earlier status.
     */
    public final void updateChainState(ChainState chainState) {
        if (chainState != ChainState.NONE
                &&  this.receipt.getKind() == TransactionKind.TRANSFER_OUT) {
            this.statusItem.setContentText( StringResourcesKt.getLocalizedString(
                    chainState == ChainState.COMPLETE
                            ? R.string.transaction_state_completed
                            : R.string.transaction_state_waiting
            ));
            this.statusItem.setLeftIcon(chainState == ChainState.COMPLETE
                    ? R.drawable.icon_record_status_complete
                    : R.drawable.icon_record_status_receiving);
        }
    }

    /**
     * Shows the status icon, the transaction hash and the display address under the given title,
     * then applies the chain state through updateChainState.
     */
    public final void bindBlockChain(int resHashTitle, BlockChain blockChain) {
        ChainState chainState = blockChain.getState();
        this.statusIcon.setVisibility(View.VISIBLE);

        this.hashItem.setNFTHashContentText(blockChain.getHash());

        this.addressItem.setTitleText(StringResourcesKt.getLocalizedString(resHashTitle));
        this.addressItem.setContentText(blockChain.getDisplayAddress());

        this.updateChainState(chainState);
    }

    /**
     * Shows blockChainIcon, sets the row title from the given string resource, then binds the user
     * through bindUserItem.
     */
    public final void bindUserRow(int resTitle, User user) {
        this.blockChainIcon.setVisibility(View.VISIBLE);
        this.userItem.setTitleText(StringResourcesKt.getLocalizedString(resTitle));
        bindUserItem(this.userItem, user);
    }

    /**
     * A null user leaves the row untouched with no tag, so a tap on it does nothing. A non-null
     * user sets the verification icon, the display name and the tag that onClick reads back.
     */
    public static void bindUserItem(HorizonTitleContentItemView userItem, User user) {
        if (user != null) {
            userItem.setLeftIcon(user.getVerifyKind().getDrawableRes());
            userItem.setTag(user);
            userItem.setContentText(user.getDisplayProductInfoName());
        }
    }

    /**
     * Writes the receipt id under the key that onContentCreated reads.
     */
    public static void start(@NonNull Activity activity, long receiptId) {
        Intent intent = new Intent(activity, TransactionInfoActivity.class);
        intent.putExtra("extras_receipt", receiptId);
        activity.startActivity(intent);
    }

    /**
     * Binds one row per topic, showing the index, the title and every vote option as a bullet
     * line, with the voted option highlighted.
     */
    public static class QuestionnaireAdapter extends SimpleListAdapter<Topic> {
        public final class TopicViewHolder extends RecyclerView.ViewHolder {
            public final TextView indexText;
            public final TextView titleText;
            public final TextView voteText;

            public TopicViewHolder(@NonNull View itemView) {
                super(itemView);
                this.indexText = itemView.findViewById(R.id.indexText);
                this.titleText = itemView.findViewById(R.id.titleText);
                this.voteText = itemView.findViewById(R.id.voteText);
            }
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The base class binds first; this method then fills the topic row only for its own
            // holder type.
            super.onBindViewHolder(holder, position);
            if (holder instanceof TopicViewHolder) {
                TopicViewHolder viewHolder = (TopicViewHolder) holder;
                View view = viewHolder.itemView;
                StringBuilder votes = new StringBuilder();
                String selectContent = "";
                Topic topic = this.getItem(position);
                if (topic != null) {
                    // The index is one-based, so position 0 shows "Q1".
                    viewHolder.indexText.setText(String.format("Q%1$s", position + 1));
                    viewHolder.titleText.setText(topic.getTitle());

                    List<VoteInfo> voteList = topic.getVoteInfoList();
                    Iterator<VoteInfo> voteIterator = voteList.iterator();
                    // Lines are joined with newlines but no trailing one. With options A, B
                    // (voted) and C, the text is "• A\n• B\n• C" and selectContent is "• B". If
                    // several options are voted, the last one wins.
                    while (voteIterator.hasNext()) {
                        VoteInfo voteInfo = voteIterator.next();
                        String tempSelectedContent = "\u2022 " + voteInfo.getName();
                        if (voteInfo.isVoted()) {
                            selectContent = tempSelectedContent;
                        }
                        if (voteIterator.hasNext()) {
                            votes.append(tempSelectedContent).append("\n");
                        } else {
                            votes.append(tempSelectedContent);
                        }
                    }
                    CharSequence value;
                    // With no voted option the list is shown without any highlight.
                    if (TextUtils.isEmpty(selectContent)) {
                        value = new SpannableString(votes);
                    } else {
                        // The full option text is built with the voted line as the span target,
                        // and the foreground color is taken from the theme's mainColor attribute.
                        SpanBuilder spanBuilder = SpannableHelper
                                .from(view.getContext())
                                .build(votes, selectContent);
                        spanBuilder.foregroundColor = ColorUtils.getColorCompat(view.getContext(), R.attr.mainColor);
                        value = spanBuilder.create();
                    }
                    viewHolder.voteText.setText(value);
                }
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_rec_questionnaire_result, parent, false);
            return new TopicViewHolder(view);
        }
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        this.finish();
    }

    @Override
    public final void showDataError(DexException exception) {
    }

}
